/*
 * Builds, once at class load, an int array with one slot per DeliveryOption constant, and sets
 * slot 1 to 1 when HOME_BEST resolves.
 */
package app.filter;

// Switch lookup table for ProductFilter.DeliveryOption constants
public final class HomeBestSwitchMapOne {
    public static final int[] $SwitchMap$filter$ProductFilter$Type;

    static {
        int[] map = new int[ProductFilter.DeliveryOption.values().length];
        // If HOME_BEST is missing, the NoSuchFieldError is swallowed and every slot stays 0.
        try {
            ProductFilter.DeliveryOption homeBest = ProductFilter.DeliveryOption.HOME_BEST;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$filter$ProductFilter$Type = map;
    }
}
