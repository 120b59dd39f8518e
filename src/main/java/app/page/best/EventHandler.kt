/*
 * Runs one of five callbacks chosen by kind, casting the shared target and the argument p to the
 * types each branch expects. Kind 1 applies review-change events to a TotalReviewViewModel's list,
 * and kind 2 shows or hides a progress dialog. Kind 3 tests a product page for having no products,
 * and any kind above 3 handles the order screen's SMS result. A target or p of the wrong type
 * throws ClassCastException.
 */
package app.page.best

import brandi.response.ProductPage
import app.util.showFragmentSnackbar
import app.page.review.TotalReviewViewModel
import app.main.tracking.ReviewState
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.NoScreenRequestActivity
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

class EventHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // This only checks the target's type, and the branch always answers false.
            target as BestIntent.Action.VisibleRootCategoryTab
            false
        }

        1 -> {
            val dataBean = p as PageEvent
            with(target as TotalReviewViewModel) {
                when (dataBean) {
                    is PageEvent.DeliveryEvent.ReviewChangeEvent.ReviewChangeEmpty -> {
                        // Refresh runs only when loading is exactly false. A null value skips it
                        // as well.
                        if (loadingState.value == false) {
                            onRefresh()
                        }
                    }

                    is PageEvent.DeliveryEvent.ReviewChangeEvent.ChangeReview -> {
                        val type = dataBean.reviewState
                        val item = dataBean.changeReviewData
                        if (!arrayOf(type, item).contains(null)) {
                            type!!
                            item!!
                            val reviewList = totalReviews
                            // toMutableList builds a new list, so the assignment below gives
                            // observers a new instance. A null value starts from an empty list.
                            val list = reviewList.value?.toMutableList() ?: ArrayList()
                            val size = list.size
                            var i = 0
                            // Only the first review with a matching id changes: MODIFY replaces it
                            // in place, DELETE removes it, and break ends the scan.
                            while (i < size) {
                                val current = list[i]
                                if (current.id != item.id) {
                                    i++
                                    continue
                                }
                                when (type) {
                                    ReviewState.MODIFY -> list[i] = item
                                    ReviewState.DELETE -> list.remove(current)
                                }
                                break
                            }
                            // The list is set even when no id matched.
                            reviewList.value = list
                        }
                    }

                    else -> {}
                }
            }
            Unit
        }

        2 -> {
            // p must be a Pair whose first value is a Boolean. True shows the share progress text,
            // false dismisses it, and the second value is not read.
            with(target as NoScreenRequestActivity) {
                (p as Pair<*, *>).let { dp ->
                    if (dp.first as Boolean) showProgress(getString(R.string.share_progress)) else dismissProgress()
                }
            }
            Unit
        }

        // True when every seller's products are empty, or when there are no sellers.
        3 -> (target as ProductPage).data.sellers.map { it.seller?.allProducts.orEmpty() }.flatten().isEmpty()

        else -> {
            with(target as OrderFragment) {
                // Null or false does nothing. Only true shows the message and then restarts the
                // code timer (TimerReset).
                val orderCompleted = p as Boolean?
                if (orderCompleted == true) {
                    showFragmentSnackbar(
                        "인증번호를 발송했습니다.\n인증번호가 오지 않는 경우 정보를 다시 확인해 주세요."
                    )
                    orderController.parseOrdererCallback(OrderViewModel.OrdererSmsResult.TimerReset)
                }
            }
            Unit
        }
    }
}
