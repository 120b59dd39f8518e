/*
 * Runs one of two click actions chosen by kind. Kind 0 dispatches the overseas tab to the detail
 * screen's view model. Any other kind hands the bottom filter screen's current product filter back
 * through its scope as a result bundle, fills a JSON object with referral and category names, then
 * clears the scope.
 */
package app.delivery.ui

import androidx.core.os.bundleOf
import app.dialog.filter.BottomFilterScreen
import app.filter.ProductFilter
import org.json.JSONObject

// kind 0: consult button on the delivery detail screen; otherwise: hand the filter result back
internal class AnalyticsTrackingAction(private val kind: Int, private val receiver: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // The cast throws ClassCastException if the receiver does not match the kind.
            0 -> (receiver as DeliveryDetailScreen).viewModel.dispatch(DeliveryTab.TabType.OverseaTab.INSTANCE)
            else -> {
                val screen = receiver as BottomFilterScreen
                val source = screen.scope
                val log = JSONObject()
                val vm = screen.viewModel
                val searchType = screen.current(vm.state.productFilter2).deliveryOption
                val chipsFilter = screen.current(vm.state.productFilter2)
                // Only SEARCH_ALL puts the search result data into the bundle; other options send
                // the filter alone.
                if (searchType == ProductFilter.DeliveryOption.SEARCH_ALL) {
                    val resultBundle = bundleOf(
                        "isResult" to true,
                        "productFilter" to chipsFilter,
                        "searchResult" to screen.current(vm.state.resultDataForSearchResultScreen)
                    )
                    source.sendResult(resultBundle)
                    log.put("리퍼럴-1D", "검색결과")
                } else {
                    source.sendResult(
                        bundleOf(
                            "isResult" to true,
                            "productFilter" to chipsFilter
                        )
                    )
                    // Options other than CATEGORY and SEARCH_ALL log only the delivery referral.
                    if (searchType == ProductFilter.DeliveryOption.CATEGORY) {
                        // Names are read for three category levels: the root, its second level and
                        // the selection. A level equal to its parent, or "전체", is not logged, so
                        // repeated names never appear twice.
                        val shortSelectedName = chipsFilter.categoryFilter.styleCategory?.name
                        val mediumSelectedName = chipsFilter.categoryFilter.effectiveCategory?.name
                        val fullSelectedName = chipsFilter.categoryFilter.getSelectedCategory()?.name
                        log.put("리퍼럴-1D", "GNB > 카테고리")
                        // org.json drops the key when the value is null, so a missing root name
                        // leaves no 대카테고리 entry.
                        log.put("대카테고리", shortSelectedName)
                        // Example: root A, second level A and selection B logs A and B but no
                        // 1차카테고리.
                        if (mediumSelectedName != null && mediumSelectedName != "전체" &&
                            mediumSelectedName != shortSelectedName
                        ) {
                            log.put("1차카테고리", mediumSelectedName)
                        }
                        if (fullSelectedName != mediumSelectedName &&
                            fullSelectedName != shortSelectedName &&
                            fullSelectedName != "전체"
                        ) {
                            log.put("2차카테고리", fullSelectedName)
                        }
                    } else {
                        log.put("리퍼럴-1D", "GNB > 하루배송")
                    }
                }
                // Runs after the result is sent on every non-zero path.
                source.clear()
            }
        }
    }
}
