package app.zenvatra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.bookmark.ui2.SelectionParam
import app.reorder.ReorderState
import app.response.SellerModels
import app.shop.actions.StoreInfoContent

class RecommendedStoreTitleItem(
    private val position: Int,
    private val viewModel: ZenvaTraScreen,
    private val storeItem: SellerModels.SellerEntity,
    private val callbacks: ReorderState
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val listState = callbacks.listState
            val screen = viewModel
            // Click handling comes from the screen, not from this item.
            val clickAction = screen.storeActions()
            val selection = screen.viewModel.selectionParam
            val bookmarked = SelectionParam.BOOKMARKED_STORE
            val isZenvaTra = selection == bookmarked
            // The tracking label is set only on the bookmarked-store selection. Other selections
            // pass null.
            val trackingLabel = if (selection == bookmarked) "찜한스토어_추천스토어" else null
            val flags = SellerModels.SellerEntity.STABILITY or 0xDC0180
            StoreInfoContent(
                storeItem, position, "추천 스토어", isZenvaTra, listState, clickAction,
                null, false, null, trackingLabel, composer, flags, 768
            )
        }
    }
}
