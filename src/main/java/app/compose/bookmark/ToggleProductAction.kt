/*
 * Serves as a callable click handler: it flips a bookmark flag, posts a bookmark-change event for
 * the product with its navigation, category and sort data, then notifies an optional listener.
 */
package app.compose.bookmark

import analytics.payback.NavItem
import androidx.compose.runtime.MutableState
import callback.ActionCallback
import app.navigation.BookmarkEvent
import listener.BookmarkToggleListener
import mapper.toProductTableFromDetail
import brandi.response.ProductListData
import util.anyNull

class ToggleProductAction(
    val toggleState: MutableState<Boolean>,
    val toggleReader: MutableState<Boolean>,
    val productKey: ProductListData.ProductDataBean,
    val requestParams: NavItem,
    val categoryId: String,
    val forceRefresh: Boolean,
    val sortOrder: String,
    val listener: BookmarkToggleListener?,
    val label: String?,
    val callback: ActionCallback?
) : () -> Unit {
    override fun invoke() {
        // The new value is taken from toggleReader, not toggleState; for example, a reader holding
        // false makes toggleState true.
        toggleState.value = !toggleReader.value
        // toggleReader is read again here, after the write above, so the event carries whatever
        // that state holds at this point.
        BookmarkEvent.ChangeProductsBookmarksEvent(
            productKey.toProductTableFromDetail(),
            toggleReader.value,
            requestParams,
            categoryId,
            forceRefresh,
            sortOrder
        ).postEvent()
        // The listener is notified only when it and all of its arguments are present
        if (anyNull(listener, label, callback)) return
        listener!!.onBookmarkToggled(productKey, label!!, callback!!)
    }
}
