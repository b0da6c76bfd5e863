/*
 * Robot indices still to shadow plus the interval builder behind the shadow Spectrum.
 */
package app.surf;

public final class ShadowResult {
	final LongBitSet positions;
	final DoubleArrayBuilder intervals = new DoubleArrayBuilder(16);

	public final Spectrum shadow = new PackedSeries(intervals);

	public ShadowResult(final LongBitSet set) {
		this.positions = set;
	}
}
