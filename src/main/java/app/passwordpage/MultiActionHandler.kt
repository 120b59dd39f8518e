/*
 * Groups three one-argument callbacks chosen by defaultNumber, each casting actionInfo and its
 * argument to the types its branch expects. Selector 0 turns an error result into a password field
 * copy carrying the error message, 1 handles a returned bundle on a store list fragment, and any
 * other value applies the first fetched delivery address to a delivery form.
 */
package app.passwordpage

import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import app.base2.NavigationAction
import app.model.Result
import app.util2.IntentUtil
import brandi.response.DeliveryAddressesData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.main_payback_frag.PayBackMainStoreListFragment
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment

class MultiActionHandler(val defaultNumber: Int, val actionInfo: Any): (Any?) -> Any? {
    override fun invoke(stateAsAny: Any?): Any? {
        return when(defaultNumber) {
            0 -> {
                val result = actionInfo as Result<*>
                val beforeState =stateAsAny as PasswordField
                val error = result as Result.Error
                return beforeState.copy(warningText = error.getMessage())
            }
            1 -> {
                val fragmentInstance = actionInfo as PayBackMainStoreListFragment
                val result = stateAsAny as Bundle
                // getBoolean yields false when the key is absent, so a bundle without isResult
                // takes no action.
                val isResult = result.getBoolean("isResult")
                if(isResult) {
                    // With notifications disabled the user is sent to the system notification
                    // settings instead of the config list.
                    if(!NotificationManagerCompat.from(fragmentInstance.requireActivity()).areNotificationsEnabled()) {
                        fragmentInstance.requireActivity().startActivity(IntentUtil.notificationSettingsIntent(fragmentInstance.requireActivity()))
                    } else {
                        fragmentInstance.pushFragment(NavigationAction(resId = R.id.action_global_configListFragment))
                    }
                }
                Unit
            }
            else -> {
                val fragmentInstance = actionInfo as DeliveryWriteFragment
                val result = stateAsAny as DeliveryAddressesData?
                result?.apply {
                    // A null or empty address list leaves the fragment unchanged; otherwise only
                    // the first entry is stored before the refresh.
                    if(data?.isNotEmpty() == true) {
                        fragmentInstance.deliveryAddressesData = data!!.get(0)
                        fragmentInstance.refreshActivityState()
                    }
                }
                Unit
            }
        }
    }
}
