package app.epoxy

import android.view.View
import android.widget.CompoundButton
import kr.co.quavorix.brandi_app.databinding.BusinessNumberBinding
import app.ui.extension.hideKeyboard

class PhoneNumberSwitchListener(
    val binding: BusinessNumberBinding,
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

            // If the switch turns on while cbPhoneNo is checked, cbPhoneNo is unchecked. If the
            // switch turns off, a checked cbPhoneNo stays checked.
            if (this@PhoneNumberSwitchListener.binding.cbPhoneNo.isChecked) this@PhoneNumberSwitchListener.binding.cbPhoneNo.isChecked = !isChecked
            // Rebuilds the models so they reflect the new state.
            requestModelBuild()
        }
    }
}
