/*
 * Handles a fragment result bundle by clearing the pager event. Unless the result is flagged
 * isResult, it then opens the review list on a tab chosen by startOnFirstTab.
 */
package app.ui.search

import android.os.Bundle
import app.base.ui.PagerScreenEventBase.PagerEventNone
import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationFragment

internal class ReviewTabNavigator(
    private val fragment: NotificationFragment,
    private val startOnFirstTab: Boolean,
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        // The none event is sent before the check, so it goes out even when navigation is skipped.
        fragment.viewModel.sendEvent(PagerEventNone.instance)
        // A missing isResult key reads as false, which leads to navigation.
        if (result.getBoolean("isResult", false)) return
        // True opens position 0 and false opens position 1; both branches set isTabSelectWhenEnter
        // to false.
        if (startOnFirstTab) {
            fragment.pushFragment(
                NavigationAction(
                    R.id.action_global_myReviewListFragment,
                    BundleWriter().apply {
                        bundle.putInt("position", 0)
                        bundle.putBoolean("isTabSelectWhenEnter", false)
                    }
                )
            )
        } else {
            fragment.pushFragment(
                NavigationAction(
                    R.id.action_global_myReviewListFragment,
                    BundleWriter().apply {
                        bundle.putInt("position", 1)
                        bundle.putBoolean("isTabSelectWhenEnter", false)
                    }
                )
            )
        }
    }
}
