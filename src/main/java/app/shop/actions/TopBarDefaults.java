/*
 * Holds the zero value that ExpandingTopBar uses as its default shadow elevation.
 */
package app.shop.actions;

public final class TopBarDefaults {
    public static final float ZeroPadding;

    static {
        float f = 0;
        ZeroPadding = f;
    }
}
