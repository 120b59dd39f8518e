package app.bookmark.folder

import design.UiModel

/**
 * The rows of the folder sheet.
 */
sealed interface SheetContent : UiModel {
    sealed interface Body : SheetContent {
        /** A body row and the value it stands for. */
        data class Item(val value: Any?) : Body
    }
}
