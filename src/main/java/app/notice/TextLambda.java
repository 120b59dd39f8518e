/*
 * Recompose lambda that redraws TextRenderer.renderText with the captured text. Its flags come
 * from updateChangedFlags(7), not from the constructor's changed value, which is not stored, nor
 * from the invoke argument, which is only null-checked.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2 {
    public final String text;

    public TextLambda(String text, int changed) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        TextRenderer.renderText(this.text, composer, flags);
        return Unit.INSTANCE;
    }
}
