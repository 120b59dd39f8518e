/*
 * Fetches up to 10 review-ranked similar products for a keyword and shows them as a nudge row at a
 * list position. Each result becomes SimilarProductData. Results without an id or products are
 * dropped without touching state. Otherwise it clears the folder-nudge and recommended lists,
 * chooses whether to animate, stores the new data and position, hides the keyboard and scrolls to
 * the row. It uses collect rather than collectLatest, so each emission runs to the end, including
 * its delays.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.home.clearProductList
import app.home.SimilarProductData
import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.ui.ScreenMetrics

class SimilarProductsCoroutine(
    private val viewModel: SearchResultViewModel,
    private val keyword: String,
    private val position: Int,
    private val withDelay: Boolean,
) {
    suspend operator fun invoke() {
        val param = SearchQueryBuilder().apply {
            putIntParam(10, "limit")
            putParam("rank-type", "review")
        }
        viewModel.filteredFlow(
            viewModel.repository.getSimilarProducts(keyword, param.params)
        ).collect { result ->
            val similarProductData = when (result) {
                is Result.Success -> SimilarProductData(keyword, result.data?.data)
                is Result.Error -> SimilarProductData("", null)
            }

            // This skips results that have no recommend id or no products, and it leaves every
            // flow as it was.
            if (similarProductData.recommendProductId.isEmpty() || similarProductData.productList.isNullOrEmpty()) {
                return@collect
            }

            viewModel.updateList(viewModel.flows.productListForFolderNudge, clearProductList)

            viewModel.updateState(viewModel.flows.recommendProductList) { emptyList() }

            // Animate only when similar products are already shown at the same position.
            val existing = viewModel.flows.similarProductListWithProductId.get(viewModel)
            // The existing row is read before it is overwritten below, so this compares against
            // the previous row. For example, a row shown at position 4 followed by a new call for
            // 4 gives true; a call for 7 gives false.
            val isHorizontalAnimation = !existing.recommendProductId.isEmpty() &&
                !existing.productList.isNullOrEmpty() &&
                viewModel.flows.lastNudgeIndex.get(viewModel) == position
            viewModel.updateState(viewModel.flows.isHorizontalAnimation) { isHorizontalAnimation }

            viewModel.updateState(viewModel.flows.similarProductListWithProductId) { similarProductData }
            // New similar products in the row already shown start from its first product.
            if (isHorizontalAnimation) viewModel.sendEffect(SearchResultEffect.ScrollSimilarProductsToStart)
            // The position is stored after the comparison, so the next call compares against this
            // one.
            viewModel.updateState(viewModel.flows.lastNudgeIndex) { position }
            viewModel.sendEffect(ResultEffect.HideKeyboard)
            if (withDelay) {
                kotlinx.coroutines.delay(100L)
            }
            // Negative offset scrolls the item a little below the top edge.
            val pixelsToMove = -ScreenMetrics.dpToPx(36f)
            viewModel.sendEffect(ResultEffect.ScrollToItem(position, pixelsToMove))

            // Only an animated update keeps the flag true, for one second, before clearing it. A
            // non-animated update has already set it to false above.
            if (!isHorizontalAnimation) return@collect
            kotlinx.coroutines.delay(1000L)
            viewModel.updateState(viewModel.flows.isHorizontalAnimation) { false }
        }
    }
}
