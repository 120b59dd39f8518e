/*
 * Fetches up to 10 products similar to the given one, with rank-type set to review, and writes
 * them to similarProductsLiveData; errors are ignored, so the LiveData keeps its previous value.
 */
package app.page.inquiry

import androidx.lifecycle.MutableLiveData
import app.listing.query.SearchQueryBuilder
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel

/**
 * 유사 제품 검색 코루틴 클래스
 */
class SearchSimilarProductsCoroutine(
    private val viewModel: DetailViewModel,
    private val productId: String
) {

    /**
     * 유사 제품 검색 수행
     */
    suspend fun run() {
        val parameter = SearchQueryBuilder()
        parameter.putIntParam(10, "limit")
        parameter.putParam("rank-type", "review")
        val flow = viewModel.shopApi.getSimilarProducts(productId, parameter.hashMap())
        // Unlike the review request, this flow is not wrapped in catchFlow before filteredFlow.
        viewModel.filteredFlow(flow).collectLatest { result ->
            when (result) {
                is Result.Success -> (viewModel.similarProductsLiveData as MutableLiveData<Any?>).value = result.data
                is Result.Error -> {}
            }
        }
    }
}
