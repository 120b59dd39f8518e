/*
 * Wraps a call to the screen's LazyColumnEffect with the captured action callback, so Compose can
 * run it again with a Composer. The second argument is ignored.
 */
package app.bookmark.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import callback.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen;

public final class FolderListLambda implements Function2 {
    public final FolderDetailScreen screen;
    public final ActionCallback actionCallback;

    public FolderListLambda(FolderDetailScreen screen, ActionCallback actionCallback, int changed) {
        this.screen = screen;
        this.actionCallback = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from a fixed constant run through updateChangedFlags, so each invocation
        // passes the same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(65);
        this.screen.LazyColumnEffect(actionCallback, composer, flags);
        return Unit.INSTANCE;
    }
}
