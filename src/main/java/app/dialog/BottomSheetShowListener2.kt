/*
 * When a bottom sheet dialog is shown, finds its design_bottom_sheet view and sets that view's
 * BottomSheetBehavior to expanded; a non-BottomSheetDialog, or a missing view, makes the casts
 * throw.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import com.brandicorp.brandi3.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener2 : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        val sheetDialog = dialog as BottomSheetDialog
        val bottomSheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
