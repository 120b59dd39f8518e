/*
 * Forwards the captured filter holder and the first argument, cast to k_2, to
 * StoreDetailScreen.StoreDetailEffect with the fixed e2_2.a(65). The second argument is unboxed
 * but not otherwise used.
 */
package storedetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

import app.state.FilterRepositoryHolder;

public final class ProductScreenLambda implements Function2 {
    public final FilterRepositoryHolder listState;
    public final StoreDetailScreen this$0;

    public ProductScreenLambda(StoreDetailScreen storeDetailScreen, FilterRepositoryHolder filterRepositoryHolder, int flags) {
        this.this$0 = storeDetailScreen;
        this.listState = filterRepositoryHolder;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        ((Number)second).intValue();
        this.this$0.StoreDetailEffect(this.listState, ((k_2)first), e2_2.a(65));
        return Unit.INSTANCE;
    }
}
