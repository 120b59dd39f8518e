package app.product3

import analytics.payback.NavItem
import androidx.compose.foundation.lazy.LazyListState
import app.navigation.ProductEvent2
import app.proto.NonBlankText
import brandi.response.ProductListData

/**
 * The product card's list context for tracking and navigation: the caller's, or the product id
 * alone, in either case tagged with the screen it is shown on when the caller left that out.
 */
private fun NavItem.referralFor(product: ProductListData.ProductDataBean, tracking: NonBlankText?): NonBlankText =
    (tracking ?: NonBlankText(product.id)).also { if (it.item == null) it.item = this }

/**
 * Reports that the product card came into view on this screen ("노출"), with the card's list
 * context and, for a search result list, the search word.
 */
fun NavItem.onProductImpression(
    product: ProductListData.ProductDataBean,
    tracking: NonBlankText?,
    searchWord: String?,
) {
    ProductEvent2.SendProductEvent(product, referralFor(product, tracking), "노출", null, searchWord).sendEvent()
}

/**
 * Opens the product from its card: reports the page move, opens the product page with the
 * card's list context, then hands the product, the card's key and its list to onSearchSimilar,
 * which lets the screen load the product's similar products under the card.
 */
fun NavItem.onProductClick(
    product: ProductListData.ProductDataBean,
    onSearchSimilar: ((ProductListData.ProductDataBean, String, LazyListState) -> Unit)?,
    tracking: NonBlankText?,
    searchWord: String?,
    columnKey: String,
    listState: LazyListState,
) {
    val referral = referralFor(product, tracking)
    ProductEvent2.SendProductEvent(product, referral, "페이지 이동", null, searchWord).sendEvent()
    ProductEvent2.GoToProductPositionEvent(referral, null).sendEvent()
    onSearchSimilar?.invoke(product, columnKey, listState)
}
