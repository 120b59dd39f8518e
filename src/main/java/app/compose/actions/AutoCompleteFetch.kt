/*
 * Fetches autocomplete suggestions for one keyword and publishes them to the search screen's
 * state. The repository result goes through the view model's flow filter, is debounced by 300 ms
 * and collected with collectLatest, so a newer emission cancels work still pending for an older
 * one. A success becomes one list of plain suggestions followed by store entries, and an error
 * goes to the view model's server-data handler.
 */
package app.compose.actions

import app.model.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchViewModel
import brandi.response.AutoCompleteData
import app.base.ui.uiState

class AutoCompleteFetch(
    private val keyword: String,
    private val viewModel: SearchViewModel
) {

    suspend operator fun invoke() {
        viewModel.filteredFlow(viewModel.repository.autocomplete(keyword))
            .debounce(300L)
            .collectLatest { resource ->
                when (resource) {
                    is Result.Success<*> -> {
                        // Tags the response with the keyword it was requested for.
                        val data = resource.data as AutoCompleteData?
                        data?.keyword = keyword

                        // This pause runs inside collectLatest, so an emission arriving within
                        // these 300 ms cancels this block before the state is changed.
                        delay(300L)

                        data?.let {
                            val completeData = data.data
                            val list = mutableListOf<AutoComplete>()
                            if (completeData.autocomplete.isNotEmpty()) {
                                completeData.autocomplete.forEach {
                                    // Plain suggestions carry the store flag false and no store
                                    // object.
                                    list.add(AutoComplete(it, false, null))
                                }
                            }

                            // Stores are listed after the plain keyword suggestions
                            completeData.stores?.forEach { store ->
                                list.add(AutoComplete(store.name ?: "", true, store))
                            }
                            
                            viewModel.updateState(viewModel.uiState.autoCompleteList) { list }
                        }
                    }
                    is Result.Error -> {
                        viewModel.handleServerData(resource, null)
                        return@collectLatest
                    }
                }
            }
    }
}
