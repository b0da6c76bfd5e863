/*
 * Holds per-slot counts, weights and sums in parallel arrays of a fixed size, and derives per-slot
 * means from them. Each call returns a new array. A slot with a count of zero gives NaN or an
 * infinite mean.
 */
package app.surf;

public final class SampleStats {
	private final int size;

	private final int[] counts;

	private final double[] weights;

	private final double[] sums;

	public SampleStats(int size) {
		this.size = size;
		counts = new int[size];
		weights = new double[size];
		sums = new double[size];
	}

	public final double[] means() {
		double[] result = new double[size];

		for (int index = 0; index < size; index++) {
			result[index] = sums[index] / (double) counts[index];
		}

		return result;
	}

	public final double[] unbiasedMeans() {
		double[] result = new double[size];

		for (int index = 0; index < size; index++) {
			// Divides by count minus one, so a count of 1 divides by zero.
			result[index] = sums[index] / (double) (counts[index] - 1);
		}

		return result;
	}
}
