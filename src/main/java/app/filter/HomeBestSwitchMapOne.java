package app.filter;

// Switch lookup table for ProductFilter.Type constants
public final class HomeBestSwitchMapOne {
    public static final int[] $SwitchMap$filter$ProductFilter$Type;

    static {
        int[] map = new int[ProductFilter.Type.values().length];
        try {
            ProductFilter.Type homeBest = ProductFilter.Type.HOME_BEST;
            // HOME_BEST maps to case 1 at index 1, and every other entry stays 0.
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$filter$ProductFilter$Type = map;
    }
}
