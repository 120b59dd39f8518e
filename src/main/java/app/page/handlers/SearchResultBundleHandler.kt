/*
 * Callback whose selector decides the meaning. Selector 0 returns a size name from a
 * ReviewShoesEvent; any other selector handles a result Bundle for the search result screen.
 */
package app.page.handlers

import android.os.Bundle
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen
import model.SearchResultResponse

class SearchResultBundleHandler(
    val selector: Int,
    val target: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                val stateHolder = target as ReviewSizeSelectionEvent.ReviewShoesEvent
                // A null name becomes an empty string, so this branch always returns a String.
                return stateHolder.sizeData.name ?: ""
            }
            else -> {
                val screen = target as SearchResultScreen
                val bundle = value as Bundle
                // OnFilterResult is sent only when isResult is true and a productFilter is
                // present. searchResult may be absent and is passed on as null.
                if (bundle.getBoolean("isResult", false)) {
                    val productFilter = bundle.getParcelable<ProductFilter>("productFilter")
                    if (productFilter != null) {
                        screen.eventSender.send(
                            SearchResultEvent.FilterEvent.OnFilterResult(
                                productFilter,
                                bundle.getParcelable<SearchResultResponse.SearchResult>("searchResult")
                            )
                        )
                    }
                }
                return Unit
            }
        }
    }
}
