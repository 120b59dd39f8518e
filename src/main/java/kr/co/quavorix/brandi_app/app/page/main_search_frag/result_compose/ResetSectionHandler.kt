/*
 * Sends a Reset event naming the given NudgeType as its filterSection, so the reset carries a
 * section rather than null.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.dialog.filter.NudgeType

internal class ResetSectionHandler(private val screen: SearchResultScreen) : Function1<NudgeType, Unit> {
    override fun invoke(p1: NudgeType) {
        screen.viewModel.send(SearchResultEvent.FilterEvent.Reset(p1))
    }
}
