/*
 * Replays renderQuickMenuSlider for a captured list as a two-argument function. It casts the first
 * argument to k_2 and passes e2_2.a(9) as the changed flags.
 */
package app.productui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class QuickMenuSliderLambda implements Function2 {
    public final List items;

    public QuickMenuSliderLambda(int i, List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        k_2 $composer = (k_2) o;
        int $changed = e2_2.a(9);
        QuickMenuSliderKt.renderQuickMenuSlider(items, $composer, $changed);
        return Unit.INSTANCE;
    }
}
