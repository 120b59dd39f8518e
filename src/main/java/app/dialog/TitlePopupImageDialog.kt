/*
 * Shows a popup with a title, an optional image, a subtitle, and confirm and cancel buttons,
 * configured from a TitlePopupImageData passed under the "dataModel" argument.
 * TitlePopupImageBindingInflater supplies the binding. onViewCreated calls the base first, then
 * copies each data field onto its view when both the binding and the data are present. Both
 * buttons hand an action to postDelayedAction with a 1000 ms delay, and both actions end in
 * dismiss.
 */
package app.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import app.callback.BaseDialogFragment
import app.callback.DefaultCallback
import app.databinding.ImageButtonsBinding
import app.ui.extension.postDelayedAction
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

class TitlePopupImageDialog : BaseDialogFragment<ImageButtonsBinding, DefaultCallback>(bindingInflater = TitlePopupImageBindingInflater::invoke) {
    @Parcelize
    data class TitlePopupImageData(
        val titleText: String,
        val imageResource: Int?,
        val confirmText: String,
        val isCancel: Boolean,
        val cancelText: String,
        val subTitleText: String,
    ) : Parcelable

    override val viewModel: DefaultCallback by viewModel()
    /**
     * Resolved once. A missing argument, or one that is not a TitlePopupImageData, gives null, and the views
     * are then left as inflated.
     */
    private val dataModel: TitlePopupImageData? by lazy { getDataModel() as? TitlePopupImageData }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            dataModel?.run {
                binding.run {
                    titleView.run {
                        text = titleText
                        // An empty titleText sets the view to GONE through isVisible, so no blank
                        // row is left; any non-empty text shows it.
                        isVisible = titleText.isNotEmpty()
                    }
                    // A non-null resource id is set and shown. When imageResource is null, the
                    // image view keeps its inflated drawable but is hidden by the next line.
                    imageResource?.let {
                        imageView.setImageResource(it)
                    }
                    imageView.isVisible = imageResource != null
                    subtitleView.run {
                        text = subTitleText
                        isVisible = subTitleText.isNotEmpty()
                    }
                    secondButton.run {
                        text = confirmText
                        postDelayedAction(delayMillis = 1000L) { confirmAction() }
                    }
                    firstButton.run {
                        text = cancelText
                        // An empty cancelText hides the cancel button, but its delayed action is
                        // still attached.
                        isVisible = cancelText.isNotEmpty()
                        postDelayedAction(delayMillis = 1000L) {
                            cancelAction()
                        }
                    }
                }
            }
        }
    }

    private fun confirmAction() {
        dismiss()
    }

    private fun cancelAction() {
        dismiss()
    }

    /** Whatever the opener put under "dataModel" in the arguments, or null when none was given. */
    @Suppress("DEPRECATION")
    private fun getDataModel(): Parcelable? = arguments?.getParcelable("dataModel")
}
