package app.surf;

/** Motion of a bullet. */
public interface BulletMotion extends Kinematics {
}
