/*
 * Composable wrapper that renders the owning HomeFragment's ProductDetailContent with the captured
 * list data and scroll state. It ignores the second call argument.
 */
package app.home;

import ui.scroll.b2_2;

import filter.FilterRepositoryHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ProductListContentLauncher implements Function2 {
    public final HomeFragment $owner;
    public final FilterRepositoryHolder $listData;
    public final b2_2 $state;

    /**
     * The changed argument is dropped and not stored.
     */
    public ProductListContentLauncher(HomeFragment $owner, FilterRepositoryHolder $listData, b2_2 $state, int changed) {
        this.$owner = $owner;
        this.$listData = $listData;
        this.$state = $state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        // Flags are rebuilt from the constant 513 on each call instead of coming from the caller.
        int changedFlags = e2_2.a(513);
        this.$owner.ProductDetailContent(this.$listData, this.$state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
