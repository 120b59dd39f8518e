/*
 * Wraps a ship-address estimate as an expandable lazy-list section whose body is
 * DeliveryInfoComposable built from the same data.
 */
package app.refund2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import brandi.response.RefundEstimateData
import app.refund.ui.renderExpandableSection

class ReturnDetailItem (

    val state: RefundEstimateData.ShipAddressData,
): ComposableAdapter {

    @Composable
    override fun LazyItemScope.Content() {
        val data = state
        val noticeInfo = data.noticeInfo
        // A missing noticeInfo or title gives an empty header instead of failing.
        val title: String = noticeInfo?.title ?: ""
        renderExpandableSection(title, true, true) {
            DeliveryInfoComposable(data)()
        }
    }
}
