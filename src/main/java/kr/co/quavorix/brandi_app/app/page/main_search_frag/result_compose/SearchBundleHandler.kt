package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import android.os.Bundle

/**
 * The product page's "request_product" result (its "productId" and "isBookmark"): the search
 * result takes over the product's new bookmark state, and the similar products it then shows are
 * scrolled to after a short delay, once the list is back on screen. A result without a product id
 * is ignored.
 */
class SearchBundleHandler(private val fragment: SearchResultFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val productId = result.getString("productId") ?: return
        fragment.viewModel.sendEvent(
            SearchResultEvent.BookmarkEvent.ReceiveBookmark(productId, result.getBoolean("isBookmark"), true)
        )
    }
}
