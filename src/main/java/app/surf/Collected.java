package app.surf;

import java.util.Collection;

/** Queryable wave container. */
public interface Collected extends WaveFinder {
  /**
   * Returns the entries of this container.
   *
   * @return the entries
   */
  Collection entries();

  /**
   * Returns the items of this container.
   *
   * @return an iterable of items
   */
  Iterable items();
}
