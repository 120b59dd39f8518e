/*
 * Switches the cash-receipt item to business-number entry: when checked it hides the phone block,
 * shows the business block and closes the keyboard on the phone field. When checked it also clears
 * the personal-receipt button; checked or not, it tells the model to redraw.
 */
package app.epoxy

import android.widget.CompoundButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.extension.hideKeyboard
import kr.co.quavorix.brandi_app.databinding.EpoxyItemFastPayCashReceiptBinding

class BusinessNoToggleListener(
    private val binding: EpoxyItemFastPayCashReceiptBinding,
    private val holder: CashReceiptModel
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            holder.binding.clPhoneNo.isGone = true
            holder.binding.clBusinessNo.isVisible = true
            binding.etPhoneNumber.hideKeyboard()
        }
        // This can only ever uncheck rbPersonalReceipt. An unchecked box is left as it is.
        if (binding.rbPersonalReceipt.isChecked) {
            binding.rbPersonalReceipt.isChecked = !isChecked
        }
        holder.notifyChange()
    }
}
