/*
 * Loads the order's coupons and hands the result to the sub view model. The API flow is wrapped by
 * catchFlow and then filteredFlow before it is collected. A success passes its data, possibly
 * null, to applyCouponSelection, and an error goes to handleServerData tagged
 * requestGetOrdersCoupons. The call suspends until the flow completes.
 */
package app.order2

import app.model.Result
import brandi.response.OrdersCouponsData

suspend fun getOrdersCouponsCoroutine(
    subViewModel: OrderCouponSubViewModel,
    status: String,
    paging: String,
    order: String,
    selectFirst: Boolean
) {
    subViewModel.filteredFlow(
        subViewModel.catchFlow(
            subViewModel.scope.getOrdersCoupons(
                "order", status, paging, order
            )
        )
    ).collect { response ->
        when (response) {
            is Result.Success<*> -> {
                val ordersCoupons = response.data as OrdersCouponsData?
                val data = ordersCoupons?.data
                subViewModel.applyCouponSelection(selectFirst, data)
            }
            is Result.Error -> subViewModel.handleServerData(response, "requestGetOrdersCoupons")
        }
    }
}
