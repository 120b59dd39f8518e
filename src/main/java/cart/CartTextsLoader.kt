/*
 * Loads admin text settings into cart state. The loader queries texts with version and type
 * parameters, wraps the flow with the view model's systemError and collects it with a handler. On
 * success the handler stores any today-delivery and service-center parts in app preferences, then
 * sets cartConfig to the today-delivery part. On error it sets cartConfig to null.
 */
package cart

import app.model.Result
import app.data.DatabaseRepository
import org.koin.core.component.get
import app.listing.query.SearchQueryBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

class CartTextsLoader(val viewModel: CartViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val requestParams = SearchQueryBuilder()
        requestParams.putParam("version", "2107")
        requestParams.putParam("type", "admin")

        @Suppress("UNCHECKED_CAST")
        val response = viewModel.dataSourceProvider.getTexts(requestParams.params) as Flow<Any?>
        // collectLatest cancels a handler call still running for an earlier value once a newer
        // value arrives.
        with(viewModel) { response.systemError() }
            .collectLatest(CartTextsHandler(viewModel)::handle)
    }

    class CartTextsHandler(val viewModel: CartViewModel) {
        suspend fun handle(value: Any?) {
            val intent = viewModel.stateFlow

            when (value) {
                is Result.Error -> {
                    // On failure the config value is cleared to null, and nothing is written to
                    // the database.
                    viewModel.updateState(intent.cartConfig) { null }
                }
                is Result.Success<*> -> {
                    // A Success with null data leaves both parts null, so nothing is saved and
                    // cartConfig becomes null, the same result as an error.
                    val resultBean = value.data as TextsData?

                    val dataBean = resultBean?.data
                    val todayDeliveryBean = dataBean?.today_delivery
                    val serviceCenterBean = dataBean?.service_center

                    // Each part is saved only when present. A response with only service_center
                    // still saves it, while cartConfig becomes null.
                    viewModel.get<DatabaseRepository>().appPreferences.apply {
                        todayDeliveryBean?.let { saveTodayDelivery(it) }
                        serviceCenterBean?.let { saveServiceCenter(it) }
                    }

                    viewModel.updateState(intent.cartConfig) { todayDeliveryBean }
                }
            }
        }
    }
}
