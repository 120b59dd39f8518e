package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ScrollPositionContent implements Function2 {
    public final float $height;
    public final int $delta;
    public final ComposableLambdaImpl $content;

    /**
     * The trailing int is discarded.
     */
    public ScrollPositionContent(float f, int i, ComposableLambdaImpl composableLambda, int i2) {
        this.$height = f;
        this.$delta = i;
        this.$content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Always passes fixed flags 3127, not the caller's flags.
        SearchComposablesKt.SearchSection(this.$height, this.$delta, this.$content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(3127));
        return Unit.INSTANCE;
    }
}
