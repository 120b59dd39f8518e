/*
 * When the dialog is shown, sizes the installment bottom sheet to three quarters of the screen
 * height and opens it fully expanded.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.brandicorp.brandi3.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

fun FastPayInstallmentDialog.bottomSheetShowListener() =
    DialogInterface.OnShowListener { dialog ->
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        val windowHeight = resources.displayMetrics.heightPixels
        // Integer math: a 2000-pixel display gives 2000 * 75 / 100 = 1500, and multiplying first
        // keeps the fraction from truncating to zero.
        layoutParams.height = windowHeight * 75 / 100
        bottomSheet.layoutParams = layoutParams
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
