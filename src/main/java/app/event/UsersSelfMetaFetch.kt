/*
 * Fetches the user's own metadata from the event repository and hands each success to the view
 * model's payback component. Errors are ignored, and collectLatest cancels handling of an older
 * emission when a newer one arrives.
 */
package app.event

import app.model.Result
import brandi.response.UserMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class UsersSelfMetaFetch(private val viewModel: EventViewModel) {
    suspend fun fetch() {
        with(viewModel) { (eventRepository.getUsersSelfMeta() as Flow<Result<UserMetaData>>).filteredFlow() }
            .collectLatest { result ->
                when (result) {
                    is Result.Success -> viewModel.paybackComponent.setUserMetaData(result.data)
                    is Result.Error -> Unit
                }
            }
    }
}
