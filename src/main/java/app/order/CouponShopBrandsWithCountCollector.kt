/*
 * Handles the response that carries both a total count and products: on success it replaces the
 * total count and the product list in state, then sets hasMore from whether the list is non-empty,
 * and errors go to the view model's error handler.
 */
package app.order

import brandi.response.CouponShopBrandsProductsDto
import app.model.ScreenStateResult
import kotlinx.coroutines.flow.FlowCollector

class CouponShopBrandsWithCountCollector (
    private val viewModel: PbCouponListViewModel
): FlowCollector<ScreenStateResult> {
    override suspend fun emit(value: ScreenStateResult) {

        val result = value
        val vm = viewModel
        val state = vm.state
        if (result is ScreenStateResult.Success<*>) {
            val data = result.data as CouponShopBrandsProductsDto?
            val productList = data?.data

            if (productList != null) {
                vm.sendState(
                    state.totalCount,
                    ProfileEditResultHandler(0, productList)
                )

                vm.sendState(
                    state.products,
                    ProfileEditResultSaver(0, productList)
                )
            }
            // Reads the list back from state, so with null data hasMore reflects whatever list was
            // already held.
            vm.setHasMore(state.products.get(vm).isNotEmpty())
        } else if (result is ScreenStateResult.Error) {
            vm.handleError(result, null)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
