/*
 * Two-argument Kotlin function that replays a weight, a FilterMenu and a list into
 * ProductThumbnailsKt.ThumbnailTabs every time it is invoked, after casting the first argument to
 * u0.k_2.
 */
package app.bookmark;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.bookmark.main.FilterMenu;

import u0.e2_2;

public final class WeightedItemsInvoker
implements Function2 {
    public final FilterMenu tab;
    public final List items;
    public final float weight;

    public WeightedItemsInvoker(float weight, FilterMenu tab, List items, int changedFlags) {
        this.weight = weight;
        this.tab = tab;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // The constant 513 is used on every call. The unboxed second argument is discarded.
        int changed = e2_2.a(513);
        ProductThumbnailsKt.ThumbnailTabs(this.weight, this.tab, this.items, composer, changed);
        return Unit.INSTANCE;
    }
}
