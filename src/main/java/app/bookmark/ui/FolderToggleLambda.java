/*
 * Wraps a call to the screen's ProductSection with the captured filter state, enabled flag and
 * index, so Compose can run it again with a Composer. The second argument is ignored.
 */
package app.bookmark.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.FilterState;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen;

public final class FolderToggleLambda implements Function2 {
    public final FolderDetailScreen screen;
    public final FilterState filterState;
    public final boolean enabled;
    public final int index;

    public FolderToggleLambda(FolderDetailScreen screen, FilterState filterState, boolean enabled, int index, int changed) {
        this.screen = screen;
        this.filterState = filterState;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A fixed constant goes through updateChangedFlags, so each run passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(4097);
        // Arguments follow ProductSection's order: filter state, enabled, index, then composer and
        // flags.
        this.screen.ProductSection(filterState, this.enabled, index, composer, flags);
        return Unit.INSTANCE;
    }
}
