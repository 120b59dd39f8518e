/*
 * Handles two unrelated callbacks, chosen by kind. Kind 0 runs after a review is deleted: it shows
 * a snackbar on the owning ReviewListFragment2 and sends a DELETE ReviewChangeEvent carrying the
 * review through the activity view model. Any other kind runs when order data arrives on an
 * OrderFragment. It stores the data and refreshes the coupon UI. Signed-in users also get a coupon
 * request or a cleared selection. It then sends an "orderform_view" event listing the ordered
 * product ids and finally calls printTracker. The owner and the argument must match the kind, or
 * the casts throw ClassCastException.
 */
package app.page.review

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.main.tracking.ReviewState
import app.base2.BaseFragment
import analytics.event.AnalyticsEvent
import analytics.event.EventBatch
import app.inapp.BluxSdk
import app.order2.getOrdersCouponsCoroutine
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import brandi.response.DeliveryBeans
import brandi.response.UsersReviewsIsFirstData
import brandi.tracking.EventTracker
import app.util.showFragmentSnackbar

/**
 * The kind is fixed at construction. ReviewListFragment2 builds this with kind 0 to observe
 * deletedReview.
 */
class OrderFormCallback : Function1<Any?, Any?> {

    constructor(owner: BaseFragment<*, *>, kind: Int) : super() {
        this.kind = kind
        this.owner = owner
    }

    val owner: BaseFragment<*, *>
    val kind: Int

    override fun invoke(it: Any?): Any? {

        return when (kind) {
            0 -> {
                // This is a non-null cast, so a null review throws here before any snackbar
                // appears.
                val reviewData = it as UsersReviewsIsFirstData.DataBean.ReviewsBean
                val fragmentReview = owner as ReviewListFragment2
                fragmentReview.showFragmentSnackbar("리뷰가 삭제되었습니다.")
                fragmentReview.activityViewModel.sendEvent(PageEvent.DeliveryEvent.ReviewChangeEvent.ChangeReview(ReviewState.DELETE, reviewData))
                Unit
            }

            else -> {
                // This is a nullable cast, so null order data is accepted and flows through the
                // null checks below.
                val cartData = it as DeliveryBeans.DataEntity?
                val fragment = owner as OrderFragment

                fragment.orderController.setOrderTemporaryData(cartData)
                fragment.updateCouponUi()

                // Guests skip the coupon step entirely, but the analytics and printTracker below
                // still run for them.
                if (!fragment.isGuest()) {
                    val viewModel = fragment.secondaryViewModel
                    // The coupon request names the ordered products, their quantities and
                    // delivery codes; a loaded sheet starts with the best coupons picked.
                    val productList = true
                    val couponId = fragment.productIds
                    val delivery = fragment.productQtyForCoupon
                    val checkoutId = fragment.deliveryCode

                    // The view model gets the order data even when it is null, and before any
                    // coupon request starts.
                    viewModel.orderData = cartData

                    // The request is made only if all four values are non-null. If any is missing,
                    // applyCouponSelection(false, null) runs instead. The coroutine belongs to
                    // viewModelScope, so it is cancelled when that view model is cleared.
                    if (cartData != null && couponId != null && delivery != null && checkoutId != null) {
                        viewModel.viewModelScope.launch {
                            getOrdersCouponsCoroutine(viewModel, couponId, delivery, checkoutId, productList)
                        }
                    } else {
                        viewModel.applyCouponSelection(false, null)
                    }
                }

                // Null order data or null cartGroups skip the analytics event, but printTracker
                // still runs.
                val groups = cartData?.cartGroups
                if (groups != null) {
                    // LinkedHashSet drops duplicates but keeps first-seen order. For example, ids
                    // A, B, A across groups yield [A, B]. Products with a null id are skipped.
                    val productIds = LinkedHashSet<String>()

                    for (group in groups) {
                        val productGroups = group.productGroups
                        for (productGroup in productGroups) {
                            val products = productGroup.products
                            for (p in products) {
                                p.productId?.let { productIds.add(it) }
                            }
                        }
                    }

                    // The tracker is only constructed; the context is fetched but not used
                    EventTracker()
                    fragment.requireContext()
                    val productInfo = productIds.toList()
                    Log.d("AppBlux", "🔵 [orderformView] $productInfo")

                    // "orderform_view" event carrying the ordered product ids
                    val items = ArrayList<Any?>()
                    val properties = mapOf("order_items" to productInfo)
                    val request = EventBatch()
                    val events = request.events
                    val event = AnalyticsEvent("orderform_view")
                    event.customProperties = properties
                    event.setItems(items)
                    events.add(event)
                    // The batch holds exactly one event.
                    BluxSdk.sendEvents(request)
                }

                // Reached on every path of this branch, including guests and missing data.
                fragment.printTracker()
                Unit
            }
        }
    }
}
