package app.compose.filter;

public final class SpacingConstants {
    public static final float SpacingDefault;
    public static final float SpacingSmall;
    public static final float SpacingMedium;

    static {
        // Reading the value arrays initializes these enum classes together with this one.
        SliderPart[] sliderParts = SliderPart.$VALUES;
        RangeSliderPart[] rangeSliderParts = RangeSliderPart.$VALUES;
        SpacingDefault = (float) 20.0f;
        // This must come after SpacingDefault is set. It copies that value, so both equal 20.
        SpacingMedium = SpacingDefault;
        SpacingSmall = (float) 4.0f;
        SliderLayoutPart[] sliderLayoutParts = SliderLayoutPart.$VALUES;
    }
}
