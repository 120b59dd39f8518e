package app.dialog.filter

import app.base.ui.Tagged

/**
 * List effects of the filter sheet: Provide brings the price section into view, SaveScroll asks the
 * screen to report the list's first visible item (FilterIntent.SaveScrollPosition).
 */
sealed class ListUpdate : Tagged {
    object Provide : ListUpdate()

    object SaveScroll : ListUpdate()
}
