/*
 * Builds, once at class load, an int array with one slot per DeliveryOption constant, and sets
 * slot 6 to 1 when HOME_BEST resolves.
 */
package app.filter;

// Switch lookup table for ProductFilter.DeliveryOption constants
public final class HomeBestSwitchMapTwo {
    public static final int[] $SwitchMap$filter$ProductFilter$Type;

    static {
        int[] map = new int[ProductFilter.DeliveryOption.values().length];
        try {
            ProductFilter.DeliveryOption homeBest = ProductFilter.DeliveryOption.HOME_BEST;
            // This needs at least seven constants, because the catch handles only NoSuchFieldError
            // and not an index error.
            map[6] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$filter$ProductFilter$Type = map;
    }
}
