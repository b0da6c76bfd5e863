package app.surf;

final class VirtualBullet extends AbstractWave implements WaveRecord2 {
    VirtualBullet(WaveIdentity bullet, Point position) {
        super(new BulletSnapshot(bullet, position));
    }
}
