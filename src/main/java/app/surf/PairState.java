package app.surf;

/** Per-pair state: the two indices and the last non-zero signs. */
public final class PairState {

  /**
   * Fixed for the pair and copied into every WaveRecord built for it.
   */
  final int fromIndex;
  final int toIndex;

  // last non-zero bearing sign
  int lastDirection = 1;

  // last non-zero lateral velocity sign
  int lastSign = 1;

  /**
   * Both signs start at 1, so a zero reading on the first match still has a fallback.
   */
  public PairState(final int fromIndex, final int toIndex) {
    this.fromIndex = fromIndex;
    this.toIndex = toIndex;
    this.lastSign = 1;
  }
}
