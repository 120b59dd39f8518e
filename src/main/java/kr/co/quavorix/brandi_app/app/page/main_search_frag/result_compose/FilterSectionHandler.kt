/*
 * Forwards its nullable NudgeType argument unchanged to the screen's dispatchFilterClick, as a
 * one-argument function value.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.dialog.filter.NudgeType

internal class FilterSectionHandler(private val screen: SearchResultScreen) : Function1<NudgeType?, Unit> {
    override fun invoke(p1: NudgeType?) {
        screen.dispatchFilterClick(p1)
    }
}
