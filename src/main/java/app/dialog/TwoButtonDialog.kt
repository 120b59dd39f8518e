/*
 * Shows a bottom sheet with a message and confirm and cancel buttons, whose texts come from a
 * DataModel. onViewCreated fills in the three texts and attaches a delayed action to each button.
 */
package app.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import app.ui.extension.postDelayedAction
import kotlinx.parcelize.Parcelize
import kr.co.quavorix.brandi_app.databinding.BottomDialogFragmentTwoButtonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Two Button Dialog
 */
class TwoButtonDialog : BaseBindingBottomSheet<BottomDialogFragmentTwoButtonBinding, DefaultCallback>(
    BottomDialogFragmentTwoButtonBinding::inflate
) {

    override val viewModel: DefaultCallback by viewModel()


    @Parcelize
    data class DataModel(
        val contentsText: String,
        val confirmText: String,
        val cancelText: String,
        val isCancel: Boolean
    ) : Parcelable

    /**
     * The model is resolved once, on first use in onViewCreated, and the result, including null,
     * is cached for any later access.
     */
    private val dataModelLazy: Lazy<DataModel?> = lazy(SheetDataModelSupplier(this))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        val dataModel = dataModelLazy.value
        // If either the binding or the model is missing, the view keeps its layout defaults and
        // neither button gets an action.
        if (binding == null || dataModel == null) return

        binding.run {
            tvContents.text = dataModel.contentsText

            btnConfirm.text = dataModel.confirmText
            btnCancel.text = dataModel.cancelText

            // Confirm and cancel both use the same 1000 ms value.
            btnConfirm.postDelayedAction(1000, this@TwoButtonDialog.agreeToggleAction())

            btnCancel.postDelayedAction(1000, TwoButtonCancelAction(0, this@TwoButtonDialog))
        }
    }

}
