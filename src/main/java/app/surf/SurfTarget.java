package app.surf;

/**
 * A surf target.
 */
public interface SurfTarget extends Listenable, Drawable {}
