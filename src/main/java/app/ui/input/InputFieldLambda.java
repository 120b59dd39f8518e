/*
 * Function2 wrapper that renders HeightInputScreen.HeightInput with the stored enabled flag, text
 * and change handler whenever invoked with a Composer.
 */
package app.ui.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.page.handlers.ReviewWriteTextHandler;

import u0.Composer;
import u0.e2_2;

public final class InputFieldLambda implements Function2 {
    public final boolean enabled;
    public final ReviewWriteTextHandler $onTextChange;
    public final String $text;

    public InputFieldLambda(boolean enabled, String text, ReviewWriteTextHandler onTextChange, int changed) {
        this.enabled = enabled;
        this.$text = text;
        this.$onTextChange = onTextChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second invoke argument is unboxed and discarded; HeightInput gets the flags value
        // e2_2.a(1).
        HeightInputScreen.HeightInput(enabled, this.$text, this.$onTextChange, composer, e2_2.a(1));
        return Unit.INSTANCE;
    }
}
