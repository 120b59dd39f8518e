package app.image

import android.graphics.drawable.Animatable
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

object ImageLoader {

    /**
     * A null or empty URL takes the else branch, so Uri.parse is only given a non-empty string on
     * the first branch.
     */
    fun loadImage(url: String?, simpleDraweeView: SimpleDraweeView, adjustAspectRatio: Boolean) {
        val builder = Fresco.newDraweeControllerBuilder()
        // The listener is attached on every load, so a reused view follows the adjustAspectRatio
        // flag of its latest call.
        builder.setControllerListener(AspectRatioListener(adjustAspectRatio, simpleDraweeView))

        if (!url.isNullOrEmpty())
            builder.setUri(Uri.parse(url))
        else {
            var imageRequest: ImageRequest? = null
            if (url != null && url.length != 0) {
                val uri = Uri.parse(url)
                if (uri != null) {
                    imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build()
                }
            }
            builder.setImageRequest(imageRequest)
        }

        builder.setAutoPlayAnimations(true)
        simpleDraweeView.controller = builder.build()
    }

    fun loadCachedImage(
        url: String?,
        simpleDraweeView: SimpleDraweeView,
        placeholder: Int?,
        failureImage: Int?
    ) {
        // Eviction has to run before loadImageScaled below; otherwise the load could be served
        // from the old cached copy. A null URL skips eviction and the load.
        url?.let {
            // 메모리와 디스크 캐시에서 이 이미지를 지운다
            // Throws "ImagePipelineFactory was not initialized!" if the factory was never set up.
            val imagePipeline = ImagePipelineFactory.getInstance().imagePipeline
            val imageUrl = Uri.parse(url)
            imagePipeline.evictFromMemoryCache(imageUrl)
            // The disk cache key is derived from a request for the same URI that the memory
            // eviction above used.
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUrl).build()
            imagePipeline.evictFromDiskCache(imageRequest)
            // Before the images below, as setScaleType puts the error icon in the failure slot.
            loadImageScaled(url, simpleDraweeView, ScalingUtils.ScaleType.CENTER_CROP, true)

            // 계층의 3번 자리(progress bar)에 placeholder, 5번 자리에 실패 이미지
            placeholder?.let {
                val hierarchy = simpleDraweeView.hierarchy
                hierarchy.setProgressBarImage(simpleDraweeView.resources.getDrawable(it))
            }
            failureImage?.let {
                val hierarchy = simpleDraweeView.hierarchy
                hierarchy.setFailureImage(simpleDraweeView.resources.getDrawable(it))
            }
        }
    }

    fun loadImageSimple(imageUrl: String?, simpleDraweeView: SimpleDraweeView) {
        // Uses scale type CENTER_CROP and leaves the view's aspect ratio unchanged.
        loadImageScaled(imageUrl, simpleDraweeView, ScalingUtils.ScaleType.CENTER_CROP, false)
    }

    fun loadImageScaled(
        imageUrl: String?,
        simpleDraweeView: SimpleDraweeView,
        scaleType: ScalingUtils.ScaleType,
        adjustAspectRatio: Boolean
    ) {
        // A null URL leaves the scale type and image untouched. An empty URL still goes through
        // loadImage.
        imageUrl?.let { url ->
            simpleDraweeView.setScaleType(scaleType)
            loadImage(url, simpleDraweeView, adjustAspectRatio)
        }
    }

    fun resetImage(imageUrl: String?, view: SimpleDraweeView) {
        imageUrl?.let { url ->
            view.setScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            // 새 RoundingParams를 만들어 계층의 모든 drawable에 적용. This replaces any earlier
            // rounding parameters on the hierarchy rather than editing them.
            view.hierarchy.roundingParams = RoundingParams().setRoundAsCircle(true).setScaleDownInsideBorders(true)
            // Reloads with aspect-ratio adjustment turned off.
            loadImage(url, view, false)
        }
    }

    class AspectRatioListener(
        private val adjustAspectRatio: Boolean,
        private val view: SimpleDraweeView
    ) : BaseControllerListener<ImageInfo>() {

        override fun onFinalImageSet(
            id: String?, imageInfo: ImageInfo?,
            animatable: Animatable?
        ) {
            if (adjustAspectRatio && imageInfo != null) {
                // This is float division: 300 and 200 give 1.5. A zero divisor yields infinity or
                // NaN rather than an exception.
                val ratio = imageInfo.width.toFloat() / imageInfo.height
                view.setAspectRatio(ratio)
            }
        }
    }
}
