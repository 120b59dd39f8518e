/*
 * Loads the session user's writable reviews and appends each successful batch to the view model's
 * writableReviews list. fetch keys the request with the session's user id, or an empty string when
 * it is null, and routes the flow through filteredFlow and catchFlow before the nested collector
 * handles it.
 */
package app.page.review

import app.model.Result
import app.base.ui.filteredFlow
import app.util.appendToLiveList
import brandi.response.UsersReviewWriteData
import kotlinx.coroutines.flow.FlowCollector

class UsersReviewsFetch(private val viewModel: WritableReviewViewModel) {
    suspend fun fetch() {
        viewModel.repository.fetchWithKey(
            viewModel.session.userId.orEmpty(),
            WritableReviewViewModel.buildQueryParams(viewModel) as HashMap<String, String>
        )
            .filteredFlow(viewModel)
            .let { viewModel.catchFlow(it) }
            .collect(UsersReviewsCollector<Any?>(viewModel))
    }

    class UsersReviewsCollector<T>(
        private val viewModel: WritableReviewViewModel) : FlowCollector<T> {
        /**
         * Only Result.Success and Result.Error are handled; a success with null data changes
         * nothing.
         */
        override suspend fun emit(value: T) {
            when (value) {
                is Result.Success<*> -> {
                    value.data?.let {
                        it as UsersReviewWriteData
                        it.data?.let {
                            // Passes true only when the batch holds exactly 30 items. For example,
                            // 30 gives true and 29 gives false. This runs before the batch is
                            // appended.
                            viewModel.onVisibilityChanged(it.size == 30)
                            viewModel.writableReviews.appendToLiveList(it)
                        }
                    }
                }
                is Result.Error -> {
                    // The label "getUsersReviews" goes to handleServerData along with the error.
                    viewModel.handleServerData(value, "getUsersReviews")
                }
            }
        }
    }
}
