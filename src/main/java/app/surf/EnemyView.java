package app.surf;

public interface EnemyView extends Kinematics {}
