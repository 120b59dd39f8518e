package app.category.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Callback that always runs viewModel.ObserveEffects with fixed bits.
 */
public final class RefreshCallback implements Function2 {

    public final CategoryListScreen viewModel;

    /**
     * The int argument is never stored or used.
     */
    public RefreshCallback(CategoryListScreen viewModel, int i) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // The bits are always RecomposeScopeImplKt.updateChangedFlags(9), whatever o2 holds.
        int bits = RecomposeScopeImplKt.updateChangedFlags(9);
        viewModel.ObserveEffects(composer, bits);
        return Unit.INSTANCE;
    }
}
