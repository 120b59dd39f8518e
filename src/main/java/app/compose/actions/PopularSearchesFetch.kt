/*
 * Loads popular searches through the view model's catch and filter wrappers and puts them into the
 * search state. Each emission clears earlier results first. On success, non-null data is stored
 * and visibility is set to false, while an error only clears.
 */
package app.compose.actions

import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchViewModel
import app.model.Result
import brandi.response.KeywordResult

class PopularSearchesFetch(private val viewModel: SearchViewModel) {

    suspend operator fun invoke() {
        viewModel.filteredFlow(viewModel.catchFlow(viewModel.repository.fetchPopularSearches())).collectLatest { resource ->
            when (resource) {
                is Result.Success -> {
                    viewModel.clearResults()
                    val data = resource.data as KeywordResult?
                    if (data != null) {
                        viewModel.updateState(viewModel.uiState.searchesData) { data }
                    }
                    viewModel.onVisibilityChanged(false)
                }
                is Result.Error -> {
                    viewModel.clearResults()
                }
            }
        }
    }
}
