/*
 * Recompose lambda that redraws NoticeText with the captured text. It ignores both the changed
 * value given to its constructor and the one it receives, and uses updateChangedFlags(1) on every
 * call.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StringContentLambda implements Function2 {
    public final String text;

    public StringContentLambda(String text, int changed) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        NoticeTextKt.NoticeText(this.text, composer, flags);
        return Unit.INSTANCE;
    }
}
