package app.epoxy

import android.widget.CompoundButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.extension.hideKeyboard
import kr.co.quavorix.brandi_app.databinding.BusinessNumberBinding

class BusinessNoToggleListener(
    private val binding: BusinessNumberBinding,
    private val holder: CashReceiptModel
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checking swaps the phone-number section for the business-number one and dismisses the
        // keyboard opened for the phone field.
        if (isChecked) {
            holder.bindingTyped.clPhoneNo.isGone = true
            holder.bindingTyped.clBusinessNo.isVisible = true
            hideKeyboard(binding.etPhoneNumber)
        }
        // This can only ever uncheck checkBox. An unchecked box is left as it is.
        if (binding.checkBox.isChecked) {
            binding.checkBox.isChecked = !isChecked
        }
        holder.notifyChange()
    }
}
