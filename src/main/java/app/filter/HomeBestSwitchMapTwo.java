package app.filter;

// Switch lookup table for ProductFilter.Type constants
public final class HomeBestSwitchMapTwo {
    public static final int[] $SwitchMap$filter$ProductFilter$Type;

    static {
        int[] map = new int[ProductFilter.Type.values().length];
        try {
            ProductFilter.Type homeBest = ProductFilter.Type.HOME_BEST;
            // Entry 6 is set to case 1; all other entries stay 0, meaning no case.
            map[6] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$filter$ProductFilter$Type = map;
    }
}
