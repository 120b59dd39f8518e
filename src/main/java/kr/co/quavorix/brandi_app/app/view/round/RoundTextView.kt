/*
 * Draws a text view whose four corners have separately set radii, filled with one background color
 * and optionally edged with a dashed stroke. XML attributes and property setters supply the
 * values, and each setter repaints. Every dispatchDraw rebuilds a rounded Path, clips the canvas
 * to it, and installs a fresh GradientDrawable background with matching corners. The outline
 * provider reads the same path later.
 */
package kr.co.quavorix.brandi_app.app.view.round

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import app.launch.ResourceIds

class RoundTextView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {

    /**
     * Replaced on every dispatchDraw and read later by the outline provider.
     */
    var path: Path? = null

    @Suppress("unused")
    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
    }

    @Suppress("unused")
    override fun setTranslationZ(translationZ: Float) {
        super.setTranslationZ(translationZ)
    }

    @Suppress("unused")
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    var roundLeftTop = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    var roundRightTop = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    var roundLeftBottom = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    var roundRightBottom = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * A nonzero value copies into both left corners. Zero leaves them untouched, so clearing a
     * side does not clear its corners.
     */
    var roundLeftSide = 0f
        set(value) {
            field = value
            if (value != 0f) {
                roundLeftTop = value
                roundLeftBottom = field
            }
            postInvalidate()
        }
    var roundRightSide = 0f
        set(value) {
            field = value
            if (value != 0f) {
                roundRightTop = value
                roundRightBottom = field
            }
            postInvalidate()
        }
    /**
     * Fans out through both side setters, so a nonzero value sets all four corners. Example: 6
     * makes every radius 6.
     */
    var roundAll = 0f
        set(value) {
            field = value
            if (value != 0f) {
                roundLeftSide = value
                roundRightSide = field
            }
            postInvalidate()
        }
    /**
     * Read on each draw, and null falls back to white.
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
    var dashLineGap = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    var dashLineWidth = 0f
        set(value) {
            field = value
            postInvalidate()
        }


    /**
     * Per-corner radii are read first and the side and all values last, so a nonzero side or all
     * value overrides them. Unset attributes read as 0 and change nothing.
     */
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
        roundLeftSide = b.getDimensionPixelSize(7, 0).toFloat()
        roundRightSide = b.getDimensionPixelSize(10, 0).toFloat()
        roundAll = b.getDimensionPixelSize(5, 0).toFloat()
        b.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        path = null
        path = Path()

        // Corner pairs run top-left, top-right, bottom-right, bottom-left, with x and y for each.
        val radius = floatArrayOf(
            roundLeftTop, roundLeftTop, roundRightTop, roundRightTop,
            roundRightBottom, roundRightBottom, roundLeftBottom, roundLeftBottom
        )

        path?.addRoundRect(RectF(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat()), radius, Path.Direction.CW)
        
        path?.let {
            canvas.clipPath(it)
        }
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadii = floatArrayOf(
            roundLeftTop, roundLeftTop, roundRightTop, roundRightTop, roundRightBottom,
            roundRightBottom, roundLeftBottom, roundLeftBottom
        )
        // The stroke is added only for a nonzero width. A zero dashLineWidth gives a solid edge.
        if (strokeLineWidth != 0f) {
            gradientDrawable.setStroke(strokeLineWidth.toInt(), strokeLineColor, dashLineWidth, dashLineGap)
        }
        gradientDrawable.setColor(backgroundColor ?: Color.WHITE)
        background = gradientDrawable
        try {
            // Set on each draw so the outline tracks the path just built.
            outlineProvider = this.getOutlineProvider()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.dispatchDraw(canvas)
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutlineProvider(): ViewOutlineProvider {
        return object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {

                path?.let {
                    outline.setConvexPath(it)
                }
                    ?: run {
                        throw Exception()
                    }
            }
        }
    }

    override fun setOutlineProvider(provider: ViewOutlineProvider?) {
        super.setOutlineProvider(provider)
    }
}
