/*
 * Reads its corner radii, colours, stroke and dash sizes from the styled attributes once, in init,
 * into plain fields. Each dispatchDraw then builds the rounded path and a GradientDrawable from
 * the current field values, clips the canvas to that path, paints the background and draws the
 * children on top. Only backgroundColor, strokeLineWidth and strokeLineColor ask for a redraw when
 * they are set.
 */
package kr.co.quavorix.brandi_app.app.view.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.launch.ResourceIds

/**
 * ConstraintLayout that paints its own rounded, optionally stroked or dashed background and clips
 * its children to the same shape, read from the same attributes as RoundTextView and RoundButton.
 */
class RoundLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Null until the first dispatchDraw, then replaced on every pass with the path for the current
     * size.
     */
    var path: Path? = null

    var roundLeftTop = 0f
    var roundRightTop = 0f
    var roundLeftBottom = 0f
    var roundRightBottom = 0f
    /**
     * A null colour is painted as white. postInvalidate lets this setter be called off the UI
     * thread.
     */
    var backgroundColor: Int? = null
        set(value) {
            field = value
            postInvalidate()
        }
    var strokeLineWidth = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    var strokeLineColor = Color.WHITE
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * The dash sizes and the corner radii have no redrawing setter, so changes to them show only
     * on the next draw.
     */
    var dashLineGap = 0f
    var dashLineWidth = 0f

    init {
        val b = context.obtainStyledAttributes(attrs, ResourceIds.toolbarAttrs)
        roundLeftTop = b.getDimensionPixelSize(8, 0).toFloat()
        roundRightTop = b.getDimensionPixelSize(11, 0).toFloat()
        roundLeftBottom = b.getDimensionPixelSize(6, 0).toFloat()
        roundRightBottom = b.getDimensionPixelSize(9, 0).toFloat()
        backgroundColor = b.getColor(0, Color.WHITE)
        strokeLineWidth = b.getDimensionPixelSize(13, 0).toFloat()
        strokeLineColor = b.getColor(12, Color.BLACK)
        dashLineWidth = b.getDimensionPixelSize(4, 0).toFloat()
        dashLineGap = b.getDimensionPixelSize(3, 0).toFloat()
        // A per-side radius overrides the two corner values on that side, and the all-corners
        // value overrides both. A zero leaves the earlier values alone: left side 8 and all 0 give
        // the left corners 8 and leave the right corners as read.
        val leftSide = b.getDimensionPixelSize(7, 0).toFloat()
        if (leftSide != 0f) {
            roundLeftTop = leftSide
            roundLeftBottom = leftSide
        }
        val rightSide = b.getDimensionPixelSize(10, 0).toFloat()
        if (rightSide != 0f) {
            roundRightTop = rightSide
            roundRightBottom = rightSide
        }
        val all = b.getDimensionPixelSize(5, 0).toFloat()
        if (all != 0f) {
            roundLeftTop = all
            roundLeftBottom = all
            roundRightTop = all
            roundRightBottom = all
        }
        b.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Holds an x,y pair for each corner, clockwise from top-left, as both addRoundRect and
        // cornerRadii expect.
        val radius = floatArrayOf(
            roundLeftTop, roundLeftTop, roundRightTop, roundRightTop,
            roundRightBottom, roundRightBottom, roundLeftBottom, roundLeftBottom
        )
        path = Path().apply {
            addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, Path.Direction.CW)
        }
        // The clip is set before anything is drawn, so the background and the children both stay
        // inside the rounded shape.
        path?.let { canvas.clipPath(it) }

        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadii = radius
        // A dash width of 0 makes the stroke a solid line.
        if (strokeLineWidth != 0f) {
            gradientDrawable.setStroke(strokeLineWidth.toInt(), strokeLineColor, dashLineWidth, dashLineGap)
        }
        gradientDrawable.setColor(backgroundColor ?: Color.WHITE)
        // Drawn under the children on each pass, so it follows the current size and colors.
        gradientDrawable.setBounds(0, 0, width, height)
        gradientDrawable.draw(canvas)
        // Called after the background is drawn, so the children are drawn over it.
        super.dispatchDraw(canvas)
    }
}
