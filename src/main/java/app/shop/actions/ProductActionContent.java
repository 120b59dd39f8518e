/*
 * Wraps a call to SellerItemsPreview.renderSellerItems as a two-argument composable function.
 * Every render argument is captured at construction and forwarded on each invoke, together with
 * the received composer.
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

public final class ProductActionContent implements Function2 {

    public final String subtitle;
    public final ProductFilter pricing;
    public final boolean expanded;
    public final BookMarkRoute.Seller state;
    public final String label;
    public final boolean enabled;
    public final int modifier;
    public final String title;
    public final NavItem product;
    public final int style;
    public final String tag;
    public final boolean selected;
    public final l0_2 colors;
    public final int flags;

    /**
     * The parameter order differs from the field order. actionCallback is stored as colors and
     * eventData as product, and invoke passes them back in this constructor order.
     */
    public ProductActionContent(BookMarkRoute.Seller seller, boolean enabled, ProductFilter productFilter, NavItem eventData, String subtitle, boolean selected, boolean expanded, l0_2 actionCallback, String title, String label, String tag, int style, int modifier, int flags) {
        this.state = seller;
        this.enabled = enabled;
        this.pricing = productFilter;
        this.product = eventData;
        this.subtitle = subtitle;
        this.selected = selected;
        this.expanded = expanded;
        this.colors = actionCallback;
        this.title = title;
        this.label = label;
        this.tag = tag;
        this.style = style;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be a non-null Integer, or the cast or getClass throws. Its
        // value is otherwise ignored, because the masks come from the stored fields.
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // style gets bit 1 set before e2_2.a is applied, so style 6 becomes 7. modifier goes
        // through e2_2.a unchanged, and flags is forwarded as is.
        int changed = e2_2.a(this.style | 1);
        int changed1 = e2_2.a(this.modifier);
        SellerItemsPreview.renderSellerItems(this.state, this.enabled, this.pricing, this.product, this.subtitle, this.selected, this.expanded, this.colors, this.title, this.label, this.tag, composer, changed, changed1, this.flags);
        return Unit.INSTANCE;
    }
}
