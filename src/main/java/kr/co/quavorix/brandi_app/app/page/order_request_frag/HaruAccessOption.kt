package kr.co.quavorix.brandi_app.app.page.order_request_frag

import util.DeepCopier

/**
 * A door or box sub-option row reported its value (empty when the row is tapped; the row has
 * already marked itself on the address): the address is published again with that memo, and
 * progress is hidden, as for a category choice.
 */
fun DeliveryRequestViewModel.applyAddressCategory(memo: String) {
    selectedShipAddress.value = DeepCopier().copy(selectedShipAddress.value)?.apply {
        inputValue = memo
    }
    progressVisible.value = false
}
