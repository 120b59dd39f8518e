package zoomview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view the viewer's pages zoom: the scale type a loader sets (fit or crop) gives the
 * photo's resting place, and the attacher's pinch, drag and double tap move it from there.
 */
class ZoomPhotoView(context: Context) : AppCompatImageView(context) {

    val attacher = ZoomAttacher(this)

    var minimumScale = 1f
    var maximumScale = 3f

    /** False keeps the photo at rest: no pinch, drag or double tap. */
    var isZoomable = true

    private var baseScaleType: ScaleType = ScaleType.FIT_CENTER
    private val base = Matrix()

    // False while ImageView's constructor runs, before the attacher exists.
    private var ready = false

    init {
        super.setScaleType(ScaleType.MATRIX)
        setOnTouchListener(attacher)
        ready = true
    }

    override fun setScaleType(scaleType: ScaleType) {
        // The view always draws through its matrix; the requested type shapes the base of it.
        baseScaleType = scaleType
        if (ready) attacher.update()
    }

    override fun getScaleType(): ScaleType = baseScaleType

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) attacher.reset()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        if (changed && ready) attacher.update()
        return changed
    }

    /** The photo at rest: centre-cropped or fitted into the view, as the scale type asks. */
    fun baseMatrix(): Matrix {
        base.reset()
        val drawable = drawable ?: return base
        val dw = drawable.intrinsicWidth.toFloat()
        val dh = drawable.intrinsicHeight.toFloat()
        val vw = (width - paddingLeft - paddingRight).toFloat()
        val vh = (height - paddingTop - paddingBottom).toFloat()
        if (dw <= 0f || dh <= 0f || vw <= 0f || vh <= 0f) return base
        if (baseScaleType == ScaleType.CENTER_CROP) {
            val s = maxOf(vw / dw, vh / dh)
            base.postScale(s, s)
            base.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f)
        } else {
            base.setRectToRect(RectF(0f, 0f, dw, dh), RectF(0f, 0f, vw, vh), Matrix.ScaleToFit.CENTER)
        }
        return base
    }
}
