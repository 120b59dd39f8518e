/*
 * Fetches a further page of the user's reviews with the view model's current query parameters.
 * Each result goes to UsersReviewsResultHandler, and collectLatest drops stale handling when a
 * newer result arrives.
 */
package app.page.review

import kotlinx.coroutines.flow.collectLatest

class UsersReviewsLoader(private val viewModel: TotalReviewViewModel) {

    suspend fun load() {
        val repo = viewModel.repository
        val userId = viewModel.session.userId.orEmpty()
        val input = TotalReviewViewModel.buildQueryParams(viewModel) as HashMap<String, String>
        val result = repo.getUsersReviews(userId, input)

        val flow = viewModel.filteredFlow(result)
        viewModel.catchFlow(flow).collectLatest { UsersReviewsResultHandler(viewModel).handle(it) }
    }
}
