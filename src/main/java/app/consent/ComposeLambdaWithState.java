/*
 * Holds a text field value and a delete-photo reference, and passes both to
 * QnaWriteScreenKt.drawInputField with the composer it is invoked with.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import input.TextFieldValue;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposeLambdaWithState implements Function2 {
    public final TextFieldValue value;
    public final DeletePhotoReference reference;

    public ComposeLambdaWithState(TextFieldValue textFieldValue, DeletePhotoReference deletePhotoReference, int changed) {
        this.value = textFieldValue;
        this.reference = deletePhotoReference;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is unused; the flags are fixed at ChangedFlags.update(1).
        QnaWriteScreenKt.drawInputField(this.value, this.reference, (Composer) composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
