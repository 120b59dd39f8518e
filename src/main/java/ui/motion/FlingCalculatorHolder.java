/*
 * Owns one FlingCalculator built from the platform scroll friction and the given density.
 */
package ui.motion;

public final class FlingCalculatorHolder {
    public final FlingCalculator flingCalculator;

    public FlingCalculatorHolder(y2.d_2 density) {
        this.flingCalculator = new FlingCalculator(FlingBehaviors.SCROLL_FRICTION, density);
    }
}
