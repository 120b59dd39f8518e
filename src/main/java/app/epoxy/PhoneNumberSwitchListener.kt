package app.epoxy

import android.view.View
import android.widget.CompoundButton
import kr.co.quavorix.brandi_app.databinding.EpoxyItemFastPayCashReceiptBinding
import app.ui.extension.hideKeyboard

class PhoneNumberSwitchListener(
    val binding: EpoxyItemFastPayCashReceiptBinding,
    val controller: CashReceiptModel
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(controller) {
            // Turning the switch on shows the phone field, hides the business field and closes the
            // keyboard opened from the business number input.
            if (isChecked) {
                binding.clPhoneNo.visibility = View.VISIBLE
                binding.clBusinessNo.visibility = View.GONE
                this@PhoneNumberSwitchListener.binding.etBusinessNumber.hideKeyboard()
            }

            // If the switch turns on while rbBusinessRecipt is checked, rbBusinessRecipt is unchecked. If the
            // switch turns off, a checked rbBusinessRecipt stays checked.
            if (this@PhoneNumberSwitchListener.binding.rbBusinessRecipt.isChecked) this@PhoneNumberSwitchListener.binding.rbBusinessRecipt.isChecked = !isChecked
            // Reports the new state, as BusinessNoToggleListener does.
            notifyChange()
        }
    }
}
