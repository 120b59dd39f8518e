/*
 * Shows customer service contact info in a toggle row. Its expanded state is read from the view
 * model's expand state, and a click goes through the screen's header click listener.
 */
package app.delivery.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.orders.ToggleRow
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

@Composable
fun LazyItemScope.ServiceCenterItem(
    viewModel: DeliveryDetailScreen,
    info: TextsData.DataEntity.ServiceCenterBean.ProductBean,
) {

    ToggleRow(
        title = "고객센터",
        expanded = viewModel.viewModel.expandState.serviceCenter.get(viewModel),
        onClick = { viewModel.customerHeaderClickListener() }
    ) {
        ConsultInfo(viewModel, info)
    }
}
