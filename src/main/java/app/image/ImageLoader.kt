package app.image

import android.graphics.drawable.Animatable
import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView
import ec.h_2
import bb.k_2
import bb.n_2
import bb.s_2
import ha.i_2
import zb.p_2

object ImageLoader {

    /**
     * A null or empty URL takes the else branch, so Uri.parse is only given a non-empty string on
     * the first branch.
     */
    fun loadImage(url: String?, simpleDraweeView: SimpleDraweeView, adjustAspectRatio: Boolean) {
        val builder = va.b_2.a.get()
        // The listener is attached on every load, so a reused view follows the adjustAspectRatio
        // flag of its latest call.
        builder.b = AspectRatioListener(adjustAspectRatio, simpleDraweeView)

        if (!url.isNullOrEmpty())
            builder.d(Uri.parse(url))
        else {
            var imageRequest: ic.a_2? = null
            if (url != null && url.length != 0) {
                val uri = Uri.parse(url)
                if (uri != null) {
                    imageRequest = ic.b_2.c(uri).a()
                }
            }
            builder.a = imageRequest
        }

        builder.c = true
        simpleDraweeView.controller = builder.a()
    }

    fun loadCachedImage(
        url: String?,
        simpleDraweeView: SimpleDraweeView,
        placeholder: Int?,
        failureImage: Int?
    ) {
        // Eviction has to run before loadImageScaled below; otherwise the load could be served
        // from the old cached copy. A null URL skips eviction, and the later load then does
        // nothing.
        url?.let {
            // 메모리와 디스크 캐시에서 이 이미지를 지운다
            val imagePipelineFactory = p_2.p
            // Throws with this message if the factory was never set up.
            i_2.d(imagePipelineFactory, "ImagePipelineFactory was not initialized!")
            val imagePipeline = imagePipelineFactory.e()
            val imageUrl = Uri.parse(url)
            val uriPredicate = rw.l_2(imageUrl)
            imagePipeline.e.e(uriPredicate)
            imagePipeline.f.e(uriPredicate)
            // The disk cache key is derived from a request for the same URI that the memory
            // eviction above used.
            val imageRequest = ic.b_2.c(imageUrl).a()
            val cacheKey = imagePipeline.g.b(imageRequest, null)
            val diskCaches = imagePipeline.b.get() as zb.c_2
            diskCaches.c().b(cacheKey)
            diskCaches.b().b(cacheKey)
            // Every extra disk cache in the map is cleared as well. An empty map adds nothing.
            for (entry in diskCaches.a().entries) {
                entry.value.b(cacheKey)
            }

            // 계층의 3번 자리는 placeholder, 5번 자리는 실패 이미지
            placeholder?.let {
                val hierarchy = simpleDraweeView.hierarchy
                hierarchy.m(hierarchy.b.getDrawable(it), 3)
            }
            failureImage?.let {
                val hierarchy = simpleDraweeView.hierarchy
                hierarchy.m(hierarchy.b.getDrawable(it), 5)
            }
        }
        // This also runs for a null URL, but it returns without touching the view.
        loadImageScaled(url, simpleDraweeView, s_2.b, true)
    }

    fun loadImageSimple(imageUrl: String?, simpleDraweeView: SimpleDraweeView) {
        // Uses scale type s_2.b and leaves the view's aspect ratio unchanged.
        loadImageScaled(imageUrl, simpleDraweeView, s_2.b, false)
    }

    fun loadImageScaled(
        imageUrl: String?,
        simpleDraweeView: SimpleDraweeView,
        scaleType: androidx.datastore.preferences.protobuf.g_2,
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
            view.setScaleType(s_2.b)
            view.hierarchy.run {
                // 새 RoundingParams를 만들어 계층의 모든 drawable에 적용
                val roundingParams = cb.e_2()
                // This replaces any earlier rounding parameters on the hierarchy rather than
                // editing them.
                roundingParams.b = true
                roundingParams.h = true
                c = roundingParams
                val topLevelDrawable = d
                val emptyDrawable = cb.f_2.a
                val currentDrawable = topLevelDrawable.a
                // With overlay-colour rounding, the top drawable is rounded in place or wrapped.
                // Otherwise an existing rounded wrapper is removed and its child is put back.
                if (roundingParams.a == cb.e_2.a_2.OVERLAY_COLOR) {
                    if (currentDrawable is n_2) {
                        cb.f_2.b(currentDrawable, roundingParams)
                        currentDrawable.l = roundingParams.d
                        currentDrawable.invalidateSelf()
                    } else {
                        topLevelDrawable.o(cb.f_2.d(topLevelDrawable.o(emptyDrawable), roundingParams))
                    }
                } else if (currentDrawable is n_2) {
                    topLevelDrawable.o(currentDrawable.o(emptyDrawable))
                    // The empty drawable is shared, so its callback is cleared after it is swapped
                    // out.
                    emptyDrawable.setCallback(null)
                }
                for (index in 0 until e.c.size) {
                    var parent = j(index)
                    val params = c
                    val resources = b
                    // 가장 안쪽의 감싸는 drawable까지 내려간다
                    while (true) {
                        val child = parent.a()
                        // The loop also stops on a child that returns itself, so a self-wrapping
                        // drawable cannot loop forever.
                        if (child === parent || child !is bb.d_2) {
                            break
                        }
                        parent = child
                    }
                    val drawable = parent.a()
                    if (params != null && params.a == cb.e_2.a_2.BITMAP_ONLY) {
                        if (drawable is k_2) {
                            cb.f_2.b(drawable, params)
                        } else if (drawable != null) {
                            // Clearing the slot first detaches the drawable before the wrapped one
                            // is set.
                            parent.h(cb.f_2.a)
                            parent.h(cb.f_2.a(drawable, params, resources))
                        }
                    } else if (drawable is k_2) {
                        // Without bitmap-only rounding, a rounded leaf has its rounding settings
                        // reset to zero and off.
                        drawable.d(false)
                        drawable.e()
                        drawable.c(0, 0.0F)
                        drawable.k(0.0F)
                        drawable.l()
                        drawable.g(false)
                        bb.l_2.D
                        drawable.i()
                    }
                }
            }
            // Reloads with aspect-ratio adjustment turned off.
            loadImage(url, view, false)
        }
    }

    class AspectRatioListener(
        private val adjustAspectRatio: Boolean,
        private val view: SimpleDraweeView
    ) :
        ya.e_2<h_2> {
        override fun a(imageInfo: h_2?, id: String?) {}

        override fun b(
            id: String?, imageInfo: h_2?,
            animatable: Animatable?
        ) {
            if (adjustAspectRatio && imageInfo != null) {
                // This is float division: 300 and 200 give 1.5. A zero divisor yields infinity or
                // NaN rather than an exception.
                val ratio = imageInfo.g().toFloat() / imageInfo.e()
                view.setAspectRatio(ratio)
            }
        }

        override fun c(id: String?, throwable: Throwable?) {}
        override fun d(id: String?) {}
        override fun e(id: String?) {}
        override fun f(id: String?, throwable: Throwable?) {}
    }
}
