package kr.co.quavorix.brandi_app.app.base.epoxy.vp2_loop

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2.
 * The scrollable element is the first child of this host layout.
 */
class NestedScrollableHost(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Measured in pixels. A move must exceed this on either scaled axis before any decision is
     * made.
     */
    private val touchSlop = 1
    private var touchStartX = 0f
    private var touchStartY = 0f

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Finds the nearest ViewPager2 ancestor, not just the direct parent. When there is none,
     * interception is left unchanged.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canScroll(orientation: Int, delta: Float): Boolean {
        // The scroll direction is the opposite of the finger's movement. A finger moving right
        // (positive delta) asks whether the child can scroll toward its start, direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        var intercepted = false
        parentViewPager?.let { parent ->
            val orientation = parent.orientation

            // Early return if child can't scroll in same direction as parent
            if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) {
                return@let
            }

            // Block the parent from the first event, before the gesture's direction is known. MOVE
            // events make the real decision later.
            if (e.action == MotionEvent.ACTION_DOWN) {
                touchStartX = e.x
                touchStartY = e.y
                // Disallow parent to intercept touch events.
                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)

            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - touchStartX
                val dy = e.y - touchStartY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // movement along the pager's axis counts half
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else 0.5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True when the scaled move runs across the pager's axis. Example: a
                    // horizontal pager with dx 10 and dy 8 gives scaledDx 5 and scaledDy 8, so the
                    // gesture counts as perpendicular.
                    intercepted = when (isVpHorizontal == scaledDy > scaledDx) {
                        true -> {
                            // Gesture is perpendicular, allow all parents to intercept
                            false
                        }

                        false -> {
                            // Gesture is parallel, query child if movement in that direction is possible
                            if (canScroll(orientation, if (isVpHorizontal) dx else dy)) {
                                // Child can scroll, disallow all parents to intercept
                                true
                            } else {
                                // Child cannot scroll, allow all parents to intercept
                                false
                            }
                        }
                    }

                    this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(intercepted)
                }
            }
        }

        // Default behavior of event
        return super.onInterceptTouchEvent(e)
    }

}
