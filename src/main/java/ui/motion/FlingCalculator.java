/*
 * Turns a fling's start velocity into a travel distance and duration on a spline-deceleration
 * model. The constructor folds screen density into physicalCoefficient once. getFlingInfo takes
 * the log term from getSplineDeceleration and raises e to two different multiples of it, so
 * friction and density affect both outputs only through friction times physicalCoefficient.
 */
package ui.motion;

import androidx.compose.ui.unit.Density;

public final class FlingCalculator {
    public final Density density;
    public final float friction;
    public final float physicalCoefficient;

    public FlingCalculator(float friction, Density density) {
        this.friction = friction;
        this.density = density;
        // physicalCoefficient grows linearly with density: 386.0878 × 160 × 0.84 is about 51890 at
        // density 1, and density 2 doubles it.
        float screenDensity = density.getDensity();
        float decelerationRate = FlingConstants.DECELERATION_RATE;
        // 386.0878 in/s^2 is standard gravity
        this.physicalCoefficient = screenDensity * 386.0878f * 160.0f * 0.84f;
    }

    public final FlingInfo getFlingInfo(float initialVelocity) {
        double splineDeceleration = getSplineDeceleration(initialVelocity);
        double decelMinusOne = FlingConstants.DECELERATION_RATE - 1.0d;
        double distanceExponent = FlingConstants.DECELERATION_RATE / decelMinusOne;
        // DECELERATION_RATE is about 2.3582, so decelMinusOne is about 1.3582 and distanceExponent
        // about 1.7363. When |v|·0.35 equals friction·physicalCoefficient the log term is 0,
        // giving distance friction·physicalCoefficient and duration 1000. A zero velocity makes
        // the log negative infinity, so both distance and duration come out 0.
        return new FlingInfo(initialVelocity, (float) (Math.exp((distanceExponent * splineDeceleration)) * (this.friction * this.physicalCoefficient)), (long) (Math.exp((splineDeceleration / decelMinusOne)) * 1000.0d));
    }

    /**
     * Only |v| enters the log, so a negative velocity yields the same positive distance and
     * duration; its sign survives only in initialVelocity.
     */
    public final double getSplineDeceleration(float velocity) {
        float[] splinePositions = SplineFling.SPLINE_POSITIONS;
        return Math.log((double) (Math.abs(velocity) * 0.35f)
                / (this.friction * this.physicalCoefficient));
    }

    /**
     * Value holder for one fling; equals uses Float.compare, so NaN matches NaN while 0.0f and
     * -0.0f differ, and hashCode folds the long duration by XOR of its two halves.
     */
    public static final class FlingInfo {
        public final float initialVelocity;
        public final float distance;
        public final long duration;

        public FlingInfo(float initialVelocity, float distance, long duration) {
            this.initialVelocity = initialVelocity;
            this.distance = distance;
            this.duration = duration;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FlingInfo)) {
                return false;
            }
            FlingInfo flingInfo = (FlingInfo) other;
            return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
        }

        @Override
        public final int hashCode() {
            return (((Float.floatToIntBits(this.initialVelocity) * 31) + Float.floatToIntBits(this.distance)) * 31) + (int) (this.duration ^ (this.duration >>> 32));
        }

        @Override
        public final String toString() {
            return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
        }
    }
}
