/*
 * Composable lambda that renders one sold-out ProductItem from the held product, position, style
 * and tag, using the composer it is given.
 */
package app.order.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ProductListData;

import u0.e2_2;

public final class ProductItemContent implements Function2 {

    public final ProductListData.ProductDataBean item;
    public final int position;
    public final g0.l0_2 style;
    public final String tag;
    public final int changed;

    public ProductItemContent(ProductListData.ProductDataBean productDataBean, int i, g0.l0_2 style, String str, int changed) {
        this.item = productDataBean;
        this.position = i;
        this.style = style;
        this.tag = str;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value is OR-ed with 1 before e2_2.a, so 6 becomes a(7); the changed
        // value given to invoke is not passed on.
        SoldOutProductItemKt.ProductItem(this.item, this.position, this.style, this.tag, composer, e2_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
