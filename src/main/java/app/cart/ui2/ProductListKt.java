/*
 * Lays out a list of products with g0.c_2.b, giving each item a width derived from the screen
 * width. It then registers a ProductListLambda so the list can be drawn again with the same
 * products.
 */
package app.cart.ui2;

import app.ui.ScreenMetrics;

import d2.e2_2;

import java.util.List;

import u0.c2_2;
import u0.k_2;
import u0.n_2;

import y2.d_2;

public final class ProductListKt {
    public ProductListKt() {
        super();
    }

    public static final void ProductList(List products, k_2 composer, int changed) {
        n_2 group = composer.o(-1609988508);
        float density = ((d_2)group.H(e2_2.e_4)).getDensity();
        // Each item takes the screen width divided by 2.75, converted by density
        int itemWidth = (int)(ScreenMetrics.getScreenWidth() / 2.75 / density);
        g0.l0_2 listState = g0.o0_2.a(group);
        CartRecommendListContent content = new CartRecommendListContent(products, itemWidth, listState);
        g0.c_2.b(androidx.compose.ui.e_2.a_2.a, listState, null, null, null, null, false, content, group, 6, 252);
        c2_2 scope = group.V();
        // V() may return null, and in that case no redraw lambda is set.
        if(scope != null) {
            scope.d = new ProductListLambda(changed, products);
        }
    }
}
