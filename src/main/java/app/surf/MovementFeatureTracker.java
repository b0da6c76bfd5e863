package app.surf;

import java.util.function.IntFunction;

import robocode.Bullet;

/** Tracks enemy movement patterns and broadcasts them to wave timelines. */
public final class MovementFeatureTracker extends AbstractSubjectHandler implements BulletHandler, WaveMatchListener {

  private final IntFunction states;

  private final TargetingContext options;

  /** Creates a ticker with the shared measurement service and configuration options. */
  public MovementFeatureTracker(final EventRouter router, final TargetingContext options) {
    super(WaveRecorder.class);

    this.options = options;
    states = IndexedCache.create(router, i -> new TrackerCell(options));
  }

  /**
   * Called once per match to advance the movement measurements of that robot.
   *
   * <p>Updates the tracked state: velocity, heading change, direction streaks and wall distances;
   * then notifies {@link WaveRecorder} listeners with the new snapshot.
   *
   * @param i the index being matched
   * @param fullState the matched full state
   */
  @Override
  public final void onWaveMatch(final int i, final FullState fullState) {
    final TrackerCell cell = (TrackerCell) states.apply(i);
    final TrackState trackerState = cell.state;
    final int hits = cell.hits;
    final long time = fullState.getTime();
    // rates are per tick; the gap to the last update is at least 1
    final double invTimeGap = 1.0 / Math.max(1.0, time - trackerState.lastTime);
    final double heading = fullState.getHeading();
    final double velocity = fullState.getVelocity();
    final double acceleration =
        (velocity - trackerState.lastVelocity) * invTimeGap;
    final double turnRate = TrigApprox.wrapSymmetric(heading - trackerState.lastHeading) * invTimeGap;
    // A NaN turn rate becomes 0.
    final double turnRateOrZero =
        Double.isNaN(turnRate) ? 0.0 : turnRate;

    // when standing still, keep the previous direction
    final int newDirection =
        Math.abs(velocity) < 1e-9 ? trackerState.lastDirection : (int) Math.signum(velocity);
    // The streak resets on reversal. Standing still keeps the old direction, so the streak keeps
    // growing.
    final long newDirectionStreak =
        newDirection * trackerState.lastDirection < 0 ? 0 : trackerState.directionStreak + 1;
    // Accelerations under 0.4 per tick count as steady. The sign is relative to direction; for
    // example, velocity 8 to 6 in one tick gives -2 times direction 1, so -1 (braking).
    final int movementSign =
        (Math.abs(acceleration) < 0.4
                    ? 0
                    : (int) Math.signum(acceleration))
                * newDirection;
    // Braking flips the reported sign.
    final int newMovementSign = movementSign < 0 ? -newDirection : newDirection;

    // The forward streak resets only on braking.
    final long newForwardTicks = movementSign < 0 ? 0 : trackerState.advanceStreak + 1;
    // heading of the actual movement direction
    final double headingAfter =
        heading
            + (newDirection == 1
                ? 0
                    : Math.PI);

    final Point enemyPosition = fullState.getPosition();
    final Battlefield battlefield = trackerState.battlefield;
    final Point center = battlefield.getCenter();
    final double xc = center.getX();
    final double yc = center.getY();
    final double dx = enemyPosition.getX() - xc;
    final double dy = enemyPosition.getY() - yc;
    // Nearest wall distance inside an 18 border, which is half the 36-pixel robot width. For
    // example, center x 400 and x 700 gives 400-18-300 = 82.
    final double wallSmoothedMargin = Math.min(xc - 18 - Math.abs(dx), yc - 18 - Math.abs(dy));
    final double wallDistanceAhead =
        WallSmoothing.distanceToWall(enemyPosition, headingAfter, trackerState.battlefield);
    final int others = trackerState.options.getOthers();
    final int waveIndex = fullState.getIndex();
    // Distance covered over the last 10 ticks.
    final double distToState =
        GeometryUtils.distance(
            enemyPosition,
            trackerState.options.getHistoryAt(waveIndex, fullState.getTime() - 10).getPosition());
    // State is updated only after every feature has been read from the old values.
    trackerState.lastTime = time;
    trackerState.lastHeading = heading;
    trackerState.lastVelocity = velocity;
    trackerState.lastDirection = newDirection;
    trackerState.advanceStreak = newForwardTicks;
    trackerState.directionStreak = newDirectionStreak;

    final MovementFeatures snapshot =
        new MovementFeatures(
            time,
            velocity,
            acceleration,
            turnRateOrZero,
            newForwardTicks,
            newDirectionStreak,
            wallSmoothedMargin,
            wallDistanceAhead,
            others,
            newDirection,
            newMovementSign,
            distToState,
            hits);
    // lastly, broadcast it
    for (final WaveRecorder ticker : (Iterable<WaveRecorder>) getListeners()) {
      ticker.record(fullState, snapshot);
    }
  }

  /**
   * Counts our shots for each tracked robot in one-on-one battles.
   *
   * @param bullet the bullet we fired
   */
  @Override
  public final void handleBullet(final Bullet bullet) {
    // The hits field counts our fired bullets, and only in one-on-one battles.
    if (options.isOneOnOne()) {
      for (final HistoryEntry target : (Iterable<HistoryEntry>) options.getEnemies()) {
        final int i = target.getIndex();
        final TrackerCell cell = (TrackerCell) states.apply(i);
        cell.hits++;
      }
    }
  }
}
