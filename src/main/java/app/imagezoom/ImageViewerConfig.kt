package app.imagezoom

import android.view.View
import app.ui.ImageLoader

/**
 * What the zoomable image viewer shows and how: the images, the loader that puts each one into its
 * view (sources), the page it opens on, the overlay drawn over the images, the coach mark shown on
 * top at first, whether a vertical swipe closes it, and the padding around the pager (left, top,
 * right, bottom, in pixels).
 */
class ImageViewerConfig<T>(
    val images: List<T>,
    val sources: ImageLoader,
) {
    var startPosition: Int = 0
    var overlayView: View? = null
    var coachMarkView: View? = null
    var swipeToDismissAllowed: Boolean = true
    var containerPadding: IntArray = IntArray(4)
}
