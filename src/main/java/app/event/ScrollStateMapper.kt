/*
 * Behaves differently for each type code. Code 0 scrolls the event page only for a pager next
 * event, code 1 gives a count as text, and other codes return the target list.
 */
package app.event

import app.base.ui.PagerScreenEventBase
import app.coupon.state.CouponListState
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment

class ScrollStateMapper(private val type: Int, private val target: Any?) : (Any?) -> Any? {

    // The type selects which captured target and which mapping is used.
    override fun invoke(obj: Any?): Any? {
        return when (type) {
            0 -> {
                val fragment = target as EventPageFragment
                if (obj is PagerScreenEventBase.PagerEventNext) {
                    fragment.scrollToPosition(obj.position)
                }
                Unit
            }
            // A missing state or count yields the text "null".
            1 -> (target as CouponListState?)?.countInfo?.count.toString()
            else -> target as List<*>
        }
    }

}
