/*
 * Hands a nullable NudgeType unchanged to the screen's dispatchFilterClick; its body matches
 * FilterSectionHandler's line for line.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.dialog.filter.NudgeType

internal class FilterSectionOpenHandler(private val screen: SearchResultScreen) : Function1<NudgeType?, Unit> {
    override fun invoke(p1: NudgeType?) {
        screen.dispatchFilterClick(p1)
    }
}
