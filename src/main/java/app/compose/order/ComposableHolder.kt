/*
 * Keeps one shared composable that draws a full-width 1dp divider in AppColors.divider, wrapped in
 * a Column that sizes itself to that divider.
 */
package app.compose.order

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

object ComposableHolder {
    // 하단 여백이 있는 1dp 구분선
    val contentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The padding comes before the Divider's own height and background, so the 17dp gap
            // stays uncolored and the Column wraps to 18dp: the 1dp line plus 17dp below it.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 17.dp),
                color = AppColors.divider,
                thickness = 1.dp
            )
        }
    }
}
