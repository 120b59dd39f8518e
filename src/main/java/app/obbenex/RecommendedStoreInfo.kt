package app.obbenex

import androidx.compose.runtime.Composable
import `is`.StoreInfoContent
import app.base.list.FilterRepositoryHolder
import brandi.response.BookMarkRoute.Seller

@Composable
fun RecommendedStoreInfo(
    listScope: FilterRepositoryHolder,
    viewModel : ObbeNexScreen,
    sellerListItem: Seller,
    storeIndex : Int,
) {
    // The more-info arrow and the titleListType label are set only when the screen's title type is
    // BOOKMARKED_STORE. Otherwise there is no arrow and the label is null.
    StoreInfoContent.renderStoreInfo(
        sellerListItem,
        storeIndex,
        variableText = "추천 스토어 신상",
        isVisibleMoreInfoArrow = viewModel.args.titleType ==
                ObbeNexETitleType.BOOKMARKED_STORE,
        listScope.listState,
        tmpIescape = viewModel.logParams(),
        null,
        false,
        titleListType = if (viewModel.args.titleType ==
            ObbeNexETitleType.BOOKMARKED_STORE) {
            "스토어신상_추천스토어"
        } else {
            null
        }
    )

}
