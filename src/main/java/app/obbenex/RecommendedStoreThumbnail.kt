/*
 * Renders one recommended store's product preview through SellerItemsPreview.renderSellerItems. It
 * passes the screen's events, the shared list state and fixed Korean labels, and storeIndex feeds
 * only the visibility key string.
 */
package app.obbenex

import androidx.compose.runtime.Composable
import app.shop.actions.SellerItemsPreview
import app.base.list.FilterRepositoryHolder
import brandi.response.BookMarkRoute.Seller

@Composable
fun RecommendedStoreThumbnail(
    viewModel : ObbeNexScreen,
    storeIndex: Int,
    listScope: FilterRepositoryHolder,
    sellerListItem: Seller,
) {
    // The same BOOKMARKED_STORE check sets both titleListTypeEname and
    // isProductListAndObbeNex. variableText repeats the "storeThumbnail$index" key format
    // used for this item in StoreListBuilder.
    SellerItemsPreview.renderSellerItems(
        sellerListItem,
        true,
        null,
        viewModel.getEvents(),
        if(viewModel.args.titleType ==
                                ObbeNexETitleType.BOOKMARKED_STORE){
            "스토어신상_추천스토어"
        }else{
            // Any title type other than BOOKMARKED_STORE leaves this source argument null.
            null
        },
        true,
        if(viewModel.args.titleType ==
                                ObbeNexETitleType.BOOKMARKED_STORE){
            true
        }else{
            false
        },
        listScope.listState,
        "storeThumbnail$storeIndex",
        "추천 스토어 신상",
        "스토어 신상"
    )
}
