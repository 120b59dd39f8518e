/*
 * Replays RecentlyViewedProducts with the held list and the composer passed to invoke. The final
 * argument is built from the fixed value 73 on every call.
 */
package app.compose.mypage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ListContentLambda implements Function2 {
    public final List items;

    public ListContentLambda(int i, List list) {
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        RecentlyViewedProductsKt.RecentlyViewedProducts(this.items, composer, e2_2.a(73));
        return Unit.INSTANCE;
    }
}
