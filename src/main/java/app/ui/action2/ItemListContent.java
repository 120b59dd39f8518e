/*
 * Composable content for one row of a coupon shop brand list. It derives spacing values from the
 * row's index and keeps one CouponShopEventHandler in the composer's remembered slot. It then
 * passes the modifier, index, brands and handler to CouponListKt.showBrandList.
 */
package app.ui.action2;

import app.compose2.CouponListKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nm.w_2;
import brandi.response.CouponShopBrandsData;
import u0.k_2;

public final class ItemListContent implements Function2 {
    public final int index;
    public final ArrayList items;
    public final List<CouponShopBrandsData.Brand> brands;

    public ItemListContent(int index, ArrayList items, List brands) {
        this.index = index;
        this.items = items;
        this.brands = brands;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // When the masked flag bits equal 2 and composer.r() is true, only composer.v() runs and
        // nothing is drawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            float f = 11;
            int i = this.index;
            // the first and the last row get the wider spacing
            float top = i == 0 ? f : 5;
            // Index 0 in a longer list gets top 11 and bottom 5, and a middle row gets 5 and 5.
            // Bottom becomes 11 only when index equals w_2.g(items), and a row that matches both
            // tests gets 11 on each side.
            float bottom = i == w_2.g(this.items) ? f : 5;
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.g_2.i(androidx.compose.ui.e_2.a_2.a, f, top,
                    f, bottom);
            composer.e(886363782);
            // The remembered value is checked against the k_2.a_2.a sentinel, so a handler is
            // built only when nothing is stored yet.
            Object remembered = composer.f();
            // create the handler once and keep it across recompositions
            if (remembered == k_2.a_2.a) {
                remembered = new CouponShopEventHandler(0);
                composer.A(remembered);
            }
            Function1 handler = (Function1) remembered;
            composer.E();
            CouponListKt.showBrandList(modifier, this.index, this.brands, handler, composer, 28672);
        }
        return Unit.INSTANCE;
    }
}
