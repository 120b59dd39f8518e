/*
 * Closes the folder bottom sheet only when the captured filter state has an active filter, by
 * sending a Close event to the screen's sheet view model. With no filter set, invoke changes
 * nothing and just returns Unit.
 */
package app.bookmark.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.FilterState;

import app.bookmark.folder.FolderSheetEvent;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen;

public final class FolderClearAction implements Function0 {
    public final FilterState filterState;
    public final FolderDetailScreen screen;

    public FolderClearAction(FilterState filterState, FolderDetailScreen screen) {
        this.filterState = filterState;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        if (filterState.filter.hasFilter()) {
            screen.folderBottomSheetViewModel.sendEvent(FolderSheetEvent.Close.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
