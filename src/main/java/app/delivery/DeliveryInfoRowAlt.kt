/*
 * Draws the same inset divider over a shaped background as DeliveryInfoRow, with the background's
 * color and shape passed by name.
 */
package app.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import n1.d2_2
import n1.q4_2

object DeliveryInfoRowAlt {
	@Composable
	operator fun invoke(item: LazyItemScope) {
		// The background starts 16dp in from each side, and the line starts 32dp in, because the
		// two paddings wrap the background.
		Divider(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.background(
					color = d2_2.c,
					shape = q4_2.a
				)
				.padding(horizontal = 16.dp),
			color = AppColors.divider,
			thickness = 1.dp
		)
	}
}
