/*
 * Sends a Reset event with the given non-null NudgeType as its filterSection; the body matches
 * ResetSectionHandler's.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.dialog.filter.NudgeType

internal class ResetSectionRefHandler(private val screen: SearchResultScreen) : Function1<NudgeType, Unit> {
    override fun invoke(p1: NudgeType) {
        screen.viewModel.send(SearchResultEvent.FilterEvent.Reset(p1))
    }
}
