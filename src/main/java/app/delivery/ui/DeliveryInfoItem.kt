/*
 * Renders the delivery address section as an always visible, initially expanded toggle row inside
 * a lazy list item.
 */
package app.delivery.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import brandi.response.DeliveryDetailUiState
import app.orders.ToggleRow

@Composable
fun LazyItemScope.DeliveryInfoItem(
    info: DeliveryDetailUiState.FieldStyle
) {
    ToggleRow(visible = true, title = "배송지 정보", expanded = true) {
        // The section returns a composable function, which is invoked directly with the current
        // composer.
        DeliveryInfoSection(
            info,
        ).invoke(currentComposer, 0)
    }
}
