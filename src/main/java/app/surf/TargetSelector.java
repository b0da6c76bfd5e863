package app.surf;

import java.util.List;

public final class TargetSelector {

  /**
   * Finds the {@link HistoryEntry} nearest to the given origin point.
   *
   * @param origin the reference point
   * @param candidates the candidate enemy snapshots
   * @return the candidate closest to {@code origin}, or {@code null} if the iterable is empty
   */
  public static HistoryEntry nearest(final Point origin, final Iterable<HistoryEntry> candidates) {
    // Returns null for no candidates. Ties keep the earlier candidate, since only a strictly
    // smaller distance replaces it.
    HistoryEntry best = null;
    double bestDistance = Double.POSITIVE_INFINITY;
    for (final HistoryEntry candidate : candidates) {
      // Squared distances order the same as distances, so no sqrt is needed.
      final double distance =
          GeometryUtils.squaredDistance(origin, (candidate.getPosition()));
      if (distance < bestDistance) {
        best = candidate;
        bestDistance = distance;
      }
    }
    return best;
  }

  /**
   * Computes the squared distance from a point to the nearest candidate.
   *
   * @param origin the reference point
   * @param targets the candidate points
   * @return the squared distance to the nearest target, or {@link Double#POSITIVE_INFINITY}
   */
  public static double minSquaredDistance(final Point origin, final Iterable<HistoryEntry> targets) {
    // Stays POSITIVE_INFINITY when targets is empty.
    double minDistance = Double.POSITIVE_INFINITY;
    for (final HistoryEntry target : targets) {
      final double distance =
          GeometryUtils.squaredDistance(origin, (target.getPosition()));
      if (distance < minDistance) {
        minDistance = distance;
      }
    }
    return minDistance;
  }

  /**
   * Computes the minimum squared distance from each candidate to any other candidate.
   *
   * @param candidates the candidate enemy snapshots
   * @return an array where each element is the squared distance from that candidate to the
   *     nearest other candidate
   */
  public static double[] distancesToOthers(final List<HistoryEntry> candidates) {
    // The candidate is excluded by identity, so an equal but separate entry still counts. A single
    // candidate gets POSITIVE_INFINITY.
    return GeometryUtils.toDoubleArray(
        candidates,
        (final HistoryEntry candidate) ->
            minSquaredDistance(
                candidate.getPosition(),
                IterableUtils.filter(candidates, hitWave -> hitWave != candidate)));
  }
}
