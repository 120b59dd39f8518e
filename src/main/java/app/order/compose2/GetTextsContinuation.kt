package app.order.compose2

import app.listing.query.SearchQueryBuilder
import app.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun OrderComposeViewModel.getTexts() {
    val body = SearchQueryBuilder().apply {
        addParam("version", "2107")
        addParam("type", "admin")
    }.build()

    textRepository.getTexts(body)
        .catchFlow()
        .filteredFlow()
        .collectLatest {
            // Errors change neither the state nor the preferences.
            when (it) {
                is Result.Success -> {
                    val todayDelivery = it.data?.data?.today_delivery
                    val serviceCenter = it.data?.data?.service_center
                    getSession().appPreferences.apply {
                        todayDelivery?.let { saveTodayDelivery(it) }
                        serviceCenter?.let { saveServiceCenter(it) }
                    }
                    // State is set even when a value is null, while the preferences keep their
                    // last saved value.
                    updateState(composeState.todayDelivery) { _ -> todayDelivery }
                    updateState(composeState.serviceCenter) { _ -> serviceCenter }
                }
                is Result.Error -> {
                }
            }
        }
}
