package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambdaWithString implements Function2 {
    public final String label;
    public final LazyActionProvider provider;

    public ComposeLambdaWithString(String label, LazyActionProvider lazyActionProvider, int changed) {
        this.label = label;
        this.provider = lazyActionProvider;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed value passed to invoke is ignored. Flags for drawSubmitButton are always
        // rebuilt from 1.
        QnaWriteScreenKt.drawSubmitButton(this.label, this.provider, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
