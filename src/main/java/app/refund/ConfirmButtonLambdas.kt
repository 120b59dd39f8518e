/*
 * Holds a shared composable button body that draws the confirm label in the theme's button style,
 * coloured for use on the primary colour.
 */
package app.refund

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText

object ConfirmButtonLambdas {

    val confirmText: @Composable RowScope.() -> Unit = {
        PretendardText(
            text = "확인",
            style = AppTheme.typography.button.copy(color = AppColors.onPrimary)
        )
    }
}
