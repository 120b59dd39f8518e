/*
 * Uploads the given guest delivery address table through the view model's delivery API and hands
 * each filtered result to PostGuestDeliveryAddressesResult.
 */
package app.intro

import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

class PostGuestDeliveryAddressesCoroutine(private val viewModel: IntroViewModel, private val table: GuestDeliveryAddressesDataTable) {
    suspend operator fun invoke() = with(viewModel) {
        viewModel.deliveryApi.postGuestDeliveryAddresses(table).filteredFlow().collectLatest(PostGuestDeliveryAddressesResult(viewModel)::emit)
    }
}
