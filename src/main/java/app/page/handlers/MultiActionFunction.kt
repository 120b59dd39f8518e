/*
 * Dispatches by kind to one of five callbacks: whether the review item is clothing, a call gated
 * on a Boolean value, posting a point count event, clearing the trash after a confirmed result, or
 * rebuilding category items from the view model's state.
 */
package app.page.handlers

import android.os.Bundle
import app.category.ui2.MainCategoryViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.point_frag.point.PointListFragment
import app.model.Result
import brandi.response.ReviewAdditionalInfoData
import app.product.compose.TrashEvent
import app.product.compose.TrashScreen

// Runs one of several callbacks, chosen by [kind], against [target].
class MultiActionFunction(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Each branch casts target and argument to its own types and throws ClassCastException on
        // a mismatch; kinds above 3 all take the last branch.
        when (this.kind) {
            0 -> {
                val b = this.target as Result.Success<*>
                p1 as Boolean
                val a = b.data as ReviewAdditionalInfoData?
                val data = a?.data
                // False when the result carries no data or no flag.
                return (data?.isCloth ?: false)
            }
            1 -> {
                val b = this.target as u0.g1_2<*>
                val c = p1 as p1.c_2
                // The target's value must be a Boolean; when it is false the argument is left
                // untouched.
                if (b.value as Boolean) {
                    c.Y0()
                }
                return Unit
            }
            2 -> {
                val b = this.target as PointListFragment
                val integer = p1 as Int?
                b.activityViewModel.onPageEvent(PageEvent.CountEvent.Point(integer?.toLong() ?: 0L))
                return Unit
            }
            3 -> {
                val b = this.target as TrashScreen
                val bundle = p1 as Bundle
                // A bundle without the isResult key reads as false, so the trash is cleared only
                // on an explicit true.
                if (bundle.getBoolean("isResult", false)) {
                    b.viewModel.sendEvent(TrashEvent.TrashItemEvent.ClearAllTrash)
                }
                return Unit
            }
            else -> {
                val b = this.target as MainCategoryViewModel
                val list = p1 as List<*>
                return b.toCategoryItems(b.currentState().categoryData().categories())
            }
        }
    }
}
