package app.home;

import android.content.Context;

import ui.scroll.b2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes ProductEffect with the captured click handler, state and context.
 */
public final class ProductListContentWithContext implements Function2 {
    public final HomeFragment $owner;
    public final LazyListState $onAddRecommendClick;
    public final b2_2 $state;
    public final Context $context;

    public ProductListContentWithContext(HomeFragment owner, LazyListState onAddRecommendClick, b2_2 state, Context context, int changed) {
        this.$owner = owner;
        this.$onAddRecommendClick = onAddRecommendClick;
        this.$state = state;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The second argument is ignored; the flags passed on are always RecomposeScopeImplKt.updateChangedFlags(4609).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(4609);
        this.$owner.ProductEffect(this.$onAddRecommendClick, this.$state, this.$context, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
