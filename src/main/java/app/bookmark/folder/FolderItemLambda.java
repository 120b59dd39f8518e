/*
 * Recomposition lambda that calls DragTargets.DragTarget again for one folder, using the captured
 * index, folder, modifier, content and flags.
 */
package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;

public final class FolderItemLambda implements Function2 {
    public final BookmarkFolder handler;
    public final int index;
    public final androidx.compose.ui.e_2 modifier;
    public final c1.a_2 state;
    public final int flags;

    public FolderItemLambda(int index, BookmarkFolder handler, androidx.compose.ui.e_2 modifier, c1.a_2 state, int flags) {
        this.index = index;
        this.handler = handler;
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        u0.k_2 composer = (u0.k_2) p1;
        // ORing with 1 sets the lowest bit: flags 6 becomes 7, and 7 stays 7.
        int forced = (flags | 1);

        int changedInstance = (e2_2.a(forced));

        DragTargets.DragTarget(index, handler, modifier, state, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
