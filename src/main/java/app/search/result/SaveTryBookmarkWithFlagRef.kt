/*
 * Adapts SearchResultScreen.saveTryBookmarkProductIdAndPosition to a three-argument function,
 * forwarding product, id and list state unchanged and always passing true as the fourth argument.
 */
package app.search.result

import androidx.compose.foundation.lazy.LazyListState
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen
import brandi.response.ProductListData.ProductDataBean

class SaveTryBookmarkWithFlagRef(val receiv: SearchResultScreen) : Function3<ProductDataBean, String, LazyListState, Unit> {

    override fun invoke(product: ProductDataBean, productId: String, listState: LazyListState) {
        receiv.saveTryBookmarkProductIdAndPosition(product, productId, listState, true)
    }
}
