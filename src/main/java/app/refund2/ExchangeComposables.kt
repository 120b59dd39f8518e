/*
 * Holds fixed composable pieces for an exchange/refund list: a title header, plus item and summary
 * slots that each draw only an 8dp divider.
 */
package app.refund2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.compose.lambda.TitleText
import app.theme.AppColors

object ExchangeComposables {
    val headerComposable: @Composable () -> Unit = {
        TitleText(
            title = "교환/환불"
        )
    }

    val itemComposable: @Composable LazyItemScope.() -> Unit = {
        Divider(color = AppColors.divider, thickness = 8.dp)
    }

    val summaryComposable: @Composable LazyItemScope.() -> Unit = {
        Divider(color = AppColors.divider, thickness = 8.dp)
    }
}
