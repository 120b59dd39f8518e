/*
 * Requests products together with their total count, using the loaded list size, category code and
 * selected sort key, and hands each result to the count-aware collector, which replaces rather
 * than appends.
 */
package app.order

import kotlinx.coroutines.CoroutineScope

class CouponShopBrandsWithCountJob (
    private val viewModel: PbCouponListViewModel
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(c: CoroutineScope) {
        val vm = viewModel
        val state = vm.state
        val useCase = vm.couponUseCase
        val categoryCode = vm.categoryCode
        val selectedOrder = state.products.get(vm)
        (vm.toResultFlow(vm.prepareRequest(
            useCase.getCouponShopBrandsProductsWithCount(
                selectedOrder.size,
                categoryCode,
                state.sortType.get(vm).key
            )
        ))).collect(CouponShopBrandsWithCountCollector(vm))
    }
}
