/*
 * Shows the permission dialog with a binding from PermissionBindingFactory. Once the view is
 * created, it posts action index 0 from MultiActionInvoker to the confirm button.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.callback.BaseDialogFragment
import app.callback.MultiActionInvoker
import app.callback.DefaultCallback
import app.databinding.ButtonPanelBinding
import app.ui.extension.postDelayedAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class PermissionDialogFragment : BaseDialogFragment<ButtonPanelBinding, DefaultCallback>(
    PermissionBindingFactory::inflate,
) {
    override val viewModel: DefaultCallback by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action runs about 1000 ms after posting. If binding or its button is null, the ?.
        // chain skips posting entirely.
        binding?.button?.postDelayedAction(1000L, MultiActionInvoker(0, this))
    }
}
