/*
 * Builds a 101-entry table of distance fractions at class load, then answers time queries by
 * linear interpolation between neighbouring entries. For each i below 100, the static block
 * bisects for the x where (0.175(1−x)+0.35x)·3x(1−x)+x³ equals i/100 and stores
 * (0.5(1−x)+x)·3x(1−x)+x³ at that x; entry 100 is pinned to 1 because the loop stops at 99.
 */
package ui.motion;

public final class SplineFling {
    public static final float[] SPLINE_POSITIONS = new float[101];

    static {
        float[] splineTimes = new float[101];
        float xMin = 0.0f;
        float yMin = 0.0f;
        // xMin and yMin are not reset per sample: alpha only grows with i, so on a rising curve
        // the previous root stays a valid lower bound and each search starts closer.
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;
            float xMax = 1.0f;
            float x;
            float omt;
            float coef;
            float cube;
            // Bisection search on the spline curve
            while (true) {
                x = (xMax - xMin) / 2.0f + xMin;
                omt = 1.0f - x;
                coef = x * 3.0f * omt;
                cube = x * x * x;
                float tx = (x * 0.35000002f + omt * 0.175f) * coef + cube;
                // The search ends once the curve lies within 1e-05 of alpha; a value above alpha
                // means the root lies lower, so xMax drops, otherwise xMin rises.
                if (Math.abs(tx - alpha) < 1e-05) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                    continue;
                }
                xMin = x;
            }
            SPLINE_POSITIONS[i] = (omt * 0.5f + x) * coef + cube;
            float yMax = 1.0f;
            float y;
            float omt2;
            float coef2;
            float cube2;
            // The second search swaps the two cubics: it solves the 0.5-weighted curve for alpha
            // and stores the 0.35-weighted one in splineTimes.
            while (true) {
                y = (yMax - yMin) / 2.0f + yMin;
                omt2 = 1.0f - y;
                coef2 = y * 3.0f * omt2;
                cube2 = y * y * y;
                float dy = (omt2 * 0.5f + y) * coef2 + cube2;
                if (Math.abs(dy - alpha) < 1e-05) {
                    break;
                }
                if (dy > alpha) {
                    yMax = y;
                    continue;
                }
                yMin = y;
            }
            splineTimes[i] = (y * 0.35000002f + omt2 * 0.175f) * coef2 + cube2;
        }
        splineTimes[100] = 1.0f;
        SPLINE_POSITIONS[100] = 1.0f;
    }

    public static final FlingResult getFlingResult(float normalizedTime) {
        float distanceCoeff;
        float velocityCoeff;
        float sampleCount = 100;
        // With t = 0.255, index 25 interpolates between entries 25 and 26, with slope (P[26] −
        // P[25]) / 0.01 and distance P[25] + slope·0.005. Any t of 1 or more gives distance 1 and
        // slope 0. A t of −0.01 or lower truncates to a negative index and the table read throws.
        int integralIndex = (int) (sampleCount * normalizedTime);
        if (integralIndex < 100) {
            float startT = integralIndex / sampleCount;
            int nextIndex = integralIndex + 1;
            float endT = nextIndex / sampleCount;
            float startDistance = SplineFling.SPLINE_POSITIONS[integralIndex];
            float endDistance = SplineFling.SPLINE_POSITIONS[nextIndex];
            // The slope is the distance fraction gained per unit of normalized time over this one
            // segment.
            velocityCoeff = (endDistance - startDistance) / (endT - startT);
            distanceCoeff = startDistance + (velocityCoeff * (normalizedTime - startT));
        } else {
            distanceCoeff = 1.0f;
            velocityCoeff = 0.0f;
        }
        return new FlingResult(distanceCoeff, velocityCoeff);
    }

    /**
     * Value holder; equals uses Float.compare, so NaN matches NaN while 0.0f differs from -0.0f.
     */
    public static final class FlingResult {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FlingResult)) {
                return false;
            }
            FlingResult flingResult = (FlingResult) other;
            return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
        }

        @Override
        public final int hashCode() {
            return (Float.floatToIntBits(this.distanceCoefficient) * 31) + Float.floatToIntBits(this.velocityCoefficient);
        }

        @Override
        public final String toString() {
            // Gives text such as FlingResult(distanceCoefficient=1.0, velocityCoefficient=0.0).
            return FloatStringUtils.appendFloatAndGet(new StringBuilder("FlingResult(distanceCoefficient=")
                            .append(this.distanceCoefficient).append(", velocityCoefficient="),
                    this.velocityCoefficient, ')');
        }
    }
}
