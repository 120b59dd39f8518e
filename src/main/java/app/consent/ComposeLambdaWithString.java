/*
 * Captures a button label and an action provider, and draws the submit button through
 * QnaWriteScreenKt.drawSubmitButton each time it is invoked with a composer.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposeLambdaWithString implements Function2 {
    public final String label;
    public final LazyActionProvider provider;

    /**
     * The int argument is discarded.
     */
    public ComposeLambdaWithString(String label, LazyActionProvider lazyActionProvider, int changed) {
        this.label = label;
        this.provider = lazyActionProvider;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        QnaWriteScreenKt.drawSubmitButton(this.label, this.provider, (Composer) composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
