/*
 * Hypothetical wave built from a BulletSnapshot of the given identity and origin position.
 */
package app.surf;

final class VirtualBullet extends AbstractWave implements HypotheticalWave {
    VirtualBullet(WaveIdentity bullet, Point position) {
        super(new BulletSnapshot(bullet, position));
    }
}
