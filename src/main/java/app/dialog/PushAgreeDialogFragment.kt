/*
 * Shows the push-agree dialog and wires its three buttons. Close only dismisses, while decline and
 * confirm first send a result with ACTION set to false or true, then dismiss.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.callback.BaseDialogFragment
import app.callback.DefaultCallback
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.DialogFragmentPushAgreeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PushAgreeDialogFragment : BaseDialogFragment<DialogFragmentPushAgreeBinding, DefaultCallback>(DialogBindingInflater) {
    override val viewModel by viewModel<DefaultCallback>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding the method returns early and no buttons get handlers.
        with(binding ?: return) {
            ivClose.postDelayedAction(1000) {
                // Close sends no result, so a result listener sees nothing for this case.
                this@PushAgreeDialogFragment.dismissNow()
            }
            tvDecline.postDelayedAction(1000) {
                sendResult(bundleOf("ACTION" to false))
                this@PushAgreeDialogFragment.dismissNow()
            }

            tvConfirm.postDelayedAction(1000) {
                sendResult(bundleOf("ACTION" to true))
                this@PushAgreeDialogFragment.dismissNow()
            }
        }
    }
}
