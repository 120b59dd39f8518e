/*
 * Shows one image in a rounded frame, with an optional dim overlay, a fixed aspect ratio, and a
 * placeholder logo when no image is available. The constructor reads styled attributes into
 * fields. It then applies them to the bound views in this order: image, ratio, rounded background,
 * outline clipping, overlay and scale type. Local drawables go through setImage, and remote ones
 * go through setImageUrl, which downloads on an IO coroutine and hands the result back on the main
 * thread. A null result in either path falls back to setEmptyImage.
 */
package kr.co.fenlerex.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import attrs.BdsAttrs

import com.brandicorp.brandi3.R

import databinding.ThumbnailBinding

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import style.ButtonStyle
import style.EmptyImageType
import style.IconShape
import style.OverlayType
import style.ScaleType

class BdsThumbnail(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Inflated on first access and attached to this view; the constructor reaches it before any
     * setter runs.
     */
    val binding: ThumbnailBinding by lazy {
        ThumbnailBinding.inflate(LayoutInflater.from(context), this, true)
    }


    private var radiusType = ButtonStyle.DEFAULT
    private var radiusSize = IconShape.XS
    private var emptyImage = EmptyImageType.BRANDI_LOGO


    private var overlayType = OverlayType.LIGHT
    private var scaleType = ScaleType.CENTER_CROP



    /**
     * One drawable is used as the background of both clThumbnail and this view. Its corner radius
     * gives the outline that setClipToOutline clips to.
     */
    private val backgroundDrawable: GradientDrawable = GradientDrawable()
    private var image: Drawable? = null
    private var ratio: String? = null
    /**
     * Holds the current URL download so that a new setImageUrl call can cancel it.
     */
    private var imageUrlJob: Job? = null

    init {
        // Attributes are read by index into BdsAttrs.thumbnail. A missing int yields DEFAULT_INT,
        // which is matched against each enum's value like any other number. An exception leaves
        // every field not yet read at its initial value.
        context.obtainStyledAttributes(attrs, BdsAttrs.thumbnail).apply {
            try {
                radiusType = getInt(4, DEFAULT_INT).run {
                    ButtonStyle.fromValue(this)
                }

                radiusSize = getInt(3, DEFAULT_INT).run {
                    IconShape.fromValue(this)
                }
                emptyImage =
                    getInt(0, DEFAULT_INT).run {
                        EmptyImageType.values().find { it.value == this } ?: EmptyImageType.BRANDI_LOGO
                    }
                overlayType = getInt(2, DEFAULT_INT).run {
                    OverlayType.values().find { it.value == this } ?: OverlayType.LIGHT
                }
                scaleType = getInt(6, DEFAULT_INT).run {
                    // The fallback here is CENTER, while the field starts as CENTER_CROP, so a
                    // value matching no entry gives CENTER.
                    ScaleType.values().find { it.value == this } ?: ScaleType.CENTER
                }
                image = getDrawable(1)
                ratio = getString(5)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                recycle()
            }
        }

        binding.clThumbnail.background = backgroundDrawable
        // A null image leads to setEmptyImage, which sets CENTER_CROP and overlay NONE. Because
        // setOverlay stores its argument, overlayType is then NONE when it is reapplied below.
        setImage(image)
        setRatio(ratio)
        updateBackgroundDrawable()
        // Clips the children to the background outline, so the image follows the rounded corners.
        setClipToOutline(true)

        setOverlay(overlayType)
        setScaleType(scaleType)
    }


    /**
     * Thumbnail에 기본 이미지를 설정한다.
     */
    fun setEmptyImage(emptyImage: EmptyImageType) {
        // Maps each logo type to its drawable. The scaleType field is left as is, but setOverlay
        // below overwrites the overlayType field with NONE, so later images stay undimmed until
        // setOverlay is called again.
        this.emptyImage = emptyImage
        val resId = when (emptyImage) {
            EmptyImageType.BRANDI_LOGO -> R.drawable.empty_brandi
            EmptyImageType.HIVER_LOGO -> R.drawable.empty_hiver
            EmptyImageType.PLARE_LOGO -> R.drawable.empty_plare
        }

        setImage(ContextCompat.getDrawable(context, resId))
        setScaleType(ScaleType.CENTER_CROP)
        setOverlay(OverlayType.NONE)
    }

    /**
     * Thumbnail에 image를 세팅한다.
     * image가 null일 경우 emptyImage를 세팅한다.
     */
    fun setImage(image: Drawable?) {
        // setEmptyImage calls back into this method with its logo drawable.
        if (image == null) {
            setEmptyImage(emptyImage)
            return
        }

        binding.ivThumbnail.setImageDrawable(image)
        setScaleType(scaleType)
    }

    /**
     * Thumbnail에 ImageUrl을 세팅한다.
     * url을 받아 image를 세팅하지만, 이미지를 불러오지 못한 경우 emptyImage를 세팅한다.
     */
    fun setImageUrl(url: String) {
        // Cancels the earlier download so that, once the cancellation is observed, its result does
        // not replace this one; cancelling does not interrupt a blocking stream read.
        imageUrlJob?.cancel()
        imageUrlJob = CoroutineScope(Dispatchers.IO).launch {
            var bitmap: Bitmap? = null
            try {
                val urlBitmap: URL
                urlBitmap = URL(url)
                // decodeStream returns null for data it cannot decode, and that case is handled
                // below the same way as a failed connection.
                bitmap = urlBitmap.openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Views are only touched on the main thread. A null bitmap from any failure shows the
            // placeholder; otherwise the stored scaleType is reapplied.
            withContext(Dispatchers.Main) {
                if (bitmap == null) {
                    setEmptyImage(emptyImage)
                } else {
                    binding.ivThumbnail.setImageBitmap(bitmap)
                    setScaleType(scaleType)
                }
            }
        }
    }

    /**
     * overlay 속성값을 변경한다.
     * NONE이 아닌 경우 imageView에 dim 색상의 filter를 건다.
     */
    fun setOverlay(overlayType: OverlayType) {
        this.overlayType = overlayType
        val color = when (overlayType) {
            // -1 is a sentinel distinct from the resource ids in the other branches and means that
            // no filter is applied.
            OverlayType.NONE -> -1
            OverlayType.LIGHT -> R.color.dim_light
            OverlayType.BASIC -> R.color.dim_basic
        }

        binding.ivThumbnail.run {
            if (color == -1) {
                clearColorFilter()
            } else {
                // SRC_OVER paints the dim color over the image pixels, so a translucent color
                // darkens the image rather than replacing it.
                setColorFilter(ContextCompat.getColor(this@BdsThumbnail.context, color), PorterDuff.Mode.SRC_OVER)
            }
        }
    }

    /**
     * ImageRatio 비율을 설정한다.
     */
    fun setRatio(ratio: String?) {
        // The cast requires ivThumbnail's parent to be a ConstraintLayout. A string such as "16:9"
        // keeps width to height at 16 to 9, and null removes the ratio. The params are changed in
        // place, so the change shows at the next layout pass.
        binding.ivThumbnail.apply {
            (this.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio
        }
    }

    /**
     * ImageView의 scaleType을 설정한다.
     */
    fun setScaleType(type: ScaleType) {
        binding.ivThumbnail.scaleType = when (type) {
            ScaleType.CENTER -> ImageView.ScaleType.CENTER
            ScaleType.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
        }
    }

    private fun updateBackgroundDrawable() {
        // The radius comes from the radius type and size read from attributes, and requestLayout
        // follows the background swap.
        backgroundDrawable.cornerRadius =
            IconShape.getCornerRadius(context, radiusType, radiusSize)
        setBackground(backgroundDrawable)

        requestLayout()
    }
}
