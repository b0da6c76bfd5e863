package app.surf;

public final class WaveMath2 {
  public static double angleOffset(Wave inbound, Kinematics data) {
    return GeometryUtils.directionAngle(inbound.getOrigin(), data.getPosition());
  }

  public static double inverseDistance(Wave inbound, Kinematics data) {
    return 1.0 / GeometryUtils.squaredDistance(inbound.getOrigin(), data.getPosition());
  }

  public static IntSet2 historyOf(TargetingContext data, Wave inbound) {
    LongBitSet targets = new LongBitSet(data.getPositionAt(inbound.getFireTime() - 1));
    targets.remove(inbound.getIndex());
    return targets;
  }
}
