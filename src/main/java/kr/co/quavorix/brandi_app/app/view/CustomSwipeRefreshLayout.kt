/*
 * A SwipeRefreshLayout that stops intercepting touches once a gesture turns horizontal, so
 * children that scroll sideways receive them. While such a drag is active, it also drops nested
 * scroll. The direction is fixed per gesture by comparing the distance from the DOWN point with
 * the system touch slop. The flags are reset on DOWN, UP and CANCEL.
 */
package kr.co.quavorix.brandi_app.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {

    private var initialTouchX = 0f
    private var initialTouchY = 0f

    /**
     * The minimum movement, in pixels, before a move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var isHorizontalDrag = false
    private var isVerticalDrag = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = ev.x
                initialTouchY = ev.y
                isHorizontalDrag = false
                isVerticalDrag = false
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = abs(ev.x - initialTouchX)
                val deltaY = abs(ev.y - initialTouchY)

                // Vertical is tested first and sticks unless the drag is already horizontal, so a
                // move past the slop on both axes counts as vertical. With a slop of 8, dx 10 and
                // dy 12 give vertical and fall through to super.
                if (!isHorizontalDrag && deltaY > touchSlop) {
                    isVerticalDrag = true
                }
                // Once the drag is horizontal, every later MOVE in the gesture returns false
                // without consulting super.
                if ((isHorizontalDrag || deltaX > touchSlop) && !isVerticalDrag) {
                    isHorizontalDrag = true
                    return false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isHorizontalDrag = false
                isVerticalDrag = false
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // While the horizontal flag is set, nested scroll from children is not passed to
        // SwipeRefreshLayout.
        if (isHorizontalDrag) {
            return
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
    }
}
