package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Calls DragTargets.DragTarget again for one folder at the captured index.
 */
public final class FolderItemLambda implements Function2 {
    public final BookmarkFolder handler;
    public final int index;
    public final androidx.compose.ui.Modifier modifier;
    public final ComposableLambdaImpl state;
    public final int flags;

    public FolderItemLambda(int index, BookmarkFolder handler, androidx.compose.ui.Modifier modifier, ComposableLambdaImpl state, int flags) {
        this.index = index;
        this.handler = handler;
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Forces the lowest bit on. For example, flags 4 becomes 5.
        int forced = (flags | 1);

        int changedInstance = (RecomposeScopeImplKt.updateChangedFlags(forced));

        DragTargets.DragTarget(index, handler, modifier, state, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
