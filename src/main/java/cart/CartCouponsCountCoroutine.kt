/*
 * Works as a suspend block over a scope it does not use: the count flow from deliveryApi passes
 * through the view model's systemError extension and then collectLatest, and only a success
 * carrying a non-null count turns into a CouponCountEvent effect.
 */
package cart

import app.model.Result
import brandi.response.AlarmCountResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Reads the member's coupon count (GET coupons/count) and passes it to the screen. Errors are
 * dropped.
 */
class CartCouponsCountCoroutine(
    private val viewModel: CartViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.deliveryApi.getCouponCount() as Flow<Any?>
        with(viewModel) { response.systemError() }
            .collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        // The data is cast to the count response; a null response, null data or
                        // null count sends no effect.
                        val countResponse = result.data as AlarmCountResponse?
                        countResponse?.let {
                            it.data?.couponCount?.let { count -> viewModel.sendEffect(CartEvent.CouponEvent.CouponCountEvent(count)) }
                        }
                    }

                    is Result.Error -> Unit
                }
            }
    }
}
