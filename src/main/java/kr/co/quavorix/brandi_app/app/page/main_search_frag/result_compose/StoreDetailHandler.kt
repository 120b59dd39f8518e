/*
 * Puts an index and a BookMarkRoute.Seller, in that order, into a NudgeEvent.StoreDetail event and
 * sends it to the screen's view model.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import brandi.response.BookMarkRoute

internal class StoreDetailHandler(private val screen: SearchResultScreen) : Function2<Int, BookMarkRoute.Seller, Unit> {
    override fun invoke(p1: Int, p2: BookMarkRoute.Seller) {
        screen.viewModel.send(SearchResultEvent.NudgeEvent.StoreDetail(p1, p2))
    }
}
