/*
 * Wraps a ComposableLambdaImpl as a Compose content function that skips recomposition when allowed
 * and otherwise invokes the wrapped content.
 */
package app.base.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableContentLambda implements Function2 {
    public final ComposableLambdaImpl content;

    public ComposableContentLambda(ComposableLambdaImpl content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // Masking with 0xb keeps bits 0, 1 and 3 of the changed flags. A result of 2 together with
        // a skipping composer means the group can be skipped.
        int i = ((Number) changedValue).intValue() & 0xb;
        if (i == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The wrapped content always receives 0 as its changed flags, whatever value came in.
            Integer changed = 0;
            this.content.invoke(composer, changed);
        }
        return Unit.INSTANCE;
    }
}
