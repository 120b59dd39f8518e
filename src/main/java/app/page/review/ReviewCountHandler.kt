package app.page.review

import kr.co.quavorix.brandi_app.app.page.PageEvent

/**
 * The review history tab's total count, handled as ReviewWriteFragment handles its writable count:
 * a changed count becomes the tab's reviewCount (its title) and is tracked, goes to the pager's
 * view model as totalPoints, which with the writable count decides its result, and the activity
 * hears a DeliveryStartEvent. An unchanged count does nothing.
 */
class ReviewCountHandler(private val fragment: ReviewListFragment2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val count = value as Int?
        if (fragment.reviewCount != count) {
            fragment.reviewCount = count
            fragment.printTracker()
            val viewModel = fragment.tabViewModel as PointDiffViewModel
            viewModel.totalPoints = count
            viewModel.updateResult()
            fragment.activityViewModel.sendPageEvent(PageEvent.DeliveryEvent.DeliveryStartEvent)
        }
    }
}
