/*
 * invoke re-runs SectionContainerKt.SectionContainer with the captured content lambda, cast to
 * Function2, on the Composer it receives.
 */
package app.orders;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart callback for SectionContainer that holds only the content.
 */
public final class SectionContainerLambda implements Function2 {
    /**
     * The changed argument is dropped; every replay passes updateChangedFlags(7) instead of
     * captured flags.
     */
    public SectionContainerLambda(ComposableLambda content, int changed) {
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(7);
        SectionContainerKt.SectionContainer((Function2) $content, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public final ComposableLambda $content;
}
