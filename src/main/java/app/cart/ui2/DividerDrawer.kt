/*
 * Draws a 1dp line along the top edge and the bottom edge of the area it is given, both in the
 * theme's line colour.
 */
package app.cart.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import kotlin.Unit

class DividerDrawer:((DrawScope)->Unit) {
    override fun invoke(drawScope:DrawScope) {
        with(drawScope) {

            val thickness = 1.dp.toPx() // 1dp 두께
            // A stroke is centred on its path, so shifting each line by half the thickness keeps
            // it inside the bounds. At 2px per dp, the thickness is 2px and the top line at y=1
            // covers 0 to 2.
            val inset = thickness / 2

            // 상단 라인
            drawLine(
                strokeWidth = thickness,
                color =AppColors.line,
                start = Offset(0f, inset),
                end = Offset(drawScope.size.width, inset)
            )

            // 하단 라인
            drawLine(
                strokeWidth = thickness,
                color = AppColors.line,
                start = Offset(0f, drawScope.size.height - inset),
                end = Offset(drawScope.size.width, drawScope.size.height - inset)
            )


        }
    }
}
