/*
 * A RecyclerView that intercepts touch only in a direction its layout manager can scroll, so a
 * drag across its scroll axis stays with child views. addOnScrollListener and
 * removeOnScrollListener also update scrollListeners, including for the ScrollStateListener added
 * in init. When isTouchDownSuppressed is set, each DOWN is passed to RecyclerView's interception
 * as an UP.
 */
package kr.co.quavorix.brandi_app.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import app.eventweb.ScrollStateListener

/**
 * 커스텀 RecyclerView
 */
class OrientationAwareRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {
    @JvmField
    var isOrientationLocked: Boolean = false

    /**
     * Keeps listeners in the order they were added; a listener added twice is stored twice, and a
     * removal deletes only the first match.
     */
    val scrollListeners: ArrayList<OnScrollListener?> = ArrayList<OnScrollListener?>()

    val SCROLL_DELAY_MILLIS: Long = 500
    var initialTouchX: Float = 0f
    var initialTouchY: Float = 0f

    @JvmField
    var isTouchDownSuppressed: Boolean = false

    companion object {
        const val DEFAULT_ORIENTATION = 0
    }

    init {
        /** 스크롤 상태 리스너 등록 */
        addOnScrollListener(ScrollStateListener(this))
    }

    override fun removeOnScrollListener(listener: OnScrollListener) {
        scrollListeners.remove(listener)
        super.removeOnScrollListener(listener)
    }

    /**
     * 스크롤 리스너 추가
     * @param listener OnScrollListener
     */
    override fun addOnScrollListener(listener: OnScrollListener) {
        scrollListeners.add(listener)
        super.addOnScrollListener(listener)
    }


    /**
     * initialTouchX와 initialTouchY 변수를 설정하여 초기 접촉 좌표를 저장
     * 이동 방향으로 스크롤할 수 없는 경우 false를 반환
     * [MotionEvent.ACTION_DOWN]: 초기 좌표를 저장하고, isTouchDownSuppressed인 경우 ACTION_UP으로 바꾼 이벤트를 전달한다.
     * [MotionEvent.ACTION_MOVE]: 수평/수직 이동 방향을 판별하고 그 방향으로 스크롤할 수 없으면 intercept 하지 않는다.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Without a layout manager, the direction cannot be checked, so the default behaviour
        // applies.
        val layoutManager: LayoutManager = layoutManager ?: return super.onInterceptTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = e.x
                initialTouchY = e.y
                if (isTouchDownSuppressed) {
                    // A copy of the event has its action changed and is recycled in finally, even
                    // if super throws; the original event is left untouched and its coordinates
                    // are still recorded above.
                    val upEvent = MotionEvent.obtain(e)
                    upEvent.action = MotionEvent.ACTION_UP
                    try {
                        return super.onInterceptTouchEvent(upEvent)
                    } finally {
                        upEvent.recycle()
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val currentTouchX: Float = e.x
                val currentTouchY: Float = e.y
                val xDiff = abs(currentTouchX - initialTouchX)
                val yDiff = abs(currentTouchY - initialTouchY)
                // The axis with the larger movement decides, and a tie counts as horizontal. With
                // dx 30 and dy 10 on a vertical-only layout manager, canScrollHorizontally is
                // false, so the event is not intercepted.
                val isOrientationForEvent = if (yDiff > xDiff) {
                    layoutManager.canScrollVertically()
                } else {
                    layoutManager.canScrollHorizontally()
                }

                return if (isOrientationForEvent) {
                    super.onInterceptTouchEvent(e)
                } else {
                    // This inner return leaves the whole method with false.
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
