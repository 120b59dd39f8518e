/*
 * Picks one of four callbacks by kind: reading the coupon guide visibility preference, reporting
 * success from the review report dialog, unwrapping first-review data, or forwarding picked photos
 * to the photo picker view model.
 */
package app.coupon

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.model.Result
import kr.co.quavorix.brandi_app.app.dialog.report.ReviewReportDialogFragment
import photopicker.PhotoPickerComposeScreen
import photopicker.PhotoPickerEvent
import brandi.response.UsersReviewsIsFirstData

// kind selects which callback this instance runs
class PhotoSelectHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
            // The Boolean argument is only cast. The result comes from the preference, which
            // defaults to true when it was never stored.
            0 -> (p1 as Boolean).let {
                (target as GoodsListController.ActionListener).session.preferenceStore.preferences.getBoolean("is_product_coupon_guide_visible", true)
            }
            1 -> {
                val chosenFragment = target as ReviewReportDialogFragment
                chosenFragment.sendResult(bundleOf("isSuccess" to true))
                chosenFragment.dismiss()
            }
            // Yields null when the success payload or its data is null.
            2 -> ((target as Result.Success<*>).data as UsersReviewsIsFirstData?)?.data
            else -> {
                (target as PhotoPickerComposeScreen).viewModel.sendEvent(PhotoPickerEvent.ChangeSelectedPhotoEvent((p1 as Bundle).getParcelableArrayList<Parcelable>("SELECTED_PHOTO_LIST") ?: ArrayList()))
            }
        }
}
