/*
 * Fills a lazy list with one sticky header, one card per pending-mileage entry and a bottom
 * spacer; the opt-in covers the experimental stickyHeader call.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.payback.pending

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope as CoreLazyListScope
import app.compose2.PendingMileageCard

/**
 * 콘텐츠(적립 예정 목록) 블록
 */
class PendingMileageListContent(
    private val screen: PbPendingMileagesScreen,
    private val state: State,
) : (CoreLazyListScope) -> Unit {
    override fun invoke(scope: CoreLazyListScope) {
        with(scope) {
            // headers
            stickyHeader("header", "header") {
                StickyHeaderContent(screen, state)
            }

            // body
            state.pendingMileages.get(screen).forEachIndexed { index, item ->
                item("item_$index", "item") {
                    // Keys are built from the position, so item_0 is always the first entry; the
                    // entries are read from the state with the screen passed to get.
                    PendingMileageCard(index, item, Int.MAX_VALUE)
                }
            }

            // footer
            item("footer_item", "footer_item") {
                Spacer(Modifier.height(100.dp))
            }
        }
    }
}
