package app.productui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class QuickMenuSliderLambda implements Function2 {
    public final List items;

    /**
     * The int argument is discarded; only items is kept.
     */
    public QuickMenuSliderLambda(int i, List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        // Always 9, whatever the caller passes.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(9);
        QuickMenuSliderKt.renderQuickMenuSlider(items, $composer, $changed);
        return Unit.INSTANCE;
    }
}
