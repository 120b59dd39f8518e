package app.orders;

import composable.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Restart callback for SectionContainer.drawSectionContainer that holds only the content.
 */
public final class SectionContainerLambda implements Function2 {
    public SectionContainerLambda(ComposableLambda content, int changed) {
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags are always updateChangedFlags(7), whatever was given at construction or call.
        int updatedChanged = ChangedFlags.updateChangedFlags(7);
        SectionContainer.drawSectionContainer($content, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public final ComposableLambda $content;
}
