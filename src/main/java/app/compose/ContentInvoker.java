/*
 * Composable callback that re-invokes ObservePagerEffects on the stored screen, passing the stored
 * data and the composer supplied at call time.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

import gd.s_2;

public final class ContentInvoker implements Function2 {
    public final PhotoReviewDetailScreen viewModel;
    public final s_2 data;

    public ContentInvoker(PhotoReviewDetailScreen photoReviewDetailScreen, s_2 data, int i) {
        this.viewModel = photoReviewDetailScreen;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value comes from a fixed constant passed through e2_2.a. The incoming
        // Integer is only checked for type.
        int changed = e2_2.a(65);
        this.viewModel.ObservePagerEffects(this.data, composer, changed);
        return Unit.INSTANCE;
    }
}
