/*
 * Captures one SellerBookMarkButton call, including the seller, sizes, both colors, the product
 * code and the nav item, so Compose can re-run it with a fresh composer. invoke forwards the
 * captured values in their original order. It uses its second argument only to cast it to Integer.
 */
package app.compose.bookmark;

import analytics.payback.NavItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import brandi.response.BookMarkRoute;

import k2.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookMarkIconContent implements Function2 {
    public final long color;
    public final long selectedColor;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final z_2 style;
    public final int size;
    public final String productCode;
    public final BookMarkRoute.Seller seller;
    public final int spacing;
    public final NavItem navItem;

    public BookMarkIconContent(Modifier modifier, z_2 style, BookMarkRoute.Seller seller, int size, int spacing, long color, long selectedColor, boolean enabled, String productCode, NavItem navItem, int changed, int defaults) {
        this.modifier = modifier;
        this.style = style;
        this.seller = seller;
        this.size = size;
        this.spacing = spacing;
        this.color = color;
        this.selectedColor = selectedColor;
        this.enabled = enabled;
        this.productCode = productCode;
        this.navItem = navItem;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The colors stay as raw longs and pass straight through. The first flag word gets its
        // lowest bit set through changed | 1 and updateChangedFlags, while defaults is forwarded
        // untouched.
        SellerBookMarkButtonKt.SellerBookMarkButton(this.modifier, this.style, this.seller, this.size, this.spacing, this.color, this.selectedColor, this.enabled, this.productCode, this.navItem, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
