/*
 * Packs the selection flag, the selected value and its NudgeType into a NudgeChip event and sends
 * it to the screen's view model.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.dialog.filter.NudgeType

class NudgeChipHandler(private val screen: SearchResultScreen) : Function3<Boolean, Any, NudgeType, Unit> {
    override fun invoke(p1: Boolean, p2: Any, p3: NudgeType) {
        screen.viewModel.send(SearchResultEvent.NudgeEvent.NudgeChip(p1, p2, p3))
    }
}
