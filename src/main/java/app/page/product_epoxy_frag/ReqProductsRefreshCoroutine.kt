/*
 * Fetches the refresh response for productId and passes it through catchFlow, then filteredFlow.
 * It collects the results with collectLatest, which cancels handling of an older result when a
 * newer one arrives.
 */
package app.page.product_epoxy_frag

import app.model.Result
import brandi.response.BookMarkRoute
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel

/**
 * 상품 목록을 다시 요청하고, 성공 응답의 그룹 값을 뷰모델 상태에 반영한다.
 */
class ReqProductsRefreshCoroutine(private val context: ProductViewModel) {
    suspend operator fun invoke() {
        context.filteredFlow(context.catchFlow(context.shopApi.fetchSelfRefresh(context.productId)))
            .collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        // A null payload or a null group leaves orderGroupState unchanged, and
                        // Error results are ignored.
                        val routeData = result.data as BookMarkRoute?
                        val group = routeData?.orderModelGroup
                        if (group != null) context.orderGroupState.value = group
                    }

                    is Result.Error -> {}
                }
            }
    }
}
