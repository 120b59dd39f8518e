/*
 * Builds a lazy-list item that renders a section list, choosing which items of the refund estimate
 * to show from the SearchViewModel value.
 */
package app.refund2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import brandi.response.RefundEstimateData
import app.refund.ui.SectionListContent

class ListSectionItem(
    val type: SearchViewModel,
    val data: RefundEstimateData,
    val callbacks: OpenDeliveryInfoRef,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        SectionListContent.renderSections(
            when (type) {
                SearchViewModel.REFUND -> data.orderItems
                SearchViewModel.EXCHANGE -> data.deliveryItems
            },
            callbacks
        )
    }
}
