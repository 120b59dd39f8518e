/*
 * Shared single-argument callback for unrelated screens, where selector fixes which cast applies
 * to target. Only selector 0 has a side effect.
 */
package app.page.handlers

import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import model.SearchResultResponse
import state.LoadState

class ReviewWriteSwitchHandler(
    val selector: Int,
    val target: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // selector 0 opens the size sheet, 1 and the default return target unchanged, and 2 reads
        // the search result's enabled flag.
        when (selector) {
            0 -> {
                val screen = target as ReviewWriteScreen
                screen.showAdditionalInfoSheet()
                return Unit
            }
            1 -> {
                val productFilter = target as ProductFilter
                return productFilter
            }
            2 -> {
                val state = target as LoadState<*>
                // Assumes the state is LoadState.Success, so any other LoadState fails the cast. A
                // null response or a missing search result yields false.
                val data = (state as LoadState.Success<*>).value as SearchResultResponse?
                return data?.searchResult?.isEnabled ?: false
            }
            else -> {
                // Selector 3 and above return target as a TodayDeliveryBean, again without reading
                // value.
                val todayDelivery = target as TextsData.DataEntity.TodayDeliveryBean
                return todayDelivery
            }
        }
    }
}
