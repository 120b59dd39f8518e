package app.dialog.filter

import android.os.Bundle
import app.imagezoom.ImageZoomDialog
import brandi.response.FilterEntity
import zoomview.ZoomImageView
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView

class ListStateUpdater(private val first: Any, private val kind: Int, private val second: Any) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = first as BottomFilterDialogViewModel
            val event = second
            val mapped = p as List<*>
            // toMutableList copies the stored selection into an ArrayList, so toggling leaves the
            // list held in the state untouched.
            val newList = (viewModel.state.selectColorList.get(viewModel) as Collection<*>).toMutableList() as ArrayList<Any?>
            // event must be a ColorFilter action. Its color is toggled in the copy, and the copy is
            // returned.
            viewModel.toggleFilterItem(newList as ArrayList<FilterEntity>, (event as FilterIntent.FilterAction.ColorFilter).color)
            newList
        }
        1 -> {
            val dialog = first as ImageZoomDialog<*>
            val viewer = second as ZoomImageView<*>
            val page = p as Int
            dialog.config
            // Every page change resets the zoom viewer, whatever the page index is.
            viewer.reset()
            Unit
        }
        else -> {
            val item = first as CertifyPhoneView.Mode
            val fragment = second as FindUserByPhoneFragment
            val args = p as Bundle
            when (item) {
                // Only RESULT mode with isResult true clears and focuses the input. A missing key
                // reads as false.
                CertifyPhoneView.Mode.RESULT -> if (args.getBoolean("isResult", false)) {
                    fragment.binding.cvCertifyPhone.binding.etPhoneNumber.apply { setText(""); requestFocus() }
                }
                else -> {}
            }
            Unit
        }
    }
}
