package app.page.best

import brandi.response.ProductPage
import app.message.DialogSnackbar
import app.page.review.TotalReviewViewModel
import app.review.ReviewChangeType
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.NoScreenRequestActivity
import kr.co.quavorix.brandi_app.app.page.PageEvents
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

/**
 * Which branch runs depends only on kind. Target and p are cast without checks, so a mismatched
 * pair throws ClassCastException.
 */
class EventHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 only checks the target's type and always returns false.
            target as BestIntent.Action.VisibleRootCategoryTab
            false
        }

        1 -> {
            val dataBean = p as PageEvents.Event
            with(target as TotalReviewViewModel) {
                when (dataBean) {
                    is PageEvents.Event.Review.Refresh -> {
                        // Refresh runs only when d() gives exactly false. A null value skips it as
                        // well.
                        if (viewModel.isRefreshing.d() == false) {
                            onRefresh()
                        }
                    }

                    is PageEvents.Event.Review.Changed -> {
                        val type = dataBean.type
                        val item = dataBean.review
                        // If either the type or the review is null, the list is left untouched.
                        if (!arrayOf(type, item).contains(null)) {
                            type!!
                            item!!
                            val reviewList = viewModel.reviewList
                            // The list is copied before editing. A null list value yields an empty
                            // list.
                            val list = reviewList.d()?.toMutableList() ?: ArrayList()
                            val size = list.size
                            var i = 0
                            // Only the first review with a matching id changes. The loop breaks
                            // right after, so removing inside the loop is safe.
                            while (i < size) {
                                val current = list[i]
                                if (current.id != item.id) {
                                    i++
                                    continue
                                }
                                when (type) {
                                    ReviewChangeType.UPDATE -> list[i] = item
                                    ReviewChangeType.DELETE -> list.remove(current)
                                }
                                break
                            }
                            // The list is handed to j even when no id matched.
                            reviewList.j(list)
                        }
                    }

                    else -> {}
                }
            }
            Unit
        }

        2 -> {
            with(target as NoScreenRequestActivity) {
                (p as Pair<*, *>).let { dp ->
                    if (dp.first as Boolean) showProgress(getString(R.string.share_progress)) else hideProgress()
                }
            }
            Unit
        }

        // True when every item's values are empty, or when there are no items.
        3 -> (target as ProductPage).content.items.map { it.values }.flatten().isEmpty()

        else -> {
            with(target as OrderFragment) {
                // Null or false does nothing. Only true shows the message and then reports
                // Ordered.
                val orderCompleted = p as Boolean?
                if (orderCompleted == true) {
                    DialogSnackbar.show(
                        this,
                        "인증번호를 발송했습니다.\n인증번호가 오지 않는 경우 정보를 다시 확인해 주세요."
                    )
                    orderController().parseOrdererCallback(OrderViewModel.OrderEvent.Ordered)
                }
            }
            Unit
        }
    }
}
