package app.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.bookmark.main.ActionKind;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class WeightedInvoker
implements Function2 {
    public final Integer size;
    public final String label;
    public final ActionKind style;
    public final float weight;

    public WeightedInvoker(float weight, ActionKind style, String label, Integer size, int changedFlags) {
        this.weight = weight;
        this.style = style;
        this.label = label;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The fixed constant 1 goes to RecomposeScopeImplKt.updateChangedFlags. The incoming changed value is unboxed and then
        // discarded.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductThumbnailsKt.ThumbnailLabel(this.weight, this.style, this.label, this.size, composer, changed);
        return Unit.INSTANCE;
    }
}
