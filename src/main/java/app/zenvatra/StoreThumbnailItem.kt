/*
 * Renders an item preview for one store with SellerItemsPreview.renderSellerItems. It passes the
 * titles "추천 스토어" and "찜한 스토어" and the reorderable list's state.
 */
package app.zenvatra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.bookmark.ui2.SelectionParam
import brandi.response.BookMarkRoute
import org.burnoutcrew.reorderable.ReorderableLazyListState
import app.shop.actions.SellerItemsPreview

class StoreThumbnailItem(
    private val position: Int,
    private val viewModel: ZenvaTraScreen,
    private val storeItem: BookMarkRoute.Seller,
    private val callbacks: ReorderableLazyListState
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val selection = viewModel.viewModel.selectionParam
        val bookmarked = SelectionParam.BOOKMARKED_STORE
        // As in RecommendedStoreTitleItem, BOOKMARKED_STORE gives the label and true, and any
        // other selection gives null and false.
        val trackingLabel = if (selection == bookmarked) "찜한스토어_추천스토어" else null
        val isZenvaTra = selection == bookmarked
        // The position is prefixed, so position 3 gives "3storeThumbnail".
        val tagId = position.toString() + "storeThumbnail"
        val listState = callbacks.listState
        SellerItemsPreview.renderSellerItems(
            storeItem, true, null, null, trackingLabel, true, isZenvaTra, listState, tagId,
            "추천 스토어", "찜한 스토어"
        )
    }
}
