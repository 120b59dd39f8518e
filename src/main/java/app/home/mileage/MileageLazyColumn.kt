/*
 * Adds the mileage screen's rows to a LazyColumn once isApiCall is true. The order is a header,
 * then the pending entries or a small spacer, then the completed entries, and last either an
 * empty-history message or a bottom spacer. Pending entries show at most two preview rows,
 * followed by a more button that carries the full pending count. Most keys are built from a
 * section name and an index, so each row keeps its identity across recomposition.
 */
package app.home.mileage

import androidx.compose.foundation.lazy.LazyListScope as LazyColumnScope
import app.compose2.PageLambdas
import app.compose2.CouponNoticeContent
import app.compose2.SelectablePointRow
import app.compose2.MoreButtonRow
import app.compose2.PointSectionRow

fun LazyColumnScope.MileageLazyColumn(screen: PaybackInfoScreen, state: MileageState) {
    // Until isApiCall is true, nothing is emitted, not even the header.
    if (state.isApiCall.resolveValue(screen)) {
        item(key = "header", contentType = "header", content = RewardListItem(screen, state).content)

        val pendingMileages = state.pendingMileages.resolveValue(screen)

        if (pendingMileages.isNotEmpty()) {
            item(key = null, contentType = null, content = MileageItems.largeSpacerItem)

            item(key = "pendingMileages_header", contentType = "pendingMileages_header") {
                CouponNoticeContent.itemContent(this)
            }

            // Only the first two pending entries get their own rows.
            val previewMileages = pendingMileages.take(2)

            // Each row gets its index and the preview size, 1 or 2; with five pending entries, two
            // rows are built and the button receives 5.
            previewMileages.forEachIndexed { index, pendingMileagesBean ->
                item(key = "pendingMileages_item_$index", contentType = "pendingMileages_item_$index") {
                    PointSectionRow(index, pendingMileagesBean, previewMileages.size)(this)
                }
            }

            item(key = "pendingMileages_footer", contentType = "pendingMileages_footer") {
                MoreButtonRow(pendingMileages.size, ReviewActionRunner(screen, 0, state))(this)
            }
        } else item(key = null, contentType = null, content = MileageItems.smallSpacerItem)

        val mileages = state.mileages.resolveValue(screen)

        if (mileages.isNotEmpty()) {
            item(key = "mileages_header", contentType = "mileages_header", content = PageLambdas.itemComposable)
            mileages.forEachIndexed { index, mileagesBean ->
                val lastIndex = mileages.lastIndex
                item(key = "mileages_item_$index", contentType = "mileages_header") { SelectablePointRow(index, lastIndex, mileagesBean)(this) }
            }
        }

        // The empty message replaces the bottom spacer only when both lists are empty; a single
        // entry in either list gives the footer spacer.
        if (pendingMileages.isEmpty() && mileages.isEmpty()) {
            item(key = "no_item", contentType = "no_item", content = MileageItems.emptyHistoryMessageItem)
        } else {
            item(key = "footer_item", contentType = "footer_item", content = MileageItems.bottomSpacerItem)
        }
    }
}
