package ui.motion;

public final class FlingCalculatorHolder {
    public final FlingCalculator flingCalculator;

    public FlingCalculatorHolder(androidx.compose.ui.unit.Density density) {
        // Uses the platform scroll friction, which is read once at class load.
        this.flingCalculator = new FlingCalculator(FlingBehaviors.SCROLL_FRICTION, density);
    }
}
