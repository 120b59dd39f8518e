/*
 * Configures a BottomSheetDialog's sheet once it is shown. It finds the sheet's frame, sets a
 * fixed peek height, caps the height from the display metrics and makes the sheet non-hideable. It
 * then hands the behavior to the fragment so the fragment can change the sheet's state later.
 */
package app.bookmark.folder

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import kr.co.quavorix.brandi_app.RootApplication
import app.ui.ScreenMetrics.dpToPx
import com.brandicorp.brandi3.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
  val dialog: BottomSheetDialog,
  val fragment: FolderBottomSheetFragment
) : DialogInterface.OnShowListener {

  override fun onShow(di: DialogInterface) {
    val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

    val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
    behavior.setPeekHeight(dpToPx(130f))

    val displayMetrics = DisplayMetrics()
    val windowManager = RootApplication.appContext!!.getSystemService("window") as WindowManager
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    // The sheet may grow to at most 92% of the screen height.
    behavior.setMaxHeight((displayMetrics.heightPixels * 0.92f).toInt())
    behavior.isHideable = false

    // Until this runs, fragment.behavior is null, so the fragment's expand or collapse calls
    // before the first show do nothing.
    fragment.behavior = behavior
  }
}
