/*
 * Wraps a call to the screen's EmptyProductMessage with the captured showMessage flag, so Compose
 * can run it again with a Composer. The second argument is ignored.
 */
package app.bookmark.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen;

public final class FolderOpenLambda implements Function2 {
    public final FolderDetailScreen screen;
    public final boolean showMessage;

    public FolderOpenLambda(FolderDetailScreen screen, boolean showMessage, int changed) {
        this.screen = screen;
        this.showMessage = showMessage;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A fixed constant goes through updateChangedFlags, so the flags are identical on every
        // run.
        int flags = RecomposeScopeImplKt.updateChangedFlags(65);
        this.screen.EmptyProductMessage(showMessage, composer, flags);
        return Unit.INSTANCE;
    }
}
