/*
 * On every ACTION_DOWN reaching the app bar, aborts any OverScroller animation held in a field of
 * a base behavior class, then hands the event to the base handling unchanged. The field is looked
 * up by reflection: first a field named scroller three superclasses up, otherwise mScroller two
 * levels up. Any reflection failure is printed, and the touch still proceeds to super.g.
 */
package kr.co.quavorix.brandi_app.app.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FixScrollShakeBehavior : AppBarLayout.Behavior {

    override fun g(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // On touch down, abort the base behavior's scroller, looked up by reflection.
            var mScroller: Any? = null
            try {
                var fieldScroller =
                    try {
                        // getDeclaredField searches only the class it is called on, so the depth
                        // must match exactly. A miss here falls back to mScroller, and a miss
                        // there lands in the outer catch.
                        FixScrollShakeBehavior::class.java.superclass?.superclass?.superclass?.getDeclaredField("scroller")
                    } catch (e: NoSuchFieldException) {
                        null
                    }
                if (fieldScroller == null) {
                    fieldScroller = FixScrollShakeBehavior::class.java.superclass?.superclass?.getDeclaredField("mScroller")
                }
                fieldScroller?.apply { isAccessible = true }

                mScroller = fieldScroller?.let { it[this] }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (mScroller is OverScroller) {
                (mScroller as OverScroller).abortAnimation()
            }
        }
        return super.g(parent, child, ev)
    }

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
