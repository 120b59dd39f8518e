/*
 * Composable wrapper that runs the owning HomeFragment's ProductEffect with the captured
 * recommend-click callback, scroll state and Android Context. It passes the composer it is called
 * with.
 */
package app.home;

import android.content.Context;

import ui.scroll.b2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import g0.l0_2;
import u0.e2_2;
import u0.k_2;

public final class ProductListContentWithContext implements Function2 {
    public final HomeFragment $owner;
    public final l0_2 $onAddRecommendClick;
    public final b2_2 $state;
    public final Context $context;

    /**
     * The changed argument is accepted but not kept; invoke does not use the incoming second
     * argument either.
     */
    public ProductListContentWithContext(HomeFragment owner, l0_2 onAddRecommendClick, b2_2 state, Context context, int changed) {
        this.$owner = owner;
        this.$onAddRecommendClick = onAddRecommendClick;
        this.$state = state;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        // Flags always come from e2_2.a(4609), independent of what the caller passes.
        int changedFlags = e2_2.a(4609);
        this.$owner.ProductEffect(this.$onAddRecommendClick, this.$state, this.$context, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
