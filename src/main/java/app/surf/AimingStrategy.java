package app.surf;

/**
 * Per-tick movement planning strategy.
 *
 * @see Aiming
 */
public interface AimingStrategy extends Aiming {}
