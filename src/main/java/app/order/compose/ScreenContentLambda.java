/*
 * Composable lambda that renders a ProductItem from the held modifier, product, count, nav item,
 * style and text, using the composer it is given.
 */
package app.order.compose;

import analytics.payback.NavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ProductListData;

import u0.e2_2;

public final class ScreenContentLambda implements Function2 {

    public final androidx.compose.ui.e_2 modifier;
    public final ProductListData.ProductDataBean item;
    public final Integer count;
    public final NavItem event;
    public final g0.l0_2 style;
    public final String text;
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are stored for the inner call; count is an Integer, so a null count is
     * passed on as it is.
     */
    public ScreenContentLambda(androidx.compose.ui.e_2 modifier, ProductListData.ProductDataBean item, Integer integer, NavItem navItem, g0.l0_2 style, String str, int changed, int defaults) {
        this.modifier = modifier;
        this.item = item;
        this.count = integer;
        this.event = navItem;
        this.style = style;
        this.text = str;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // changed is OR-ed with 1 before e2_2.a, so 0 becomes a(1), while defaults goes through
        // unchanged; the changed value given to invoke is not forwarded.
        ProductItemKt.ProductItem(this.modifier, this.item, this.count, this.event, this.style, this.text, composer, e2_2.a(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
