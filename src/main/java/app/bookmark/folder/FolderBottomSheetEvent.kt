package app.bookmark.folder

import app.base.ui.PagerScreenEvent

/**
 * Sent by FolderBottomSheetFragment once its view exists; isInit marks the first load of the sheet.
 */
data class FolderBottomSheetEvent(
    val isInit: Boolean,
) : PagerScreenEvent
