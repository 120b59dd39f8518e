/*
 * Picks one of four callbacks by kind: target cast to a list, the element of a Ref holder, a data
 * bean's product ids, or, for any other kind, a rebuild of the request fragment controller's
 * model.
 */
package app.coupon

import app.dialog.filter.NudgeType
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment
import brandi.response.ProductListWithIdList

// kind selects which callback this instance runs
class ModifyStateHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> target as List<*>
        1 -> (target as Ref.ObjectRef<*>).element as NudgeType?

        2 -> (target as ProductListWithIdList.DataBean).productIds
        else -> {
            val enabled = p1 as Boolean
            (target as RequestModifyFragment).controller.requestModelBuild()
        }
    }
}
