/*
 * Wraps one bookmarked store in a ReorderableItem so it can be dragged. It passes the drag flag
 * and item scope to a ReorderableStoreItem.
 */
package app.zenvatra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.burnoutcrew.reorderable.ReorderableLazyListState
import brandi.response.BookMarkRoute
import org.burnoutcrew.reorderable.ReorderableItem

class StoreHeaderItem(
    private val position: Int,
    private val state: BookmarkedState,
    private val viewModel: ZenvaTraScreen,
    private val storeItem: BookMarkRoute.Seller,
    private val callbacks: ReorderableLazyListState,
    private val editMode: Boolean
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The key joins the id as a string: id "12" gives "StoreId12", and a null id gives
        // "StoreIdnull".
        val key = "StoreId" + storeItem.id
        val content = ReorderableStoreItem(position, state, viewModel, storeItem, callbacks, editMode)
        scope.ReorderableItem(callbacks, key) { isDragging -> content(this, isDragging) }
    }
}
