/*
 * Shows a transparent bottom sheet of guidance text with a close icon and a confirm button. Both
 * controls register the same block through postDelayedAction with 1000L. That block sends a bundle
 * holding only isResult=true and then dismisses the sheet, so the receiver cannot tell which
 * control was used. The binding is built by hand: eight views must exist, but only the RoundLayout
 * root, the confirm button and the close icon are kept.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import kr.co.quavorix.brandi_app.databinding.DialogPersonalCustomsCodeGenGuideBinding
import app.ui.extension.postDelayedAction
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.view.round.RoundLayout
import kr.co.fenlerex.core.widget.button.BdsButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomsCodeGuideDialogFragment : BaseBindingBottomSheet<DialogPersonalCustomsCodeGenGuideBinding, DefaultCallback>(
    inflate = CustomsCodeGuideBindingInflater
) {

    override val viewModel: DefaultCallback by viewModel()

    /**
     * Returns the Koin-provided lazy viewModel, which is created on first access.
     */
    fun createViewModel(): DefaultCallback {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies its style when it creates the dialog, so setStyle must run here
        // in onCreate, before that happens.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentBottomSheetDialogFragment);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The result bundle carries no extra key, so both handlers produce the same outcome on
            // purpose.
            ivClose.postDelayedAction(1000L) {
                sendResult(
                    Bundle().apply {
                        putBoolean("isResult", true)
                    }
                )
                dismiss()
            }
            btnConfirm.postDelayedAction(1000L) {
                sendResult(
                    Bundle().apply {
                        putBoolean("isResult", true)
                    }
                )
                dismiss()
            }
        }
    }

    internal object CustomsCodeGuideBindingInflater : (LayoutInflater) -> DialogPersonalCustomsCodeGenGuideBinding {
        override fun invoke(inflater: LayoutInflater): DialogPersonalCustomsCodeGenGuideBinding {
            val view = inflater.inflate(R.layout.dialog_personal_customs_code_gen_guide, null, false)

            // Binds the dialog views by hand and reports the first missing one
            var missingId = R.id.btn_confirm
            val btnConfirm = ViewBindings.findChildViewById<BdsButton>(view, R.id.btn_confirm)
            if (btnConfirm != null) {
                missingId = R.id.cl_title_container
                // The title container and the text views are only checked for presence; their
                // references are not passed into the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_title_container) != null) {
                    missingId = R.id.iv_close
                    val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                    if (ivClose != null) {
                        missingId = R.id.tv_content1
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_content1) != null) {
                            missingId = R.id.tv_content2
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_content2) != null) {
                                missingId = R.id.tv_title
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                    missingId = R.id.tv_title1
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title1) != null) {
                                        missingId = R.id.tv_title2
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title2) != null) {
                                            // The root cast requires the layout's top element to
                                            // be a RoundLayout; any other root throws
                                            // ClassCastException.
                                            return DialogPersonalCustomsCodeGenGuideBinding(
                                                view as RoundLayout,
                                                btnConfirm,
                                                ivClose
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any required view is missing. The message uses the full resource name
            // of the ID stored last in missingId.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
