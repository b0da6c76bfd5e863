package app.surf;

/** Robot logic with no behaviour of its own. */
public final class PlainGun implements RobotLogic {}
