/*
 * Wraps a ZoomImageView in an AlertDialog that shows the configured images, starting at
 * config.startPosition. The viewer is built in a property initializer declared above the init
 * block, so it already exists when init passes it to setView. The key, show and dismiss listeners
 * each receive this wrapper and reach the viewer and animateEntrance through it.
 */
package app.imagezoom

import android.content.Context
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import app.dialog.filter.ListStateUpdater
import app.ui.actions.DialogDismissAction
import com.brandicorp.brandi3.R
import zoomview.ZoomImageView

internal class ImageZoomDialog<T> constructor(context: Context, config: ImageViewerConfig<T>) {

    @JvmField
    val config: ImageViewerConfig<T> = config

    @JvmField
    val dialog: AlertDialog

    /**
     * Read by ZoomDialogShowListener only when the dialog is shown.
     */
    var animateEntrance = true

    val viewer = ZoomImageView<T>(context).apply {

        zoomingAllowed = true
        swipeToDismissAllowed = config.swipeToDismissAllowed
        containerPadding = config.containerPadding
        imagesMargin = 0
        overlayView = config.overlayView
        coachMarkView = config.coachMarkView
        setBackgroundColor( Color.BLACK )
        setImages(images = config.images, imageSources = config.sources, startPosition = config.startPosition)
        onPageChange = ListStateUpdater(this@ImageZoomDialog, 1, this)
        onDismiss = DialogDismissAction(1, this@ImageZoomDialog)
    }

    init {
        dialog = AlertDialog.Builder(context, R.style.ImageViewerDialog_Default).apply {

            setView(viewer)
            setOnKeyListener(ZoomDialogKeyListener(this@ImageZoomDialog.apply { }))

        }.create().apply {

            setOnShowListener(ZoomDialogShowListener(this@ImageZoomDialog))
            setOnDismissListener(DialogDismissHandler(this@ImageZoomDialog))
            // The safe calls skip the animation style if the dialog has no window.
            window?.attributes?.windowAnimations = R.style.ImageViewerDialogAnimation
        }
    }
}
