/*
 * Grid cell holding one index pair's PairState; init resets lastSign only, not lastDirection.
 */
package app.surf;

final class PairStats implements GridInitializable {
  final PairState stats;

  PairStats(final int fromIndex, final int toIndex) {
    this.stats = new PairState(fromIndex, toIndex);
  }

  @Override
  public final void init() {
    stats.lastSign = 1;
  }
}
