/*
 * Two-argument Kotlin function that keeps a weight, an ActionKind, a label and a boxed size, and
 * forwards them to ProductThumbnailsKt.ThumbnailLabel on each invoke. The first argument is cast
 * to u0.k_2.
 */
package app.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.bookmark.main.ActionKind;

import u0.e2_2;

public final class WeightedInvoker
implements Function2 {
    /**
     * Boxed Integer, so a null size can be stored and is passed on unchanged.
     */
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
        u0.k_2 composer = (u0.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // Always e2_2.a of 1, whatever the caller passed as its second argument.
        int changed = e2_2.a(1);
        ProductThumbnailsKt.ThumbnailLabel(this.weight, this.style, this.label, this.size, composer, changed);
        return Unit.INSTANCE;
    }
}
