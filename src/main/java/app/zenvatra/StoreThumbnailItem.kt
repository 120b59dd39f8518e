package app.zenvatra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.bookmark.ui2.SelectionParam
import app.reorder.ReorderState
import app.response.SellerModels
import app.shop.actions.SellerItemsPreview
import app.text.ErrorMessageSource

class StoreThumbnailItem(
    private val position: Int,
    private val viewModel: ZenvaTraScreen,
    private val storeItem: SellerModels.SellerEntity,
    private val callbacks: ReorderState
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val selection = viewModel.viewModel.selectionParam
            val bookmarked = SelectionParam.BOOKMARKED_STORE
            // The tracking label is set only on the bookmarked-store selection. Other selections
            // pass null.
            val trackingLabel = if (selection == bookmarked) "찜한스토어_추천스토어" else null
            val isZenvaTra = selection == bookmarked
            // The position is part of the tag, so each thumbnail gets a distinct tag id.
            val tagId = ErrorMessageSource.key(position, "storeThumbnail")
            val listState = callbacks.listState
            val flags = SellerModels.SellerEntity.STABILITY or 0x30030DB0
            SellerItemsPreview(
                storeItem, true, null, null, trackingLabel, true, isZenvaTra, listState, tagId,
                "추천 스토어", "찜한 스토어", composer, flags, 6, 0
            )
        }
    }
}
