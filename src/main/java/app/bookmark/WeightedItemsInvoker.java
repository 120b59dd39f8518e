package app.bookmark;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.bookmark.main.ThumbnailTypes;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class WeightedItemsInvoker
implements Function2 {
    public final ThumbnailTypes tab;
    public final List items;
    public final float weight;

    public WeightedItemsInvoker(float weight, ThumbnailTypes tab, List items, int changedFlags) {
        this.weight = weight;
        this.tab = tab;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The fixed constant 513 goes to RecomposeScopeImplKt.updateChangedFlags. The caller's changed value is ignored after
        // unboxing.
        int changed = RecomposeScopeImplKt.updateChangedFlags(513);
        ProductThumbnailsKt.ThumbnailTabs(this.weight, this.tab, this.items, composer, changed);
        return Unit.INSTANCE;
    }
}
