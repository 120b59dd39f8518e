package app.delivery

import app.listing.query.SearchQueryBuilder
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

suspend fun DeliveryListViewModel.getTextsCoroutine() {
    val requestParams = SearchQueryBuilder()
    // Both parameters are fixed, so every call sends the same query.
    requestParams.putParam("version", "2107")
    requestParams.putParam("type", "admin")
    dataStore.getTexts(requestParams.map())
        .filteredFlow()
        .collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    val textsResponse: TextsData? = result.data
                    val todayDelivery = textsResponse?.data?.today_delivery
                    val serviceCenter = textsResponse?.data?.service_center
                    searchQuery.textsTable().run {
                        // Each field is saved only when present, so a missing field makes no save
                        // call. Errors are ignored.
                        todayDelivery?.let { saveTodayDelivery(it) }
                        serviceCenter?.let { saveServiceCenter(it) }
                    }
                }
                is Result.Error -> {}
            }
        }
}
