package app.ui

import android.view.View
import app.imagezoom.ImageZoomDialog
import kotlin.jvm.internal.Ref

/**
 * The overlay's close button: dismisses the viewer dialog the holder points at, if one was built.
 */
internal class CloseViewerListener(private val holder: Ref.ObjectRef<out ImageZoomDialog<*>?>) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.element?.dialog?.dismiss()
    }
}
