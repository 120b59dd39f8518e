/*
 * Runs one of six callbacks on a single untyped target, chosen by kind. Each branch casts target,
 * and sometimes p, to the type it needs, so a kind paired with the wrong target throws
 * ClassCastException. Kind 0 returns the filter's selected category and kind 1 returns target
 * unchanged. Kind 2 returns null, and the remaining kinds run for their side effects and return
 * Unit.
 */
package app.page.best

import app.category2.CategoryEvent
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.MyReviewListFragment
import kr.co.quavorix.brandi_app.databinding.ActivityMyReviewListBinding

class ActionInvoker(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> (target as ProductFilter).categoryFilter.getSelectedCategory()
        1 -> target
        2 -> {
            // This only checks the target's type. The branch then returns null.
            target as CategoryEvent.CategoryChange.SetFragmentEvent
            null
        }
        3 -> {
            val idx = p as Int
            with(target as MyReviewListFragment) {
                // The index from p is applied only once. Clearing the flag means later calls leave
                // the pager on whatever tab the user chose.
                if (selectTabWhenEnter) {
                    (binding as ActivityMyReviewListBinding).fragmentViewPager.currentItem = idx
                    selectTabWhenEnter = false
                }
            }
            Unit
        }
        4 -> {
            val replaceAll = p as Boolean
            with(target as MainActivity) {
                if (replaceAll) {
                    // failures of the update request are swallowed
                    runCatching {
                        // The store's update info arrives at AppUpdateInfoListener, which starts the update.
                        registerTokenCallback()
                    }
                }
            }
            Unit
        }
        else -> {
            // Any kind outside 0 to 4 lands here. p must be the coupon map, and it is stored
            // before refreshPrice so that the recomputed price includes it.
            @Suppress("UNCHECKED_CAST")
            val map = p as HashMap<String, Any?>
            with(target as OrderFragment) {
                orderController.setUseCouponMap(map)
                refreshPrice()
            }
            Unit
        }
    }
}
