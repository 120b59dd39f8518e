/*
 * Runs after the delete confirmation returns: a true "isResult" deletes the captured address,
 * through the view model when logged in and straight from the local database otherwise.
 */
package app.delivery.order

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.model.Result
import kotlinx.coroutines.async
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import org.json.JSONObject

class DeliveryDeleteHandler(
    private val fragment: DeliveryChangeListFragment,
    private val deliveryAddress: GuestDeliveryAddressesDataTable
) : (Bundle) -> Unit {

    override fun invoke(data: Bundle) {
        val action = if (data.getBoolean("isResult", false)) {
            val viewModel = fragment.viewModel
            if (viewModel.isLoggedIn) {
                // Launched in viewModelScope without being awaited, so invoke returns before the
                // server delete finishes.
                viewModel.viewModelScope.async {
                    viewModel.deleteDeliveryAddresses(
                        deliveryAddress = deliveryAddress,
                    )
                }
            } else {
                try {
                    // Guest path: an exception in any of these steps is caught and reported as a
                    // failed delete.
                    val dao = viewModel.immutableDatabase.session.deliveryAddressesDao
                    dao.deliveryAddressDao.delete(deliveryAddress)
                    val queryBuilder = dao.deliveryAddressDao.queryBuilder()
                    // Sorting by updated_time descending makes queryForFirst return the most
                    // recently updated remaining row, and that row becomes the default whether or
                    // not the deleted row was. With no rows left it is null and nothing is saved.
                    queryBuilder.orderBy("updated_time", false)
                    val defaultAddresses = queryBuilder.queryForFirst()
                    defaultAddresses?.setDefault(true)
                    defaultAddresses?.let {
                        dao.saveAddress(it)
                    }
                    // This runs last, so the in-memory addressTable changes only after every
                    // database step has succeeded.
                    viewModel.addressTable.remove(deliveryAddress)
                } catch (e: Exception) {
                    viewModel.handleServerData(
                        apiData = Result.Error(code = "0", message = "배송지 삭제에 실패했습니다"),
                        serialNo = "deleteDeliveryAddresses",
                    )
                }
            }
            "확인"
        } else {
            "취소"
        }
        val properties = JSONObject()
        properties.put("버튼명", action)
        properties.put("기본배송지", deliveryAddress.isDefault)
    }
}
