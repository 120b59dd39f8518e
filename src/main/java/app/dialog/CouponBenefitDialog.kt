/*
 * Shows the coupon benefit dialog built by CouponBenefitBindingInflater. After the base
 * onViewCreated, it hands a dismiss action to the binding's button through postDelayedAction with
 * a 1000 ms delay.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.callback.BaseDialogFragment
import app.callback.DefaultCallback
import app.databinding.ButtonRowBinding
import app.ui.extension.postDelayedAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponBenefitDialog : BaseDialogFragment<ButtonRowBinding, DefaultCallback>(bindingInflater = CouponBenefitBindingInflater::invoke) {
    override val viewModel: DefaultCallback by viewModel<DefaultCallback>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.button.postDelayedAction(1000) { confirmAction() }
        }
    }

    private fun confirmAction() {
        dismiss()
    }
}
