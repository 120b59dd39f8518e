/*
 * Wraps a call to StoreInfoContent.renderStoreInfo as a two-argument composable function. Each
 * invoke forwards the captured constructor values together with the received composer.
 */
package app.shop.actions;

import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.BookMarkRoute;

import analytics.payback.NavItem;

import app.filter.ProductFilter;

import u0.e2_2;
import u0.k_2;

public final class ProductActionInvoker implements Function2 {

    public final int style;
    public final NavItem product;
    public final String subtitle;
    public final int modifier;
    public final String title;
    public final boolean enabled;
    public final ProductFilter pricing;
    public final BookMarkRoute.Seller owner;
    public final int count;
    public final l0_2 colors;
    public final String label;
    public final boolean selected;

    /**
     * actionCallback is kept as colors and eventData as product, and invoke passes the values back
     * in this constructor order.
     */
    public ProductActionInvoker(BookMarkRoute.Seller seller, int count, String title, boolean enabled, l0_2 actionCallback, NavItem eventData, String subtitle, boolean selected, ProductFilter productFilter, String label, int style, int modifier) {
        this.owner = seller;
        this.count = count;
        this.title = title;
        this.enabled = enabled;
        this.colors = actionCallback;
        this.product = eventData;
        this.subtitle = subtitle;
        this.selected = selected;
        this.pricing = productFilter;
        this.label = label;
        this.style = style;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only style gets bit 1 set and passes through e2_2.a, so style 4 becomes 5. modifier is
        // forwarded as is.
        int changed = e2_2.a(this.style | 1);
        StoreInfoContent.renderStoreInfo(this.owner, this.count, this.title, this.enabled, this.colors, this.product, this.subtitle, this.selected, this.pricing, this.label, composer, changed, this.modifier);
        return Unit.INSTANCE;
    }
}
