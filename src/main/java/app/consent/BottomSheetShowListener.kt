/*
 * Makes a bottom sheet dialog open fully expanded as soon as it is shown, by finding its sheet
 * view and setting that view's behavior state.
 */
package app.consent

import android.content.DialogInterface
import android.view.View
import com.brandicorp.brandi3.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Both casts throw if the listener is attached to something other than a BottomSheetDialog
        // or if the sheet view is not found.
        val bottomSheet =
            (dialogInterface as BottomSheetDialog)
                .findViewById<View>(
                    R.id.design_bottom_sheet,
                ) as View
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
