/*
 * Shows a circular, square-ratio avatar image with an optional edit badge, configured from XML
 * attributes at construction. The constructor reads the drawable and visibility attributes and
 * applies the oval clip. It then routes the image through setImageDrawable, so a missing image
 * falls back to the default drawable. setImageUrl downloads on the IO dispatcher and hands either
 * the bitmap or the default to the main thread, keeping the latest download job in imageJob.
 */
package kr.co.fenlerex.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import az.BdsAttrs
import com.brandicorp.brandi3.R
import d00.BdsAvatarBinding
import app.ui.extension.postDelayedAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.ui.view.AvatarInitializer
import app.ui.view.AvatarViewBinder
import sz.AvatarVisibility
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

class BdsAvatar(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    interface Listener

    val binding: BdsAvatarBinding by lazy(AvatarViewBinder(context, this))
    var listener: Listener?
        get() = null
        set(value) {}
    /**
     * Shown whenever no image is given, a URL cannot be loaded, or the downloaded stream does not
     * decode.
     */
    private val defaultDrawable =
        ContextCompat.getDrawable(context, R.drawable.ic_avatar_default_image)

    private var visibility: AvatarVisibility = AvatarVisibility.GONE

    private var imageDrawable: Drawable? = null

    private var imageJob: Job? = null

    init {

        val ta = context.obtainStyledAttributes(attrs, BdsAttrs.AVATAR)

        try {
            imageDrawable = ta.getDrawable(1)
            val enumVisibilityValue = ta.getInt(0, 1)
            // Picks the enum entry whose value equals the attribute; an unmatched value falls back
            // to VISIBLE, while an exception thrown before this line leaves the GONE default.
            visibility = AvatarVisibility.values().firstOrNull { code -> code.value == enumVisibilityValue } ?: AvatarVisibility.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta.recycle()
        }
        with(binding) {
            // Clipping to the outline of the oval background set next crops the centre-cropped
            // image to a circle.
            avatarImage.clipToOutline = true
            avatarImage.setBackgroundResource(R.drawable.oval_bds_avatar)
            avatarImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // The square ratio is applied only when the image sits in a ConstraintLayout; other
            // parent params are left unchanged.
            avatarImage.layoutParams.takeIf { it is ConstraintLayout.LayoutParams }
                ?.let { (it as ConstraintLayout.LayoutParams).dimensionRatio = "1:1" }
            setImageDrawable(imageDrawable)
            setEditImageVisiblity(visibility)
        }

        // Schedules an AvatarInitializer action on the edit image to run 1000 ms after
        // construction.
        postDelayedAction(binding.editImage, 1000, AvatarInitializer(this))
    }

    fun setEditImageVisiblity(visibility: AvatarVisibility) {

        if(visibility == AvatarVisibility.VISIBLE) {
            binding.editImage.visibility = View.VISIBLE
        } else {
            binding.editImage.visibility = View.GONE
        }
    }

    fun setImageDrawable(drawable: Drawable?) {
        if(drawable == null) {
            binding.avatarImage.setImageDrawable(defaultDrawable)
        } else{
            binding.avatarImage.setImageDrawable(drawable)
        }
    }

    // Downloads the image on the IO dispatcher, then shows it on the main thread
    fun setImageUrl(url: String) {
        // Cancelling the previous job means an older download stops at withContext, so it cannot
        // overwrite the image set by a newer call.
        imageJob?.cancel()
        imageJob = CoroutineScope(Dispatchers.IO).async {
            var bitmap: Bitmap? = null

            try {
                val url = URL(url)
                // decodeStream returns null for data it cannot decode, which takes the same
                // default-image path as a malformed URL or a failed connection.
                bitmap = url.openStream().use { stream -> BitmapFactory.decodeStream(stream) }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            withContext(Dispatchers.Main) {
                if(bitmap == null) {
                    setImageDrawable(defaultDrawable)
                } else {
                    binding.avatarImage.setImageBitmap(bitmap)
                }
            }
        }
    }
}
