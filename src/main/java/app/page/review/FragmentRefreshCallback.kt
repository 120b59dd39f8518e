/*
 * Observer callback with two modes chosen by kind. For the review-write page it refreshes the list
 * when a review changed or became empty and isLoading is exactly false, so a null loading value
 * also skips it. For the order page it sends the cart count to the activity view model as a
 * CartCount event, using 0 for null.
 */
package app.page.review

import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

class FragmentRefreshCallback(
    private val target: BaseFragment<*, *>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ReviewWriteFragment
                val event = value as PageEvent.DeliveryEvent?
                if ((event is PageEvent.DeliveryEvent.ReviewChangeEvent.ChangeReview ||
                        event is PageEvent.DeliveryEvent.ReviewChangeEvent.ReviewChangeEmpty) &&
                    fragment.viewModel.isLoading.value == false
                ) {
                    fragment.onRefresh()
                }
            }
            else -> {
                val fragment = target as OrderFragment
                val count = value as Int?
                fragment.activityViewModel.sendEvent(
                    PageEvent.CountEvent.CartCount(count ?: 0),
                )
            }
        }
    }
}
