package app.ui.search

import androidx.compose.runtime.Composable
import app.compose.lambda.BackButton
import app.compose.lambda.TitleText
import app.theme.AppColors
import app.ui.header.HeaderText
import app.ui.lazy.LazyItemScope

object MyPageComposables {
    internal val emptyContent: @Composable () -> Unit = {
        BackButton()
    }

    internal val notificationHeaderContent: @Composable () -> Unit = {
        TitleText(title = "알림")
    }

    /**
     * Spacer rows placed above (12) and below (80) the alarm list, sharing one background color.
     */
    internal val smallSpacerContent: @Composable LazyItemScope.() -> Unit = {
        HeaderText(color = AppColors.spacerBackground, height = 12)
    }

    internal val largeSpacerContent: @Composable LazyItemScope.() -> Unit = {
        HeaderText(color = AppColors.spacerBackground, height = 80)
    }
}
