/*
 * A nudge event pairing a selected price, as an Int, with an InputPosition.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.dialog.filter.InputPosition

data class NudgePrice(
    val selectPrice: Int,
    val pricePosition: InputPosition
) : SearchResultEvent.NudgeEvent()
