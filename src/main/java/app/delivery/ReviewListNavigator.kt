/*
 * Handles the result bundle of a screen opened from the delivery list, and opens the review list
 * screen when the result flag is not true.
 */
package app.delivery

import android.os.Bundle
import app.base2.NavigationAction
import app.bundle.BundleWriter
import kr.co.quavorix.brandi_app.app.page.delivery_frag.DeliveryListFragment

/**
 * Holds the flag and fragment given at creation; each call reads only the bundle it is passed.
 */
class ReviewListNavigator(
    private val isFirstSearch: Boolean,
    private val deliveryListFragment: DeliveryListFragment
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        with(DeliveryListFragment.DeliveryListNavigation) {
            // A missing isResult reads as false, so a bundle without that key also triggers
            // navigation.
            if (!result.getBoolean("isResult", false)) {
                // isFirstSearch selects position 0, otherwise position 1; both branches pass
                // isTabSelectWhenEnter as false.
                if (isFirstSearch) {
                    deliveryListFragment.pushFragment(
                        navFragmentContainer = NavigationAction(
                            resId = com.brandicorp.brandi3.R.id.action_global_myReviewListFragment,
                            args = BundleWriter().apply {
                                bundle.putInt("position", 0)
                                bundle.putBoolean("isTabSelectWhenEnter", false)
                            }
                        )
                    )
                } else {
                    deliveryListFragment.pushFragment(
                        navFragmentContainer = NavigationAction(
                            resId = com.brandicorp.brandi3.R.id.action_global_myReviewListFragment,
                            args = BundleWriter().apply {
                                bundle.putInt("position", 1)
                                bundle.putBoolean("isTabSelectWhenEnter", false)
                            }
                        )
                    )
                }
            }
        }
    }
}
