/*
 * Composable lambda that renders one ProductCheckRow for the held product, enabled flag and toggle
 * callback, using the composer it is given.
 */
package app.order.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ProductListData;

import u0.e2_2;

public final class ComposeContent implements Function2 {

    public final ProductListData.ProductDataBean item;
    public final boolean enabled;
    public final SelectedProductSetFunction onToggle;
    public final int flags;

    public ComposeContent(ProductListData.ProductDataBean productDataBean, boolean enabled, SelectedProductSetFunction selectedProductSetFunction, int i) {
        this.item = productDataBean;
        this.enabled = enabled;
        this.onToggle = selectedProductSetFunction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get bit 1 OR-ed in before e2_2.a, so stored flags of 4 become a(5); the
        // changed value given to invoke is not passed on.
        ProductCheckRowKt.ProductCheckRow(this.item, this.enabled, this.onToggle, composer, e2_2.a(this.flags | 1));
        return Unit.INSTANCE;
    }
}
