package app.page.review

import kr.co.quavorix.brandi_app.app.page.PageEvent

/**
 * Page-event handler of the review history tab (ReviewListFragment2 observes the activity's page
 * events through it). Kind 0 reloads the tab's reviews when a review was written or changed
 * elsewhere, unless a load is running (isLoading true or still null), as FragmentRefreshCallback
 * does for the writable-review tab.
 */
class FilterStore(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ReviewListFragment2
                val event = value as? PageEvent.DeliveryEvent
                if ((event is PageEvent.DeliveryEvent.ReviewChangeEvent.ChangeReview ||
                        event is PageEvent.DeliveryEvent.ReviewChangeEvent.ReviewChangeEmpty) &&
                    fragment.viewModel.isLoading.value == false
                ) {
                    fragment.onRefresh()
                }
            }
        }
    }
}
