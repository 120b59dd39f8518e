// Stand-in for com.jaygoo.widget.RangeSeekBar, which no registry here serves. A small two-thumb
// range bar: a track from min to max, the chosen range between the left and right thumb, dragged by
// touch; each thumb shows its value above it while dragged unless its indicator is hidden.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Draws and drags a two-thumb range with sizes and colours fixed in code. The attribute set is
 * passed only to View, so this stub reads none of the bar's own styled attributes from the layout,
 * unlike the library, whose rsb_ attributes set the range, the mode and the colours. A bar
 * declared in XML here therefore starts at 0 to 100 until setRange is called.
 */
class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** One thumb of the bar. */
    inner class SeekBar internal constructor(var value: Float) {
        var isIndicatorShown = true
            private set

        fun hideIndicator() {
            isIndicatorShown = false
            invalidate()
        }
    }

    private val density = resources.displayMetrics.density
    private val thumbRadius = 12 * density
    private val trackHeight = 2 * density
    private val indicatorHeight = 20 * density

    var minValue = 0f
        private set
    var maxValue = 100f
        private set

    val leftSeekBar = SeekBar(minValue)
    val rightSeekBar = SeekBar(maxValue)

    private var listener: OnRangeChangedListener? = null
    private var dragged: SeekBar? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFD9D9D9.toInt() }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF222222.toInt() }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val thumbEdgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF222222.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 1 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF222222.toInt()
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    fun setRange(min: Float, max: Float) {
        require(max > min) { "max must be greater than min" }
        minValue = min
        maxValue = max
        // The thumbs are kept inside the new range without telling the listener.
        leftSeekBar.value = leftSeekBar.value.coerceIn(min, max)
        rightSeekBar.value = rightSeekBar.value.coerceIn(min, max)
        invalidate()
    }

    /** Moves both thumbs (kept within the range, left never past right) and tells the listener. */
    fun setProgress(leftValue: Float, rightValue: Float) {
        val left = leftValue.coerceIn(minValue, maxValue)
        val right = rightValue.coerceIn(minValue, maxValue)
        leftSeekBar.value = minOf(left, right)
        rightSeekBar.value = maxOf(left, right)
        invalidate()
        listener?.onRangeChanged(leftSeekBar.value, rightSeekBar.value, false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (indicatorHeight + 2 * thumbRadius).roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    private val trackLeft get() = paddingLeft + thumbRadius
    private val trackRight get() = width - paddingRight - thumbRadius
    private val centerY get() = paddingTop + indicatorHeight + thumbRadius

    private fun xOf(value: Float): Float =
        trackLeft + (trackRight - trackLeft) * (value - minValue) / (maxValue - minValue)

    private fun valueAt(x: Float): Float {
        val span = trackRight - trackLeft
        if (span <= 0f) return minValue
        return minValue + (maxValue - minValue) * ((x - trackLeft) / span).coerceIn(0f, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = centerY
        canvas.drawRect(trackLeft, y - trackHeight / 2, trackRight, y + trackHeight / 2, trackPaint)
        val leftX = xOf(leftSeekBar.value)
        val rightX = xOf(rightSeekBar.value)
        canvas.drawRect(leftX, y - trackHeight / 2, rightX, y + trackHeight / 2, rangePaint)
        for (bar in arrayOf(leftSeekBar, rightSeekBar)) {
            val x = xOf(bar.value)
            canvas.drawCircle(x, y, thumbRadius, thumbPaint)
            canvas.drawCircle(x, y, thumbRadius, thumbEdgePaint)
            if (bar === dragged && bar.isIndicatorShown) {
                canvas.drawText(bar.value.roundToInt().toString(), x, y - thumbRadius - 4 * density, textPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val leftDistance = abs(event.x - xOf(leftSeekBar.value))
                val rightDistance = abs(event.x - xOf(rightSeekBar.value))
                // On a tie (both thumbs at one place) the side of the touch decides.
                dragged = when {
                    leftDistance < rightDistance -> leftSeekBar
                    rightDistance < leftDistance -> rightSeekBar
                    event.x < xOf(leftSeekBar.value) -> leftSeekBar
                    else -> rightSeekBar
                }
                parent?.requestDisallowInterceptTouchEvent(true)
                moveDragged(event.x)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragged == null) return false
                moveDragged(event.x)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragged == null) return false
                dragged = null
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
                listener?.onStopTrackingTouch()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun moveDragged(x: Float) {
        val bar = dragged ?: return
        val value = valueAt(x)
        bar.value = if (bar === leftSeekBar) minOf(value, rightSeekBar.value) else maxOf(value, leftSeekBar.value)
        invalidate()
        listener?.onRangeChanged(leftSeekBar.value, rightSeekBar.value, true)
    }
}
