/*
 * Requests the number of reviews the current user can still write and publishes it as an available
 * review count event.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.AvailableReviewResponse

class AvailableReviewCountJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        // A missing user id is sent as an empty string.
        viewModel.shopApi.availableReviewCount(viewModel.databaseRepository.filterDataSource.userId ?: "")
            .collectLatest {
                // Only a success with a non-null body emits an event; any other result emits
                // nothing.
                when (it) {
                    is Result.Success<*> -> {
                        (it.data as AvailableReviewResponse?)?.data?.let { data ->
                            viewModel.setEvent(
                                PageEvent.CountEvent.AvailableReviewCount(data.writableReviewCount)
                            )
                        }
                    }
                }
            }
    }
}
