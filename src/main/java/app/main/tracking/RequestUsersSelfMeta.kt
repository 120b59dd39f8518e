/*
 * Fetches the user's meta data through timerHandler and gives it to the payback component. Errors
 * go to the shared handler under this request's label.
 */
package app.main.tracking

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.UserMetaData

class RequestUsersSelfMeta(
    private val viewModel: NoScreenRequestViewModel
) {
    suspend operator fun invoke() {
        viewModel.timerHandler.getUsersSelfMeta().run {
            viewModel.filteredFlow(this).collectLatest {
                when (it) {
                    is Result.Success<*> -> {
                        // The cast is to a nullable type, so a success with no data passes null
                        // on.
                        viewModel.getPaybackComponent().setUserMetaData(it.data as UserMetaData?)
                    }
                    is Result.Error -> {
                        viewModel.handleServerData(it, "requestUsersSelfMeta")
                    }
                }
            }
        }
    }
}
