package zoomview

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.image.ImageState
import app.ui.ImageLoader
import swipe.SwipeToDismissTouchListener
import kotlin.math.abs

/**
 * A full-screen image viewer: a black background, the pages of zoomable photos (placeholder, a
 * pager inside container, which a vertical swipe moves to close the viewer), the transition image
 * shown while it opens (internalImage in internalImageContainer), and an overlay and coach mark
 * drawn on top. A vertical drag on an unzoomed photo goes to swipeListener through touchTarget;
 * horizontal drags turn the pages.
 */
class ZoomImageView<T>(context: Context) : FrameLayout(context) {

    var zoomingAllowed = true
    var swipeToDismissAllowed = true

    /** Called with the new page's position when the page changes. */
    var onPageChange: ((Int) -> Any?)? = null

    /** Called when the viewer closes. */
    var onDismiss: (() -> Any?)? = null

    val backgroundView = View(context).apply { setBackgroundColor(Color.BLACK) }

    /** The pager of photos. */
    val placeholder = ViewPager(context)

    /** Holds the pager; it is what a swipe moves. */
    val container = FrameLayout(context)

    val internalImage = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

    val internalImageContainer = FrameLayout(context)

    /** The view whose touches the swipe listener receives. */
    val touchTarget: View
        get() = this

    var gallery: ZoomGallery<T>? = null
        private set

    /** The images shown, one page each. */
    var imageSources: List<T> = emptyList()
        private set

    /** The loader that puts an image into its view; null until images are set. */
    var imageSource: ImageLoader? = null
        private set

    /** The page shown, from the start position on. */
    var currentIndex = 0
        private set

    val currentPosition: Int
        get() = placeholder.currentItem

    var transitionImageAnimator: TransitionImageAnimator? = null
    var swipeListener: SwipeToDismissTouchListener? = null

    /** Padding around the pager: left, top, right, bottom in pixels. */
    var containerPadding: IntArray = IntArray(4)
        set(value) {
            field = value
            container.setPadding(value[0], value[1], value[2], value[3])
        }

    /** Space between two pages, in pixels. */
    var imagesMargin: Int = 0
        set(value) {
            field = value
            placeholder.pageMargin = value
        }

    /** Drawn over the photos (the close button and texts). */
    var overlayView: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it, matchParent()) }
            coachMarkView?.bringToFront()
        }

    /** Drawn over everything while it shows. */
    var coachMarkView: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it, matchParent()) }
        }

    /** The direction of the current gesture; NOT_DETECTED until it has moved past the slop. */
    var imageState: ImageState = ImageState.NOT_DETECTED

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    init {
        addView(backgroundView, matchParent())
        container.addView(placeholder, matchParent())
        addView(container, matchParent())
        internalImageContainer.addView(internalImage, matchParent())
        addView(internalImageContainer, matchParent())
        internalImageContainer.visibility = View.GONE
        placeholder.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                onPageChange?.invoke(position)
            }
        })
    }

    /** The background colour goes to the background view, which fades while swiping. */
    override fun setBackgroundColor(color: Int) {
        backgroundView.setBackgroundColor(color)
    }

    fun setImages(images: List<T>, imageSources: ImageLoader, startPosition: Int) {
        this.imageSources = images
        this.imageSource = imageSources
        currentIndex = startPosition
        gallery = ZoomGallery(context, images, imageSources, zoomingAllowed).also { placeholder.adapter = it }
        placeholder.currentItem = startPosition
    }

    private fun currentPhoto(): ZoomPhotoView? =
        gallery?.items?.firstOrNull { it.position == currentPosition }?.photoView

    /** The photo on the current page is scaled up from its resting size. */
    fun isZoomed(): Boolean {
        val photo = currentPhoto() ?: return false
        return photo.attacher.scale > photo.minimumScale + 0.01f
    }

    /** Puts the current page's photo back to its resting size. */
    fun resetZoom() {
        currentPhoto()?.attacher?.reset()
    }

    /** Puts every page's photo back to its resting size (after a page change). */
    fun reset() {
        gallery?.items?.forEach { it.photoView.attacher.reset() }
    }

    /** Closes the viewer: fades out first when a transition animator is set. */
    fun close() {
        val animator = transitionImageAnimator
        if (animator == null) {
            onDismiss?.invoke()
        } else {
            animator.animateClose(this) { onDismiss?.invoke() }
        }
    }

    /** While a swipe moves the photos, the background and overlay fade with the distance. */
    fun handleSwipeViewMove(translationY: Float, translationLimit: Int) {
        val alpha = if (translationLimit <= 0) 1f else (1f - abs(translationY) / translationLimit / 4f).coerceIn(0f, 1f)
        backgroundView.alpha = alpha
        overlayView?.alpha = alpha
    }

    /**
     * Takes a vertical drag on an unzoomed photo away from the pages, so the swipe listener (this
     * view's touch listener) moves it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (swipeListener == null || !swipeToDismissAllowed || isZoomed() || ev.pointerCount > 1) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                imageState = ImageState.NOT_DETECTED
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                val dx = ev.x - downX
                if (imageState == ImageState.NOT_DETECTED && maxOf(abs(dx), abs(dy)) > touchSlop) {
                    imageState = when {
                        abs(dy) > abs(dx) -> if (dy > 0) ImageState.DOWN else ImageState.UP
                        else -> if (dx > 0) ImageState.RIGHT else ImageState.LEFT
                    }
                }
                if (imageState == ImageState.UP || imageState == ImageState.DOWN) return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun matchParent() = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    companion object {
        /**
         * A touch handed to the viewer from outside (a touch listener on a view over it): while
         * the photo is not zoomed and swiping is allowed, the swipe listener moves the photos.
         */
        @JvmStatic
        fun handleTouch(view: ZoomImageView<*>, event: MotionEvent) {
            if (view.swipeToDismissAllowed && !view.isZoomed()) {
                view.swipeListener?.onTouch(view, event)
            }
        }
    }
}
