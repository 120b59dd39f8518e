package app.page.inquiry

import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.ProductListData
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel

/**
 * 추천 제품 조회 코루틴 클래스
 */
class RecommendProductsCoroutine(
    private val viewModel: DetailViewModel,
    private val productId: String,
    private val queryParams: SearchQueryBuilder
) {

    /**
     * 추천 제품 조회 수행
     */
    suspend fun run() {
        val flow = viewModel.shopApi.getRecommendProducts(productId, queryParams.hashMap())
        viewModel.filteredFlow(viewModel.catchFlow(flow)).collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    viewModel.recommendProductsLiveData.value = result.data
                    viewModel.setLoading(false)
                }
                is Result.Error -> {
                    // Observers still get an empty ProductListData on error instead of nothing.
                    // Loading is cleared in both branches, so a failed request also ends the
                    // loading state.
                    viewModel.recommendProductsLiveData.value = ProductListData()
                    viewModel.setLoading(false)
                }
            }
        }
    }
}
