/*
 * Shows the overseas delivery badge as a lazy list item with 16dp horizontal padding. Only the
 * badge type differs from NormalDeliveryItem.
 */
package app.delivery

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.ui.DeliveryBadge

object OverseaDeliveryItem {
	@Composable
	operator fun invoke(item: LazyItemScope) {
		DeliveryBadge(
			modifier = Modifier.padding(horizontal = 16.dp),
			type = DeliveryType.OVERSEA_DELIVERY
		)
	}
}
