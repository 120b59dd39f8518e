/*
 * Sends a Type event for FilterType.SORT to the view model, with no filter section to open and
 * isNudge set to false.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.search.result.FilterType

internal class SortFilterHandler(private val screen: SearchResultScreen) : Function0<Unit> {
    override fun invoke() {
        screen.viewModel.send(SearchResultEvent.FilterEvent.Type(FilterType.SORT, null, false))
    }
}
