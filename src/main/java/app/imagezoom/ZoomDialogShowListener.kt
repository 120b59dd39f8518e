/*
 * Prepares the zoom viewer when the dialog appears: it shows the image container, hides the
 * placeholder, loads the current image and puts a swipe-to-dismiss touch listener on the viewer's
 * touch target. animateEntrance is read from the wrapper at show time. Both branches at the end
 * leave the background opaque, the container hidden and the placeholder visible.
 */
package app.imagezoom

import android.content.DialogInterface
import android.view.View
import app.compose.ZoomActionDispatcher
import app.ui.ImageLoader
import swipe.SwipeToDismissTouchListener
import zoomview.TransitionImageAnimator
import zoomview.ZoomCloseHandler

internal class ZoomDialogShowListener(private val dialog: ImageZoomDialog<*>) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val zoomImageView = dialog.viewer
        val shouldAnimateEntrance = dialog.animateEntrance
        zoomImageView.run { backgroundView to internalImageContainer }
                .also { (background, container) ->

                    container.visibility = View.VISIBLE
                    zoomImageView.placeholder.visibility = View.GONE
                    // Loads only when imageSource is non-null, but the image comes from
                    // imageSources at currentIndex.
                    zoomImageView.imageSource?.let { ImageLoader.loadImage(zoomImageView.internalImage, zoomImageView.imageSources[zoomImageView.currentIndex]) }
                    zoomImageView.transitionImageAnimator = TransitionImageAnimator()

                    // Swipe moves go to handleSwipeViewMove, and a finished swipe closes the
                    // viewer through ZoomCloseHandler.
                    zoomImageView.swipeListener = SwipeToDismissTouchListener(
                            swipeView = zoomImageView.container,
                            onDismiss = ZoomCloseHandler(zoomImageView),
                            viewMoveListener = zoomImageView::handleSwipeViewMove,
                            actionListener = ZoomActionDispatcher(1, zoomImageView)
                    )
                    // Touches reach the swipe listener only after it is attached here.
                    zoomImageView.touchTarget.setOnTouchListener(zoomImageView.swipeListener)

                    if (shouldAnimateEntrance) {
                        container.visibility = View.GONE
                        background.alpha = 1f
                        zoomImageView.placeholder.visibility = View.VISIBLE
                    } else {
                        background.alpha = 1f
                        container.visibility = View.GONE
                        zoomImageView.placeholder.visibility = View.VISIBLE
                    }

                }
    }
}
