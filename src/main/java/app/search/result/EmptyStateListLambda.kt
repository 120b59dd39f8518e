/*
 * Ignores the incoming list and substitutes the filter items from
 * SearchResultViewModel.createFilterItems.
 */
package app.search.result

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel

internal class EmptyStateListLambda : (List<Any?>) -> List<Any?> {

    override fun invoke(dynamicItems: List<Any?>): List<Any?> {
        return SearchResultViewModel.createFilterItems()
    }
}
