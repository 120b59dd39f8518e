/*
 * Posts a bulk coupon download and handles each result the request flow emits. On success, each
 * coupon in the succeeded list goes to the payback component. When an application instance exists,
 * each coupon is also reported to the event tracker. Two coroutines in the view model scope then
 * refresh the coupon count and the user's meta data. On error, the result goes to the view model's
 * server-data handler.
 */
package app.main.tracking

import brandi.tracking.EventTracker
import androidx.lifecycle.viewModelScope
import brandi.response.CouponModels.Coupon.CouponSale.DiscountType
import app.base.ui.BaseViewModel
import app.model.Result
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication

class PostCouponsMultipleDownload(
    private val viewModel: NoScreenRequestViewModel,
    private val body: JsonObject,
    private val downloadKey: String
) {
    suspend operator fun invoke() {
        viewModel.productListRepository.postCouponMultipleDownload(body).run {
            // collectLatest cancels the handling of an earlier result if a newer one arrives
            // before that handling finishes.
            viewModel.filteredFlow(BaseViewModel.handleFlowErrors(this, viewModel)).collectLatest {
                when (it) {
                    is Result.Success -> {
                        it.data?.let { data ->
                            data.data?.succeedCoupon?.forEach { coupon ->
                                val sale = coupon.sale
                                val couponName = coupon.name
                                val couponNo = coupon.couponNo
                                // Price coupons keep the raw amount, other coupons a rounded value
                                val couponPrice: String = if (sale?.discountType == DiscountType.PRICE) {
                                    (sale?.value ?: "").toString()
                                } else {
                                    // "%.0f" rounds to a whole number, so a value of 9.7 becomes
                                    // "10". A missing sale or value gives an empty string, as in
                                    // the price branch.
                                    sale?.value?.let { v -> String.format("%.0f", v) } ?: ""
                                }

                                viewModel.getPaybackComponent().onCouponDownloaded(
                                    couponNo,
                                    couponName,
                                    couponPrice,
                                    coupon.title
                                )

                                // Without an application instance only the tracker call is
                                // skipped; the payback report above has already run.
                                val current = RootApplication.instance
                                if (current != null) {
                                    EventTracker.trackCouponIssued(current, couponNo, couponName, coupon.couponId.toString())
                                }
                            }
                        }
                        // Both refreshes start after the loop, even when the response has no data.
                        // Separate launches keep either from waiting on the other. Passing true
                        // makes the count request report through errorState.
                        viewModel.viewModelScope.launch {
                            RequestCouponsCount(viewModel, true).execute()
                        }

                        viewModel.viewModelScope.launch {
                            RequestUsersSelfMeta(viewModel)()
                        }
                    }
                    is Result.Error -> {
                        // The label names this request in the shared error handling.
                        viewModel.handleServerData(it, "postCouponsMultipleDownload")
                    }
                }
            }
        }
    }
}
