package app.surf;

/** Robot logic with no behaviour of its own. */
public final class NoOpRobotLogic implements RobotLogic {}
