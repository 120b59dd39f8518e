package cart

import app.model.Result
import errorstate.TextsErrorUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import network.RequestParams
import textstate.TextsUpdate

class CartTextsLoader(val viewModel: CartViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val requestParams = RequestParams()
        // These request values are fixed, so every load sends the same parameters.
        requestParams.put("version", "2107")
        requestParams.put("type", "admin")

        viewModel.wrapFlow(viewModel.textsRepository.getTexts(requestParams.map()))
            .collectLatest(CartTextsHandler(viewModel)::handle)
    }

    class CartTextsHandler(val viewModel: CartViewModel) {
        suspend fun handle(value: Result) {
            val intent = viewModel.uiState

            when (value) {
                is Result.Error -> {
                    // On failure the texts value gets an error update, and nothing is written to
                    // the database.
                    viewModel.updateValue(intent.texts, TextsErrorUpdate(1))
                }
                is Result.Success -> {
                    val resultBean = value.data as TextsData?

                    val dataBean = resultBean?.data
                    val todayDeliveryBean = dataBean?.today_delivery
                    val serviceCenterBean = dataBean?.service_center

                    // Each section is saved only when present. A missing section leaves its stored
                    // copy untouched.
                    viewModel.database().textsTable().apply {
                        todayDeliveryBean?.let { saveTodayDelivery(it) }
                        serviceCenterBean?.let { saveServiceCenter(it) }
                    }

                    // This update runs even when the today-delivery section is null. Only that
                    // section reaches the state; the service-center section goes only to the
                    // database.
                    viewModel.updateValue(intent.texts, TextsUpdate(2, todayDeliveryBean))
                }
            }
        }
    }
}
