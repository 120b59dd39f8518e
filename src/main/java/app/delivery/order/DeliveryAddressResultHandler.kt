/*
 * Handles the confirm-or-cancel Bundle of the delivery edit screen. A confirmed edit with an
 * address id shows progress. Guests then save the address to the local database and publish it as
 * selectedAddress, while members send it to the server in a view-model coroutine. An empty id only
 * shows a snackbar, and a JSON object records the button label and default flag.
 */
package app.delivery.order

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.model.Result
import app.util.showFragmentSnackbar
import com.brandicorp.brandi3.R
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import org.json.JSONObject

class DeliveryAddressResultHandler(
    private val fragment: DeliveryWriteFragment
) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        val result = it.getBoolean("isResult", false)
        // The label stays at the edit value unless isResult is false, so an invalid id is still
        // labelled as an edit.
        var eventOfMessage = "수정"
        if (result) {
            if (fragment.deliveryAddressesData.deliveryAddressId.isNullOrEmpty()) {
                fragment.showFragmentSnackbar("유효하지 않은 배송지 정보입니다\n배송지를 수정해주세요")
            } else {
                fragment.activity?.let { activity ->
                    activity.showProgress(activity.getString(R.string.share_progress))
                }

                val sendInputAddress = fragment.deliveryAddressesData
                with(fragment.viewModel) {
                    if (fragment.isGuest()) {
                        try {
                            fragment.dataManager.databaseHelper.deliveryAddressDao.saveAddress(sendInputAddress)
                            // This is skipped when saveAddress throws, and the failure is reported
                            // with code "0" under the same tag as the server update.
                            selectedAddress.setValue(sendInputAddress)
                        } catch (e: Exception) {
                            handleError(
                                Result.Error(
                                    code = "0",
                                    message = "배송지 수정에 실패했습니다"
                                ),
                                "putDeliveryAddresses"
                            )
                        }
                    } else {
                        // The launch returns at once, so this handler finishes before the server
                        // update does.
                        viewModelScope.launch {
                            PutDeliveryAddressesCoroutine2(this@with, sendInputAddress).putDeliveryAddresses()
                        }
                    }
                }
            }
        } else {
            eventOfMessage = "취소"
        }
        val logEvent = JSONObject().apply {
            put("버튼명", eventOfMessage)
            put("기본배송지", fragment.deliveryAddressesData.isDefault)
        }

    }
}
