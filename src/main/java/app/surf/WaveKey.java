package app.surf;

/**
 * Value key for a wave, made of index, time and power. It equals any WaveIdentity with the same
 * three values.
 */
public final class WaveKey implements WaveIdentity {
  private int index;
  private long time;
  private double power;

  public WaveKey(int index, long time, double power) {
    this.index = index;
    this.time = time;
    this.power = power;
  }

  @Override
  public final int getIndex() {
    return index;
  }

  @Override
  public final long getTime() {
    return time;
  }

  @Override
  public final double getPower() {
    return power;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof WaveIdentity)) {
      return false;
    }
    final WaveIdentity k1 = (WaveIdentity) object;
    final WaveIdentity k2 = this;
    if (k2.getIndex() != k1.getIndex()) return false;
    if (!TimeOrdered.sameTime(k2, k1)) return false;
    // Power is compared exactly, so keys built from slightly different doubles are unequal.
    if (k2.getPower() != k1.getPower()) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    final WaveKey k = this;
    // The hash XORs the index, 37 times the time hash and 43 times the power bits in a long, then
    // folds the high 32 bits into the low ones.
    long hc = 0L;
    hc ^= k.getIndex();
    hc ^= 37 * TimeOrdered.timeHash(k);
    hc ^= 43L * GeometryUtils.canonicalBits(k.getPower());
    return (int) hc ^ (int) (hc >> 32);
  }

  @Override
  public final String toString() {
    return ObjectFormatter.describe(this);
  }
}
