/*
 * Fetches a count from the view model's review repository, passes it through filteredFlow and
 * publishes it to countLiveData. Errors are ignored.
 */
package app.event

import app.model.Result
import brandi.response.AlarmCountResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CouponsCountFetch(private val viewModel: EventViewModel) {
    suspend fun fetch() {
        with(viewModel) { (reviewRepository.getCartCount() as Flow<Result<AlarmCountResponse>>).filteredFlow() }
            .collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // A null count returns from the lambda and leaves the live data unchanged.
                        // postValue lets this run off the main thread.
                        viewModel.countLiveData.postValue(result.data?.cartCount?.count ?: return@collectLatest)
                        viewModel.paybackComponent
                    }
                    is Result.Error -> Unit
                }
            }
    }
}
