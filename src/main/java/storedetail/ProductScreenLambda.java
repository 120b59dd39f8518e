package storedetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.base.list.FilterRepositoryHolder;

/**
 * Forwards to StoreDetailEffect with the captured FilterRepositoryHolder and the constant
 * RecomposeScopeImplKt.updateChangedFlags(65). The first argument must be a Composer.
 */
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
        this.this$0.StoreDetailEffect(this.listState, ((Composer)first), RecomposeScopeImplKt.updateChangedFlags(65));
        return Unit.INSTANCE;
    }
}
