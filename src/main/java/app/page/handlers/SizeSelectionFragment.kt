/*
 * Shows the review size picker as a bottom sheet holding a Compose screen, whose view model is
 * built from the size info in the arguments. The screen reports back through listener. Cancel and
 * save both post a result under key "f" to the parent fragment manager, with IS_USER_SAVED_SIZE
 * false or true plus the chosen data, and then dismiss. Once the view exists, the sheet is forced
 * fully open.
 */
package app.page.handlers

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.base.ui.BaseBindingBottomSheet
import com.brandicorp.brandi3.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import brandi.response.ReviewAdditionalInfoData
import app.util.showFragmentSnackbar
import androidx.core.os.bundleOf
import org.koin.core.parameter.parametersOf

class SizeSelectionFragment :
    BaseBindingBottomSheet<FragmentDummyBinding, ReviewSizeSelectionViewModel>(DummyBindingInflater) {

    /**
     * The view model gets the size info the review screen put under "reviewAdditionalInfoData".
     */
    override val viewModel: ReviewSizeSelectionViewModel by viewModel(
        parameters = { parametersOf(requireArguments().getParcelable<ReviewAdditionalInfoData.DataBean>("reviewAdditionalInfoData")) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ReviewSizeSelectionScreen(
                    trackerService,
                    viewModel,
                    listener
                ).composeContentWithFlags()
            }
        }
    }

    /**
     * As a property initializer it is set at construction, so it exists before onCreateView hands
     * it to the screen.
     */
    val listener = object : SizeSelectionListener {
        override fun onCancel() {
            // The parent tells a cancel from a save by IS_USER_SAVED_SIZE; a cancel carries no
            // size data.
            parentFragmentManager.setFragmentResult("f", bundleOf("IS_USER_SAVED_SIZE" to false))
            dismiss()
        }

        override fun showMessage(message: String) {
            showFragmentSnackbar(message)
        }

        override fun onSizeSaved(data: ReviewAdditionalInfoData.DataBean) {
            parentFragmentManager.setFragmentResult(
                "f",
                bundleOf("IS_USER_SAVED_SIZE" to true, "user_size_data" to data)
            )
            dismiss()
        }
    }

    /**
     * Inflates the binding the base class is typed on, although onCreateView returns a ComposeView
     * instead.
     */
    object DummyBindingInflater : Function1<LayoutInflater, FragmentDummyBinding> {
        override fun invoke(inflater: LayoutInflater): FragmentDummyBinding {
            return FragmentDummyBinding.inflate(inflater)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog must exist and contain the material sheet view at this point, or the !!
        // throws.
        val bottomSheet = this.getDialog()?.findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Together with the expanded state set just above, a swipe cannot collapse or close the
        // sheet.
        behavior.addBottomSheetCallback(SheetStateCallback(behavior))
    }

    interface SizeSelectionListener {
        fun showMessage(message: String)
        fun onCancel()
        fun onSizeSaved(data: ReviewAdditionalInfoData.DataBean)
    }

    class SheetStateCallback(private val behavior: BottomSheetBehavior<View>) :
        BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(view: View, slideOffset: Float) {
        }

        // Keeps the sheet expanded as soon as the user starts dragging it.
        override fun onStateChanged(view: View, i: Int) {
            if (i == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
