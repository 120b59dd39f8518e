/*
 * Shows a bottom sheet whose two text views and close button are set from an InfoDialogData passed
 * under the "dataModel" argument. BottomInfoBindingInflater supplies the binding. onViewCreated
 * calls the base first. When both the binding and the lazily resolved dataModel are non-null, it
 * fills the views; otherwise they stay as inflated. The close button hands an action that ends in
 * dismiss to postDelayedAction with a 1000 ms delay.
 */
package app.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import app.databinding.RoundButtonBinding
import app.ui.extension.postDelayedAction
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomInfoDialog : BaseBindingBottomSheet<RoundButtonBinding, DefaultCallback>(inflate = BottomInfoBindingInflater::invoke) {
    @Parcelize
    data class InfoDialogData(val textTitle: String?, val textContents: String?, val isVisibleClose: Boolean) : Parcelable

    override val viewModel: DefaultCallback by viewModel<DefaultCallback>()
    private val dataModel: InfoDialogData? by lazy { getDataModel() as? InfoDialogData }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            dataModel?.run {
                binding.run {
                    // The fields cross over here: textTitle goes to subtitleView and textContents
                    // goes to titleView.
                    subtitleView.run {
                        text = textTitle
                    }
                    titleView.run {
                        text = textContents
                    }
                    imageButton.run {
                        isVisible = isVisibleClose
                        postDelayedAction(delayMillis = 1000L) {
                            confirmAction()
                        }
                    }
                }
            }
        }
    }

    private fun confirmAction() {
        dismiss()
    }

    /** Whatever the opener put under "dataModel" in the arguments, or null when none was given. */
    @Suppress("DEPRECATION")
    private fun getDataModel(): Parcelable? = arguments?.getParcelable("dataModel")
}
