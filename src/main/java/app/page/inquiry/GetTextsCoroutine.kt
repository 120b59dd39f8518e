/*
 * Fetches admin text settings, stores the today-delivery and service-center entries in
 * preferences, and pushes the today-delivery value to the view model. getTexts builds the request
 * parameters and asks the view model's request factory for a flow. Each result that passes
 * filteredFlow goes to a new SaveTextsCoroutine. collectLatest cancels a save that is still
 * running when a newer result arrives. On error the LiveData becomes null, while values already in
 * preferences stay as they are.
 */
package app.page.inquiry

import app.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetTextsCoroutine(
    private val viewModel: DetailViewModel
) {
    suspend fun getTexts() {
        // The run block returns the builder itself, so map() is called only after both parameters
        // are set.
        val params = app.listing.query.SearchQueryBuilder().run {
            putParam("version", "2107")
            putParam("type", "admin")
            this
        }.map()

        val response = viewModel.requestFactory.getTexts(params) as Flow<Result<TextsData?>>

        viewModel.filteredFlow(response).collectLatest { result ->
            SaveTextsCoroutine(viewModel).save(result)
        }
    }

    class SaveTextsCoroutine(
        private val viewModel: DetailViewModel
    ) : KoinComponent {
        /**
         * Resolved lazily through Koin the first time save touches it.
         */
        private val preferences: AppPreferences by inject()

        suspend fun save(result: Result<TextsData?>) {
            val todayDeliveryLiveData = viewModel.todayDeliveryLiveData
            when (result) {
                is Result.Success -> {
                    val textsData = result.data
                    val todayDelivery = textsData?.data?.today_delivery
                    val serviceCenter = textsData?.data?.service_center
                    preferences.run {
                        // Each value is saved only when present, so a success missing one keeps
                        // the earlier stored value, yet the LiveData below still receives null for
                        // a missing today delivery.
                        if (todayDelivery != null) saveTodayDelivery(todayDelivery)
                        if (serviceCenter != null) saveServiceCenter(serviceCenter)
                    }
                    todayDeliveryLiveData.value = todayDelivery
                }
                is Result.Error -> {
                    todayDeliveryLiveData.value = null
                }
            }
        }
    }
}
