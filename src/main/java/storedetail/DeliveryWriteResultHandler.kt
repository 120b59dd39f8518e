/*
 * Handles a confirm dialog's result for the delivery write fragment; mode 0 instead just returns
 * the target cast to ProductFilter. On an OK result with a nonempty first address line, it shows
 * progress and saves the address. Guests are saved to the local database and then to the view
 * model's addressTable, and signed-in users through a coroutine post. It then builds a JSON object
 * naming the pressed button and the default flag, and returns Unit.
 */
package storedetail

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.delivery.order.postDeliveryAddressesCoroutine
import app.filter.ProductFilter
import app.model.Result
import app.util.showFragmentSnackbar
import com.brandicorp.brandi3.R
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import org.json.JSONObject

class DeliveryWriteResultHandler(val mode: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        return when (mode) {
            0 -> target as ProductFilter
            else -> {
                (target as DeliveryWriteFragment).run {
                    val isOk = (result as Bundle).getBoolean("isResult", false)
                    val current = if (isOk) {
                        // A null or empty address1 only shows a snackbar, but the button name
                        // still comes out as the confirm label.
                        if (deliveryAddressesData.address1.isNullOrEmpty()) {
                            showFragmentSnackbar("유효하지 않은 배송지 정보입니다\n배송지를 수정해주세요")
                        } else {
                            activity?.let { it.showProgress(it.getString(R.string.share_progress)) }
                            val viewModel = viewModel
                            val addressesData = deliveryAddressesData
                            if (isGuest()) {
                                // guest addresses are kept in the local database
                                try {
                                    dataManager.databaseHelper.deliveryAddressDao.saveAddress(addressesData)
                                    viewModel.addressTable.postValue(addressesData)
                                } catch (e: Exception) {
                                    // A failed local save is reported as an error with code 0,
                                    // under postDeliveryAddresses.
                                    viewModel.handleError(
                                        Result.Error(code = "0", message = "배송지 추가에 실패했습니다"),
                                        "postDeliveryAddresses"
                                    )
                                }
                            } else {
                                // The post runs on the view model's scope, so it goes on after
                                // this call returns.
                                viewModel.viewModelScope.launch {
                                    viewModel.postDeliveryAddressesCoroutine(addressesData)
                                }
                            }
                        }
                        "확인"
                    } else {
                        "취소"
                    }
                    JSONObject().apply {
                        put("버튼명", current)
                        put("기본배송지", deliveryAddressesData.isDefault)
                    }
                }
                Unit
            }
        }
    }
}
