/*
 * Renders one recommended store as a lazy-list item by passing it to
 * StoreInfoContent.renderStoreInfo with the section title "추천 스토어". It also passes the list state
 * and the screen's events.
 */
package app.zenvatra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.bookmark.ui2.SelectionParam
import org.burnoutcrew.reorderable.ReorderableLazyListState
import brandi.response.BookMarkRoute
import app.shop.actions.StoreInfoContent

class RecommendedStoreTitleItem(
    private val position: Int,
    private val viewModel: ZenvaTraScreen,
    private val storeItem: BookMarkRoute.Seller,
    private val callbacks: ReorderableLazyListState
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val listState = callbacks.listState
        val screen = viewModel
        val clickAction = screen.getEvents()
        val selection = screen.viewModel.selectionParam
        val bookmarked = SelectionParam.BOOKMARKED_STORE
        // Both the flag and the tracking label come from one check. With BOOKMARKED_STORE they are
        // true and "찜한스토어_추천스토어". Any other selection gives false and null.
        val isZenvaTra = selection == bookmarked
        val trackingLabel = if (selection == bookmarked) "찜한스토어_추천스토어" else null
        StoreInfoContent.renderStoreInfo(
            storeItem, position, "추천 스토어", isZenvaTra, listState, clickAction,
            null, false, null, trackingLabel
        )
    }
}
