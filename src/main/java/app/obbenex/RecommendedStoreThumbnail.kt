package app.obbenex

import androidx.compose.runtime.Composable
import `is`.SellerItemsPreview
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
        actionModel = sellerListItem,
        is_salesQ90 = true,
        position = null,
        titleListType = viewModel.logParams(),
        titleListTypeEname = if(viewModel.args.titleType ==
                                ObbeNexETitleType.BOOKMARKED_STORE){
            "스토어신상_추천스토어"
        }else{
            null
        },
        isLeftDot = true,
        isProductListAndObbeNex = if(viewModel.args.titleType ==
                                ObbeNexETitleType.BOOKMARKED_STORE){
            true
        }else{
            false
        },
        listScope.listState,
        variableText = "storeThumbnail$storeIndex",
        sellerType = "추천 스토어 신상",
        ename= "스토어 신상"
    )
}
