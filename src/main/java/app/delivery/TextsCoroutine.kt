/*
 * Fetches the admin text set and stores its today-delivery and service-center texts in
 * AppPreferences taken from Koin. Each success overwrites the stored values, and errors leave them
 * as they were.
 */
package app.delivery

import app.listing.query.SearchQueryBuilder
import app.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

suspend fun DeliveryListViewModel.getTextsCoroutine() {
    // The version and type parameters are fixed, and both go into the map that is passed to
    // getTexts.
    val requestParams = SearchQueryBuilder()
    requestParams.putParam("version", "2107")
    requestParams.putParam("type", "admin")
    (dataStore.getTexts(requestParams.map()) as Flow<Result<TextsData?>>)
        .filteredFlow()
        .collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    val textsResponse: TextsData? = result.data
                    val todayDelivery = textsResponse?.data?.today_delivery
                    val serviceCenter = textsResponse?.data?.service_center
                    getKoin().get<AppPreferences>().run {
                        // Only non-null fields are saved, so a missing value keeps whatever was
                        // stored before.
                        todayDelivery?.let { saveTodayDelivery(it) }
                        serviceCenter?.let { saveServiceCenter(it) }
                    }
                }
                is Result.Error -> {}
            }
        }
}
