package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.fragment.actions.OrderStateSection
import app.model.OrderStateItem

/**
 * Row showing the order state section, with its delivery search and order state selection
 * handlers.
 */
class BannerListItem(
    private val orderStates: List<OrderStateItem>,
    private val onDeliverySearch: MyPageInquiryFunction,
    private val onOrderStateSelected: FaqOpenFunction,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        OrderStateSection(orderStates, onDeliverySearch, onOrderStateSelected)
    }
}
