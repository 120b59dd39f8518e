/*
 * Fetches the first page of the signed-in user's reviews, using an empty user id if none is set
 * and the view model's query parameters. Each emitted result goes to
 * UsersReviewsFirstResultHandler, and collectLatest cancels unfinished handling when a newer
 * result arrives.
 */
package app.page.review

import kotlinx.coroutines.flow.collectLatest

class UsersReviewsFirstLoader(private val viewModel: TotalReviewViewModel) {

    suspend fun load() {
        val repo = viewModel.repository
        val userId = viewModel.session.userId.orEmpty()
        val input = TotalReviewViewModel.buildQueryParams(viewModel) as HashMap<String, String>
        val result = repo.getUsersReviewsIsFirst(userId, input)

        val flow = viewModel.filteredFlow(result)
        viewModel.catchFlow(flow).collectLatest { UsersReviewsFirstResultHandler(viewModel).handle(it) }
    }
}
