/*
 * Fetches the ad data for one product and writes it to the view model's productsAdLiveData; a
 * failure is only logged, and the LiveData keeps its previous value.
 */
package app.page.inquiry

import androidx.lifecycle.MutableLiveData
import app.model.Result
import logging.AppLogger
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel

/**
 * 제품 광고 조회 코루틴 클래스
 */
class ProductsAdCoroutine(
    private val viewModel: DetailViewModel,
    private val productId: String
) {

    /**
     * 제품 광고 조회 수행
     */
    suspend fun run() {
        val flow = viewModel.shopApi.getProductsAd(productId)
        // collectLatest cancels a still-running block when a newer result arrives, so only the
        // latest result is written.
        viewModel.filteredFlow(flow).collectLatest { result ->
            when (result) {
                is Result.Success<*> -> (viewModel.productsAdLiveData as MutableLiveData<Any?>).value = result.data
                is Result.Error -> AppLogger.w("v1/products/{product-id}/ad 실패")
            }
        }
    }
}
