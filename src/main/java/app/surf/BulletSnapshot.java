/*
 * Minimal immutable Wave that stores a wave identity and an origin point, and returns each
 * unchanged from getRobot and getOrigin.
 */
package app.surf;

final class BulletSnapshot implements Wave {
    private final WaveIdentity bullet;
    private final Point position;

    BulletSnapshot(WaveIdentity bullet, Point position) {
        this.bullet = bullet;
        this.position = position;
    }

    @Override
    public final WaveIdentity getRobot() {
        return bullet;
    }

    @Override
    public final Point getOrigin() {
        return position;
    }
}
