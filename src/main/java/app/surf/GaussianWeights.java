package app.surf;

/** Weights values with a Gaussian profile. */
public final class GaussianWeights {

  /**
   * Computes the scale that divides values by the mean of the first (at most 11) values.
   *
   * @param view raw bin values
   * @return the scale factor
   */
  private static double normalizer(final NeighborView view) {
    // Only the first 11 values set the scale. For example, values 2 and 4 give 2 / 6 ≈ 0.33.
    final int dim = Math.min(view.size(), 11);
    double sum = 0;
    final Cursor cursor = view.cursor();
    int i = 0;
    while (i < dim && cursor.hasNext()) {
      sum += cursor.numericValue();
      i++;
      cursor.advance();
    }

    // A zero sum would divide by zero. The tiny substitute yields a huge scale instead.
    if (sum == 0) {
      sum = 1e-20;
    }
    return dim / sum;
  }

  /**
   * Transforms raw values into normalized Gaussian weights.
   *
   * @param view raw bin values
   * @return Gaussian-weighted bin values
   */
  public static double[] gaussianWeights(final NeighborView view) {
    return gaussianWeights(view, true);
  }

  public static double[] gaussianWeights(final NeighborView view, final boolean normalized) {
    final double norm = normalizer(view);
    final double[] weights = new double[view.size()];
    int i = 0;
    final Cursor cursor = view.cursor();
    while (cursor.hasNext()) {
      final double v = cursor.numericValue() * norm;
      // This is exp(-v²/2). A value equal to the prefix mean scales to 1 and weighs exp(-0.5) ≈
      // 0.61.
      weights[i] = FastExp.exp(v * v * (-1.0 / 2.0));
      cursor.advance();
      i++;
    }
    if (normalized) {
      GeometryUtils.normalizeSum(weights, weights.length);
    }
    return weights;
  }
}
