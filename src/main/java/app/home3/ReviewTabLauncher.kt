/*
 * Turns a Bundle result into navigation from MyPageFragment to the my-review list. The tab to open
 * is fixed for each instance when it is built.
 */
package app.home3

import android.os.Bundle
import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageFragment

internal class ReviewTabLauncher(
    private val owner: MyPageFragment,
    private val useFirstTab: Boolean,
) : (Bundle) -> Unit {

    /**
     * The result listener body: it always sends the review-change event, and pushes the
     * my-review list only when isResult is not set. useFirstTab chooses position 0 (true) vs 1 (false).
     */
    override fun invoke(it: Bundle) {
        val f = owner
        // Sent before the isResult check, so it fires even when no navigation follows.
        f.activityViewModel.sendEvent(PageEvent.DeliveryEvent.ReviewChangeEvent.ReviewChangeEmpty)
        // A missing key reads as false, so a bundle without isResult also navigates.
        val result = it.getBoolean("isResult", false)
        if (!result) {
            if (useFirstTab) {
                val args = BundleWriter()
                args.bundle.putInt("position", 0)
                // This flag is false in both branches; the two branches differ only in the
                // position value.
                args.bundle.putBoolean("isTabSelectWhenEnter", false)
                f.pushFragment(
                    NavigationAction(
                        R.id.action_global_myReviewListFragment,
                        args = args
                    )
                )
            } else {
                val args = BundleWriter()
                args.bundle.putInt("position", 1)
                args.bundle.putBoolean("isTabSelectWhenEnter", false)
                f.pushFragment(
                    NavigationAction(
                        R.id.action_global_myReviewListFragment,
                        args = args
                    )
                )
            }
        }
    }
}
