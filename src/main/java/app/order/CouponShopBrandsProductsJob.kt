/*
 * Loads the next page of coupon shop products: the current list size, category code and sort key
 * build the request, and the product collector collects its result flow.
 */
package app.order

import kotlinx.coroutines.CoroutineScope

class CouponShopBrandsProductsJob(        private val viewModel: PbCouponListViewModel
): suspend (CoroutineScope) -> Unit {
     override suspend fun invoke(c: CoroutineScope) {
        val vm = viewModel
        val useCase = vm.couponUseCase
        val categoryCode = vm.categoryCode
        val selectedOrder = vm.state.products.get(vm)
        (vm.toResultFlow(vm.prepareRequest(
            useCase.getCouponShopBrandsProducts(
                selectedOrder.size, categoryCode, vm.state.sortType.get(vm).key
            )
        ))).collect(CouponShopBrandsProductsCollector(vm))
    }
}
