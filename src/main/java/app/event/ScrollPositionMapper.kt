/*
 * Behaves differently for each type code. Code 0 sends the Int argument, or 0 for null, to the
 * activity as a count change. Code 1 gives a total count as text, and any other code returns a
 * sorted copy of the captured list.
 */
package app.event

import app.coupon.state.CouponListState
import app.store.coupon.CouponStatusComparator
import kr.co.quavorix.brandi_app.app.page.MainActivityViewModel
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment

class ScrollPositionMapper(private val type: Int, private val target: Any?) : (Any?) -> Any? {

    // The type selects which captured target and which mapping is used.
    override fun invoke(obj: Any?): Any? {
        return when (type) {
            0 -> {
                val count = obj as Int?
                (target as EventPageFragment).activityViewModel
                    .sendPageEvent(MainActivityViewModel.Event.CountChanged(count ?: 0))
                Unit
            }
            // Kotlin's toString on null yields "null", so a missing state or count gives that
            // text.
            1 -> (target as CouponListState?)?.countInfo?.totalCount.toString()
            else -> (target as List<Any?>).sortedWith(CouponStatusComparator())
        }
    }

}
