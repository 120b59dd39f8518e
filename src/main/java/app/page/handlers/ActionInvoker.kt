/*
 * Picks one of three actions by kind: reading the size data out of a successful review result,
 * finishing a point credit on the point list screen, or rebuilding category items from the view
 * model's current state.
 */
package app.page.handlers

import app.category.ui2.MainCategoryViewModel
import kr.co.quavorix.brandi_app.app.page.point_frag.point.PointListFragment
import app.model.Result
import brandi.response.ReviewAdditionalInfoData
import util.showFragmentSnackbar

// Runs one of several callbacks, chosen by [kind], against [target].
class ActionInvoker(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Target and argument are cast to the types the chosen branch expects, so a mismatch
        // throws ClassCastException; every kind other than 0 and 1 takes the last branch.
        when (this.kind) {
            0 -> {
                val b = this.target as Result.Success<*>
                val c = p1 as ReviewAdditionalInfoData.DataBean
                // Null when the result holds no review info or that info has no data.
                val d = (b.data as ReviewAdditionalInfoData?)?.data
                return d
            }
            1 -> {
                val b = this.target as PointListFragment
                val s = p1 as String
                b.hideProgress()
                b.showFragmentSnackbar("포인트가 정상적으로 적립되었습니다.")
                b.onRefresh()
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
