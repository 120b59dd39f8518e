/*
 * Wraps a call to the screen's BottomSheetLayout with the captured filter state and repository
 * holder, so Compose can run it again with a Composer. The second argument is ignored.
 */
package app.bookmark.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.FilterState;

import repository.FilterRepositoryHolder;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen;

public final class FolderPanelLambda implements Function2 {
    public final FolderDetailScreen screen;
    public final FilterState filterState;
    public final FilterRepositoryHolder repositoryHolder;

    public FolderPanelLambda(FolderDetailScreen screen, FilterState filterState, FilterRepositoryHolder repositoryHolder, int changed) {
        this.screen = screen;
        this.filterState = filterState;
        this.repositoryHolder = repositoryHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from a fixed constant passed through updateChangedFlags and do not vary
        // between invocations.
        int flags = RecomposeScopeImplKt.updateChangedFlags(513);
        // Arguments go in BottomSheetLayout's order: filter state, repository holder, then
        // composer and flags.
        this.screen.BottomSheetLayout(filterState, this.repositoryHolder, composer, flags);
        return Unit.INSTANCE;
    }
}
