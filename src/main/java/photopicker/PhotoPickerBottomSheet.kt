/*
 * Bottom sheet fragment that hosts PhotoDetailScreen in a ComposeView and hands the final
 * selection back to the caller. The listener given to the screen turns messages into snackbars
 * and, on confirmation, sends the selected list and closes the sheet. A back press does the same
 * through the parent fragment manager. After the view is created, the sheet is forced to expanded
 * and held there whenever a drag begins.
 */
package photopicker

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.util.showFragmentSnackbar
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.compose.mypage.DualModeFunction0
import org.koin.core.parameter.ParametersHolder

class PhotoPickerBottomSheet :
    BaseBindingBottomSheet<FragmentDummyBinding, PhotoPickerViewModel2>(FragmentDummyBinding::inflate) {


    /**
     * Koin creates the view model lazily, using parameters built by DualModeFunction0.
     */
    override val viewModel: PhotoPickerViewModel2 by viewModel(parameters = { DualModeFunction0(1, this).invoke() as ParametersHolder })

    private val listener = object : PhotoListListener {
        override fun showMessage(message: String) {
            showFragmentSnackbar(message)
        }

        override fun onSelectionConfirmed() {
            // Copying into an ArrayList gives bundleOf a Serializable list to store under
            // SELECTED_PHOTO_LIST.
            val selectedResult = ArrayList(viewModel.detailState.selectedPhotoList.resolveValue(this@PhotoPickerBottomSheet))
            sendResult(bundleOf("SELECTED_PHOTO_LIST" to selectedResult))
            dismiss()
        }

    }

    fun createViewModel(): DefaultCallback = viewModel
    override fun onBackPressed(): Boolean {
        // This is the same payload as onSelectionConfirmed, but it is posted directly on
        // parentFragmentManager under request key "c", so the caller gets the current selection
        // even without confirmation.
        val selectedResult = ArrayList(viewModel.detailState.selectedPhotoList.resolveValue(this@PhotoPickerBottomSheet))
        parentFragmentManager.setFragmentResult("c", bundleOf("SELECTED_PHOTO_LIST" to selectedResult))
        dismiss()
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView =
            ComposeView(requireContext()).apply {
                // The composition is disposed when the view tree's lifecycle is destroyed, not
                // when the view detaches.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    PhotoDetailScreen(trackerService, viewModel, listener).Content()
                }
            }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        // This throws if the dialog or its design_bottom_sheet view is missing, so it relies on
        // the dialog already existing when the view is created.
        val behaviour = BottomSheetBehavior.from(bottomSheet!!)
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet expanded when the user starts dragging it
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        })
    }

    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }


    interface PhotoListListener {
        fun showMessage(message: String)

        fun onSelectionConfirmed()
    }
}
