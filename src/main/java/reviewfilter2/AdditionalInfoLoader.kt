/*
 * Loads the product's additional review info and turns it into review filter categories for
 * ReviewFilterViewModel. load builds a query holding only the product id and fetches a flow from
 * the view model's repository. It passes that flow through the view model's catchFlow and then
 * filteredFlow before collecting it. A success fills a new ReviewCategoryFilterTypeItem, publishes
 * it and calls onVisibilityChanged(false), while an error goes to handleServerData.
 */
package reviewfilter2

import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.ReviewAdditionalInfoData
import kotlinx.coroutines.flow.Flow
import reviewfilter.ReviewCategoryFilterTypeItem

class AdditionalInfoLoader(
    private val viewModel: ReviewFilterViewModel,
) {
    /**
     * Suspends until the flow completes, and every success replaces filterTypeItem.
     */
    suspend fun load() {
        val filters = SearchQueryBuilder().apply {
            putParam(PRODUCT_ID, viewModel.productId)
        }

        val flow = viewModel.repository.getReviewsAdditionalInfo(filters.params) as Flow<Result<ReviewAdditionalInfoData>>
        val flowCatch = viewModel.catchFlow(flow)
        val flowFilter = viewModel.filteredFlow(flowCatch)

        flowFilter.collect { result ->
            when (result) {
                is Result.Success -> {
                    val item = ReviewCategoryFilterTypeItem()

                    // When the response or its inner data is null, the item keeps its default
                    // lists and is still published.
                    result.data?.data?.let { data ->
                        ReviewCategoryFilterTypeItem.replaceSizes(
                            item.shirtSizes,
                            data.shirt_size,
                        )
                        ReviewCategoryFilterTypeItem.replaceSizes(
                            item.pantsSizes,
                            data.pants_size,
                        )
                        ReviewCategoryFilterTypeItem.replaceSizes(
                            item.shoesSizes,
                            data.shoes_size,
                        )
                        ReviewCategoryFilterTypeItem.replaceSizes(
                            item.wearingSensations,
                            data.wearing_sensations,
                        )
                    }

                    viewModel.filterTypeItem.value = item

                    viewModel.onVisibilityChanged(false)
                }

                is Result.Error -> viewModel.handleServerData(result, "getReviewsAdditionalInfo")
            }
        }
    }

    companion object {
        private const val PRODUCT_ID = "product-id"
    }
}
