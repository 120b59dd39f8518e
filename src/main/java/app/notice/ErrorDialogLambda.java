/*
 * Re-invokes NoticeDialog as a recompose lambda, using the title, message, click callback and mode
 * it captured. The flags stored at construction get bit 1 set and go through updateChangedFlags.
 * The redraw therefore uses the original call's flags, not the changed argument, which is only
 * checked for null.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ErrorDialogLambda implements Function2 {
    public final String title;
    public final String message;
    public final Function0 onClick;
    public final int flags;
    public final int mode;

    public ErrorDialogLambda(String title, String message, Function0 onClick, int flags, int mode) {
        this.title = title;
        this.message = message;
        this.onClick = onClick;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // For example, stored flags 6 become 7 before conversion.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NoticeDialogKt.NoticeDialog(this.title, this.message, this.onClick, composer, changed, this.mode);
        return Unit.INSTANCE;
    }
}
