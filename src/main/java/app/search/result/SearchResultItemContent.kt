/*
 * Supplies the body of a lazy-list item for one group of products. The body can show two inline
 * sections under the group: a folder nudge and a row of similar products. Each section animates in
 * only when the product id it targets belongs to this group. That way each section appears under
 * the group that holds its product.
 */
package app.search.result

import analytics.payback.NavItem
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.product3.FooterContent
import app.productui.SimilarProductsSection
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen
import brandi.response.ProductListData

internal class SearchResultItemContent(
    private val screen: SearchResultScreen,
    private val products: List<ProductListData.ProductDataBean>,
    private val listState: b0.b2_2,
    private val actionCallback: LazyListState,
    private val screenName: String,
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        val context = screen
        with(context) {
            val folderData = viewModel.flows.productListForFolderNudge.value
            // Only the first folder entry's product id is checked. An empty folder list gives a
            // null id to compare against.
            AnimatedVisibility(
                visible = products.map { product -> product.id }.contains(folderData.firstOrNull()?.productIdForFolderNudge),
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                FolderNudgeContent(context = context, folderData = folderData)
            }

            val similarData = viewModel.flows.similarProductListWithProductId.value
            // Splits the value into the target product id and its similar-product list. A null
            // list is shown as empty below.
            val (productId, productListCopy) = similarData

            AnimatedVisibility(
                visible = products.map { product -> product.id }.contains(productId),
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                val isHorizontalAnimation = viewModel.flows.isHorizontalAnimation.value
                // This call sits in the composable body, so it runs on every composition of this
                // visible block rather than once per appearance.
                context.sendStoreEvent()
                // The header title, user id 8, footer image, screen name and unique header are
                // fixed here. Tapping a product saves its id and position through the screen.
                SimilarProductsSection(
                    productList = productListCopy.orEmpty(),
                    listState = listState,
                    actionCallback = actionCallback,
                    headerTitle = "방금 찜한 상품과 비슷한 상품이에요",
                    userId = 8,
                    isHorizontalAnimation = isHorizontalAnimation,
                    comeFromScreenName = screenName,
                    footerContent = FooterContent.Image,
                    pressedProduct = context::saveTryBookmarkProductIdAndPositionAtSimilarProduct,
                    element = NavItem.SearchResult,
                    uniqueHeader = "검색결과_방금찜한상품"
                )
            }
        }
    }
}
