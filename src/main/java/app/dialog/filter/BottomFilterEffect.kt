package app.dialog.filter

import app.base.ui.Tagged

/**
 * One-off effects of the bottom filter sheet, sent by BottomFilterDialogViewModel.
 */
sealed class BottomFilterEffect : Tagged {
    /** Scrolls the filter list to the item at position. */
    data class ScrollTo(val position: Int) : BottomFilterEffect()

    /** Closes the sheet. */
    object Dismiss : BottomFilterEffect()
}
