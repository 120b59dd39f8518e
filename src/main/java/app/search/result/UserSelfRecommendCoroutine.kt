/*
 * Fetches self-recommended products and stores them in the recommendation list state. Errors and
 * null data leave that state unchanged, and every emission, successful or not, turns visibility
 * off.
 */
package app.search.result

import app.event.MixedStateMapper
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel

internal suspend fun SearchResultViewModel.userSelfRecommend(params: HashMap<String, String>) {
    repository.getUserSelfRecommend(params)
        .catchFlow()
        .filteredFlow()
        .collectLatest {
            (it as? Result.Success)?.data?.data?.let { items ->
                updateState(flows.recommendProductList, MixedStateMapper(4, items))
            }
            onVisibilityChanged(false)
        }
}
