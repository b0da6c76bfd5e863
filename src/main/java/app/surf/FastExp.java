package app.surf;

/**
* Fast approximation of e^x that writes the upper 32 bits of the IEEE 754
* double directly. Inputs below -700 or above 700 are clamped to those bounds.
*/

public final class FastExp
{
    // about 2^20 / ln(2)
    private static final int  alpha = 1512775;
    // exponent bias shifted by 20 bits, minus a correction that balances the error
    private static final int beta = 1072632447;
    private static final double min_val = approximateExp(-700);
    private static final double max_val = approximateExp(700);

    static {
        Double.doubleToLongBits(Math.E);
    }

    // approximates e^x, clamping x to [-700, 700]
    public static double exp(double x) {
        // NaN fails both comparisons and falls through to approximateExp.
        if (x < -700.0) {
            return min_val;
        }
        if (x > 700.0) {
            return max_val;
        }
        return approximateExp(x);
    }

    private static double approximateExp(double x) {
         // Only the high 32 bits are built from x. The low word of the double is always zero.
         return Double.longBitsToDouble((((long) ((x * alpha) + beta)) << 32) + (0));
    }
}
