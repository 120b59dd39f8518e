/*
 * Handles each result of a product page request: a successful page appends its products to the
 * view model's list and updates whether more pages exist, and errors go to the view model's error
 * handler.
 */
package app.order

import app.base.ui.BaseMviViewModel
import app.model.ScreenStateResult
import brandi.response.CouponShopProductsData
import kotlinx.coroutines.flow.FlowCollector

class CouponShopBrandsProductsCollector (
    private val viewModel: PbCouponListViewModel
): FlowCollector<ScreenStateResult> {
    override suspend fun emit(value: ScreenStateResult) {
        val result = value
        val vm = viewModel
        if (result is ScreenStateResult.Success<*>) {
            val data = result.data as CouponShopProductsData?
            val products = data?.products
            if (products != null) {
                BaseMviViewModel.addAll(vm.state.products, products )
            }
            // Only an empty page stops paging; null data makes isEmpty false, so hasMore stays
            // true.
            val isEmpty = data?.products?.isEmpty() ?: false
            vm.setHasMore(!isEmpty)
        } else if (result is ScreenStateResult.Error) {
            vm.handleError(result, null)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
