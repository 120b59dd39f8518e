/*
 * Expands a bottom-sheet dialog fully as soon as it is shown: it finds the dialog's sheet view and
 * sets that view's behavior state to expanded.
 */
package app.dialog.report

import android.content.DialogInterface
import android.view.View

import com.brandicorp.brandi3.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetExpandListener : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // The cast is unchecked, so attaching this listener to anything but a BottomSheetDialog
        // throws ClassCastException.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
