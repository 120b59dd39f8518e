/*
 * Draws a 1dp divider line as a lazy list item, over a shaped background from d2_2.c and q4_2.a.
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

object DeliveryInfoRow {
	@Composable
	operator fun invoke(item: LazyItemScope) {
		// Modifier order sets the insets: the background fills the area inside the first 16dp
		// padding, and the second padding pulls the line in a further 16dp, so it sits 32dp from
		// each edge.
		Divider(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.background(
					d2_2.c,
					q4_2.a
				)
				.padding(horizontal = 16.dp),
			color = AppColors.divider,
			thickness = 1.dp
		)
	}
}
