/*
 * Requests the first page of a product's reviews with a query built from the pager view model's
 * filter state, tab type and filter; on success it sets isCloth, stores the response in
 * couponState and clears loading, otherwise handleError runs.
 */
package app.page.inquiry

import app.listing.query.SearchQueryBuilder
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.ProductsReviewsDataWithTabType
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.PagerViewModel

/**
 * 리뷰 데이터 요청 코루틴 클래스
 */
class RequestReviewDataCoroutine(
    private val viewModel: PagerViewModel,
    private val productId: String
) {

    /**
     * 리뷰 데이터 요청 수행
     */
    suspend fun run() {
        val parameter = SearchQueryBuilder(viewModel.filterState.value)
        parameter.putParam("tab-type", viewModel.tabType.value)
        parameter.putIntParam(5, "limit")

        // When no filter is set, the query goes out without filter parameters.
        viewModel.filter.value?.putFilterParams(parameter)

        // reviews api 요청
        viewModel.apply {
            val flow = shopApi.getProductsReviewsFirst(
                productId,
                parameter.hashMap()
            )

            viewModel.filteredFlow(viewModel.catchFlow(flow)).collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        // A null response leaves isCloth false and still sets couponState to null.
                        val it = result.data as ProductsReviewsDataWithTabType?
                        isCloth = it?.data?.isCloth ?: false
                        couponState.value = it
                        setLoading(false)
                    }
                    is Result.Error -> viewModel.handleError(result, "requestReviewData")
                }
            }
        }
    }
}
