/*
 * Handles the Back key for the zoom dialog. A released, uncancelled Back press first zooms the
 * current photo out, and closes the viewer only when nothing is zoomed. Any other key, or the
 * key-down half of the press, returns false so the dialog handles it.
 */
package app.imagezoom

import android.content.DialogInterface
import android.view.KeyEvent

internal class ZoomDialogKeyListener(private val dialog: ImageZoomDialog<*>) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        val zoomImageView = dialog.viewer


        // Acting only on ACTION_UP and skipping cancelled events means each press is handled once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
            if (zoomImageView.isZoomed()) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    // Scale the photo on the current page back to its minimum, centred on the view
                    zoomImageView.gallery
                            ?.items
                            ?.firstOrNull { it.position == zoomImageView.currentPosition }
                            ?.photoView
                            ?.let { it.attacher.setScale(it.minimumScale, (it.right / 2).toFloat(), (it.bottom / 2).toFloat(), true) }

                    // Returning true consumes the press, so the dialog is not dismissed on the
                    // same press.
                    return true
                }
                zoomImageView.resetZoom()
                return true
            } else {
                zoomImageView.close()
                return true
            }
        }

        return false
    }

}
