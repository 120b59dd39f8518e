/*
 * Composable lambda that draws ReviewActionSectionKt.ReviewActionSection from the
 * ReviewActionRunner and MultiStepAction captured at construction, passing e2_2.a(1) as its last
 * argument.
 */
package app.compose2;

import app.compose.MultiStepAction;
import app.compose.ReviewActionRunner;

import app.ui.extension.ReviewActionSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class PairContentAction implements Function2 {
    public final ReviewActionRunner first;
    public final MultiStepAction second;

    public PairContentAction(ReviewActionRunner first, MultiStepAction second, int unused) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object a, Object b) {
        k_2 composer = (k_2) a;
        ((Integer) b).intValue();
        // The Integer argument is only cast; its value does not reach ReviewActionSection.
        ReviewActionSectionKt.ReviewActionSection(first, this.second, composer, e2_2.a(1));
        return Unit.INSTANCE;
    }
}
