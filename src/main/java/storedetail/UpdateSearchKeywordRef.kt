/*
 * Submits a search query from the search bar when the loading state is exactly false, then records
 * the search click.
 */
package storedetail

import brandi.response.BookMarkRoute

internal class UpdateSearchKeywordRef(private val receiver: StoreDetailScreen) : (String) -> Unit {
    override fun invoke(p1: String) {
        with(receiver) {
            viewModel.apply {
                when {
                    loadingState.value != false -> return@with
                    else -> {
                        sendEvent(ViewAction.Search.SearchQuery(query = p1))
                        tracker.storeBridge.clickSearchWord(null, "스토어홈_검색완료")
                        val bookMarkRoute = keys.seller(receiver)
                        // The seller route is passed to appsFlyerTracker.getData only when one
                        // exists, and it is cast to a seller route first.
                        if (!arrayOf(bookMarkRoute).contains(null)) {
                            val seller = bookMarkRoute!! as BookMarkRoute.Seller
                            tracker.appsFlyerTracker.getData(seller)
                        }
                    }
                }
            }
        }
    }
}
