package app.surf;

/**
* TrigApprox — polynomial approximations of the core trigonometric functions
* and helpers for wrapping angles.
*/
public final class TrigApprox {
    /**
     * Equals 1 / (2 * pi), so multiplying by it counts whole turns.
     */
    static final double ONE_OVER_TWO_PI = 0.15915494309189535;

    private static final double piHalf = Math.PI * 0.5;

     public static double sin(double x) {
         var sq = x * x;
         // Odd polynomial up to x^11 whose coefficients are close to the Taylor terms 1, -1/6 and
         // 1/120.
         return x * (0.9999997070441565
        + sq * (-0.16666577219696163
        + sq * (0.00833255814755188
        + sq * (-0.00019812576341780668
        + sq * (2.7040521830779905e-6
        + sq * -2.053428562897466e-8))))
         );
    }

   public static double cos(double x) {
        var sq = x * x;
        return 0.9999994437395372
        + sq * (-0.49999558249906506
        + sq * (0.04166103373540211
        + sq * (-0.0013862750706257368
        + sq * (0.000024253240138103304
        + sq * -2.2194178278635372e-7))))
        ;
    }

    /**
     * Polynomial approximation of atan on [0, 1].
     */
    static double atanUnit(double t) { // remapped range
         // Maps t in [0, 1] onto u in [-1, 1]; at t = 0.5, u = 0 and the result is the constant
         // 0.4636, close to atan(0.5).
         var u = t * 2.0 + -1.0;
         return 0.4636293924553237 + u * (0.4000138106971263 + u * (-0.07967415556238665
                + u * (-0.005583336318648474 + u * (0.00876339565002228 + u * -0.0017437679791576601))));
    }

    public static double atan(double x) {
        // Folds all other inputs onto [0, 1]: x = 2 gives pi/2 - atanUnit(0.5), about 1.107, and
        // negative x uses atan(-x) = -atan(x).
        return x > 1.0 ? piHalf - atanUnit(1.0 / x)
        : x >= 0.0 ? atanUnit(x)
        : x >= -1.0 ? -atanUnit(-x)
        : atanUnit(-1.0 / x) - piHalf ;
    }

    private static double acosUnit(double x) {
        double t = x * 2.0 + -1.0;
        return 1.4809620368865533 + t * (-0.07601637538725013 + t * (0.011010356780822997
                + t * (-0.0021440432462575356 + t * (0.0005314079997891241 + t * -0.00013065526698626445))));
    }

    public static double acos(double x) {
        if (x < 0.0) {
            return Math.PI - acos(-x);
         }
        // Covers x in [0, 1]: x = 1 gives 0 and x = 0 gives acosUnit(0), about 1.5708; for x > 1,
        // sqrt returns NaN.
        return Math.sqrt(1.0 - x) * acosUnit(x);
    }

    public static double wrapTau(double a) {
        // The result lies in [0, 2 pi); for example, 7 becomes 7 - 2 pi, about 0.717.
        return a - Math.floor(a * ONE_OVER_TWO_PI) * (2.0 * Math.PI);
    }

    public static double wrapSymmetric(double a) {
        // The result lies in [-pi, pi); for example, 4 becomes about -2.283, and pi itself maps to
        // -pi.
        return a - Math.floor((a + Math.PI) * ONE_OVER_TWO_PI) * (2.0 * Math.PI);
    }
}
