package zoomview

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.sqrt

/**
 * The zoom of one ZoomPhotoView: pinch scales around the fingers, a drag moves a zoomed photo, a
 * double tap toggles between the minimum and twice it. The photo is kept covering the view where
 * it is larger than the view and centred where it is smaller. While the photo is zoomed the
 * parent (the viewer's pager) is kept from taking the drag, until the photo reaches an edge.
 */
class ZoomAttacher(private val view: ZoomPhotoView) : View.OnTouchListener {

    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val matrixValues = FloatArray(9)
    private var animator: ValueAnimator? = null

    private val scaleDetector = ScaleGestureDetector(view.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = detector.scaleFactor
            if (factor.isNaN() || factor.isInfinite()) return false
            // Pinching may go a little past the limits; the photo springs back on release.
            val target = scale * factor
            if (target < view.maximumScale * 1.5f && target > view.minimumScale * 0.5f) {
                suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                applyMatrix()
            }
            return true
        }
    })

    private val gestureDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scaleDetector.isInProgress || scale <= view.minimumScale) return false
            suppMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            // At a horizontal edge the pager may take the drag and turn the page.
            val rect = displayRect()
            val atEdge = rect != null && ((distanceX < 0 && rect.left >= 0f) || (distanceX > 0 && rect.right <= view.width.toFloat()))
            view.parent?.requestDisallowInterceptTouchEvent(!atEdge)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (!view.isZoomable) return false
            val target = if (scale < view.minimumScale * 2f - 0.01f) view.minimumScale * 2f else view.minimumScale
            setScale(target, e.x, e.y, true)
            return true
        }
    })

    /** The current zoom, 1 being the photo fitted by its scale type. */
    val scale: Float
        get() {
            suppMatrix.getValues(matrixValues)
            val x = matrixValues[Matrix.MSCALE_X]
            val skew = matrixValues[Matrix.MSKEW_Y]
            return sqrt(x * x + skew * skew)
        }

    /** Scales the photo to scale around (focalX, focalY), over 200 ms when animate is true. */
    fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        val target = scale.coerceIn(view.minimumScale, view.maximumScale)
        animator?.cancel()
        if (!animate) {
            val factor = target / this.scale
            suppMatrix.postScale(factor, factor, focalX, focalY)
            applyMatrix()
            return
        }
        val start = this.scale
        animator = ValueAnimator.ofFloat(start, target).apply {
            duration = 200L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val factor = (it.animatedValue as Float) / this@ZoomAttacher.scale
                suppMatrix.postScale(factor, factor, focalX, focalY)
                applyMatrix()
            }
            start()
        }
    }

    /** Drops zoom and pan at once, back to the photo fitted by its scale type. */
    fun reset() {
        animator?.cancel()
        suppMatrix.reset()
        applyMatrix()
    }

    /** Call when the photo, the view size or the scale type changed. */
    fun update() {
        applyMatrix()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!view.isZoomable || view.drawable == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.cancel()
                // A zoomed photo keeps the drag; an unzoomed one leaves it to the pager.
                view.parent?.requestDisallowInterceptTouchEvent(scale > view.minimumScale)
            }
            MotionEvent.ACTION_POINTER_DOWN -> view.parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Past the limits, the photo springs back to the nearest one around its centre.
                val rect = displayRect()
                if (rect != null) {
                    if (scale < view.minimumScale) setScale(view.minimumScale, rect.centerX(), rect.centerY(), true)
                    else if (scale > view.maximumScale) setScale(view.maximumScale, rect.centerX(), rect.centerY(), true)
                }
            }
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    private fun applyMatrix() {
        checkBounds()
        drawMatrix.set(view.baseMatrix())
        drawMatrix.postConcat(suppMatrix)
        view.imageMatrix = drawMatrix
    }

    private fun displayRect(): RectF? {
        val drawable = view.drawable ?: return null
        val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        val matrix = Matrix(view.baseMatrix())
        matrix.postConcat(suppMatrix)
        matrix.mapRect(rect)
        return rect
    }

    private fun checkBounds() {
        val rect = displayRect() ?: return
        val viewWidth = view.width.toFloat()
        val viewHeight = view.height.toFloat()
        val dx = when {
            rect.width() <= viewWidth -> (viewWidth - rect.width()) / 2f - rect.left
            rect.left > 0f -> -rect.left
            rect.right < viewWidth -> viewWidth - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= viewHeight -> (viewHeight - rect.height()) / 2f - rect.top
            rect.top > 0f -> -rect.top
            rect.bottom < viewHeight -> viewHeight - rect.bottom
            else -> 0f
        }
        suppMatrix.postTranslate(dx, dy)
    }
}
