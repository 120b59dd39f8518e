/*
 * Holds one order line's data and mode flags so that a lazy-list item can draw it as an order
 * status row inside a padded box with a background.
 */
package app.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.ui.OrderStatusRow
import brandi.response.DeliveryDetailUiState.Data.FieldColors
import n1.d2_2
import n1.q4_2

class DeliveryItemComposable (private val isAuthMode: Boolean, private val item: FieldColors, private val isUndeliveredOrder: Boolean){
    @Composable
    fun LazyItemScope.Content() {
        // Padding before the background insets the box from the list edges, and padding after it
        // insets the content within the box.
        val boxModifier =  Modifier
            .padding(horizontal = 16.dp)
            .background(d2_2.c, q4_2.a)
            .padding(horizontal = 16.dp)
        // A null statusCode becomes an empty string, so the row always gets a non-null status
        // code.
        val visit3DataStatusCode: String = item.statusCode ?: ""
        OrderStatusRow(boxModifier, isAuthMode, item, isUndeliveredOrder, visit3DataStatusCode)
    }

}
