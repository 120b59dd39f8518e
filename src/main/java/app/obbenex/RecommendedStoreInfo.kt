/*
 * Renders one recommended store's info block through StoreInfoContent.renderStoreInfo, with a
 * fixed Korean label, the shared list state and the screen's events.
 */
package app.obbenex

import androidx.compose.runtime.Composable
import app.shop.actions.StoreInfoContent
import app.base.list.FilterRepositoryHolder
import brandi.response.BookMarkRoute.Seller

@Composable
fun RecommendedStoreInfo(
    listScope: FilterRepositoryHolder,
    viewModel : ObbeNexScreen,
    sellerListItem: Seller,
    storeIndex : Int,
) {
    StoreInfoContent.renderStoreInfo(
        sellerListItem,
        storeIndex,
        "추천 스토어 신상",
        viewModel.args.titleType ==
                ObbeNexETitleType.BOOKMARKED_STORE,
        listScope.listState,
        viewModel.getEvents(),
        null,
        false,
        source = if (viewModel.args.titleType ==
            ObbeNexETitleType.BOOKMARKED_STORE) {
            "스토어신상_추천스토어"
        } else {
            // Only the BOOKMARKED_STORE title type sets the bookmarked flag and a fixed source
            // label; any other type passes false and null.
            null
        }
    )

}
