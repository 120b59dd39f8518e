package app.event

import app.model.Result
import kotlinx.coroutines.flow.collectLatest

class UsersSelfMetaFetch(private val viewModel: EventViewModel) {
    suspend fun fetch() {
        // Errors are dropped, and collectLatest cancels handling of a stale result once a newer
        // one arrives.
        with(viewModel) { usersSelfMetaRepository.fetchSelfMeta().filteredFlow() }
            .collectLatest { result ->
                when (result) {
                    is Result.Success -> viewModel.paybackComponent.setUserMetaData(result.data)
                    is Result.Error -> Unit
                }
            }
    }
}
