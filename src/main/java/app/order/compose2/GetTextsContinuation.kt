/*
 * Fetches the admin texts with a fixed version and type and keeps the today-delivery and
 * service-center entries. Each non-null entry is saved in the app preferences. Both entries are
 * then written to compose state, even when null. An error result changes nothing.
 */
package app.order.compose2

import app.listing.query.SearchQueryBuilder
import app.base.ui.SavedValueState
import app.model.Result
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Suppresses warnings from the unchecked casts of the repository flow and the state holders below.
 */
@Suppress("UNCHECKED_CAST")
suspend fun OrderComposeViewModel.getTexts() {
    // The builder's params are turned into a plain map, which becomes the request body.
    val body = SearchQueryBuilder().apply {
        putParam("version", "2107")
        putParam("type", "admin")
    }.hashMap()

    (textRepository.getTexts(body) as Flow<Result<TextsData?>>)
        .catchFlow()
        .filteredFlow()
        .collectLatest {
            // The error branch is empty, so a failed load leaves both the preferences and the
            // state untouched.
            when (it) {
                is Result.Success -> {
                    val todayDelivery = it.data?.data?.today_delivery
                    val serviceCenter = it.data?.data?.service_center
                    // A missing entry is not saved, so any value saved earlier stays in
                    // preferences.
                    getSession().appPreferences.apply {
                        todayDelivery?.let { saveTodayDelivery(it) }
                        serviceCenter?.let { saveServiceCenter(it) }
                    }
                    // This runs even when the entry is null, which clears what the screen showed.
                    updateState(composeState.todayDelivery as SavedValueState<TextsData.DataEntity.TodayDeliveryBean?>) { _ -> todayDelivery }
                    updateState(composeState.serviceCenter as SavedValueState<TextsData.DataEntity.ServiceCenterBean?>) { _ -> serviceCenter }
                }
                is Result.Error -> {
                }
            }
        }
}
