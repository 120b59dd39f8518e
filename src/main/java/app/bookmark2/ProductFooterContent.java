package app.bookmark2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ProductFooterContent implements Function2 {
    public final RestockScreen bar;

    /**
     * The int argument is dropped.
     */
    public ProductFooterContent(RestockScreen restockScreen, int i) {
        this.bar = restockScreen;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // RecomposeScopeImplKt.updateChangedFlags(0x9) is always passed whatever the state, and p1 need only be a non-null Integer.
        int i = RecomposeScopeImplKt.updateChangedFlags(0x9);
        this.bar.RestockEffect(composer, i);
        return Unit.INSTANCE;
    }
}
