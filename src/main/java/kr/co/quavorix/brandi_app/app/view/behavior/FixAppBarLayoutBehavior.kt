/*
 * Adjusts the app bar's scroll behavior so that an unconsumed scroll of type 1 that hits either
 * end of the bar's offset range calls a(1) on a w_2 target. k runs the base class first and then
 * this check, while l skips the base class and runs only the check. stopFlingAtEdge keeps no state
 * and reads the offset from t() on each call.
 */
package kr.co.quavorix.brandi_app.app.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import c4.w_2
import com.google.android.material.appbar.AppBarLayout

class FixAppBarLayoutBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {
    override fun k(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.k(coordinatorLayout, abl, target, dxUnconsumed, dyUnconsumed, consumed, type)

        stopFlingAtEdge(dyUnconsumed, abl, target, type)
    }

    override fun l(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        dyUnconsumed: Int,
        type: Int
    ) {
        stopFlingAtEdge(dyUnconsumed, abl, target, type)
    }

    // Stops the target's nested scroll of type 1 once the app bar rests at its top or bottom edge.
    fun stopFlingAtEdge(dyUnconsumed: Int, abl: AppBarLayout, target: View, type: Int) {
        if (type == 1) {
            val currentScrollY = t()

            // Negative leftover must meet offset 0, and positive leftover must meet the full
            // negative range: with totalScrollRange 300, dyUnconsumed 15 matches at t() = -300 but
            // not at -120.
            if ((dyUnconsumed < 0 && currentScrollY == 0) ||
                (dyUnconsumed > 0 && currentScrollY == -abl.totalScrollRange)
            ) {
                if (target is w_2) {
                    target.a(1)
                }
            }
        }
    }

}
