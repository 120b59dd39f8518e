/*
 * Collects cart counts from the main view model and writes each successful, non-null count into
 * the cart count LiveData.
 */
package app.order2

import app.model.Result
import brandi.response.AlarmCountResponse
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

suspend fun OrderViewModel.collectCartCount() {
    mainViewModel.getCartCount().filteredFlow().collectLatest {
        if (it is Result.Success) {
            // A null response or a null count skips this emission and keeps the old value.
            val cartCount = (it.data as AlarmCountResponse?)?.data?.cartCount ?: return@collectLatest
            cartCountLiveData.value = cartCount
        }
    }
}
