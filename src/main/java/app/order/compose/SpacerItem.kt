/*
 * Draws an 8dp full-width gap before a product group. The first group (index 0) gets the surface
 * color and every later group gets the divider color, so only the gaps between groups show as
 * visible separators.
 */
package app.order.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun SpacerItem(index: Int) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(
                color = if (index == 0) AppColors.surface else AppColors.divider,
                shape = RectangleShape
            )
    )
}
