package app.bookmark.folder

import app.base.ui.PagerScreenEvent

/**
 * Actions the folder sheet's host sends back to FolderBottomSheetViewModel after an effect.
 */
sealed class FolderAction : PagerScreenEvent {
    sealed class Move : FolderAction() {
        /** Products were moved into another folder; the sheet's folders are to be brought up to date. */
        object Folder : Move()
    }
}
