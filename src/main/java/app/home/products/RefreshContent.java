package app.home.products;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Always passes RecomposeScopeImplKt.updateChangedFlags(9) to ObserveEffects and ignores o2.
 */
public final class RefreshContent implements Function2 {
    public final OverseaCategoryPage viewModel;

    /**
     * The int argument is never stored or used.
     */
    public RefreshContent(OverseaCategoryPage viewModel, int i) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int v = RecomposeScopeImplKt.updateChangedFlags(9);
        viewModel.ObserveEffects(composer, v);
        return Unit.INSTANCE;
    }
}
