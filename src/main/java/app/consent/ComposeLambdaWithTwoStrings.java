/*
 * Draws a label through QnaWriteScreenKt.drawLabel, using the text and sub-text captured at
 * construction.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposeLambdaWithTwoStrings implements Function2 {
    public final String text;
    public final String subText;

    /**
     * Here the int comes first, unlike the other wrappers in this package; it is not stored.
     */
    public ComposeLambdaWithTwoStrings(int changed, String text, String subText) {
        this.text = text;
        this.subText = subText;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        QnaWriteScreenKt.drawLabel(this.text, this.subText, (Composer) composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
