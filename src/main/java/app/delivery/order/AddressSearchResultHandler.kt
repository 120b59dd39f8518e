/*
 * Applies an address-search result Bundle to the delivery form: when isResult is true, it fills
 * the zip and address fields, stores bCode on the fragment, focuses the third address field and
 * clears the must-change state.
 */
package app.delivery.order

import android.os.Bundle
import kr.co.quavorix.brandi_app.databinding.ActivityDeliveryModifyBinding
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment

class AddressSearchResultHandler(private val binding: ActivityDeliveryModifyBinding, private val fragment: DeliveryWriteFragment) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        // A missing isResult key reads as false, so the whole Bundle is then ignored.
        val result = it.getBoolean("isResult", false)
        if (result) {
            val selectedZipCode = it.getString("zipCode", null)
            val selectedAddress = it.getString("address", null)
            val selectedJibunAddress = it.getString("bCode", null)
            binding.etRecipientAddress1.setText(selectedZipCode)
            binding.etRecipientAddress2.setText(selectedAddress)
            fragment.bCode = selectedJibunAddress
            binding.etRecipientAddress3.requestFocus()
            fragment.applyMustChange(false)
        }
    }
}
