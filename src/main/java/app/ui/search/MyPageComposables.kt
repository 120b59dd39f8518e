/*
 * Holds shared composable lambdas for the notification screen: a back button, the title header,
 * and two list dividers in the spacer color. Keeping them as vals lets callers pass the same
 * lambda instances.
 */
package app.ui.search

import androidx.compose.runtime.Composable
import app.compose.lambda.BackButton
import app.compose.lambda.TitleText
import app.theme.AppColors
import androidx.compose.foundation.lazy.LazyItemScope
import common.LineDivider

object MyPageComposables {
    internal val emptyContent: @Composable () -> Unit = {
        BackButton()
    }

    internal val notificationHeaderContent: @Composable () -> Unit = {
        TitleText(titleText = "알림")
    }

    internal val smallSpacerContent: @Composable LazyItemScope.() -> Unit = {
        LineDivider(thickness = 12, color = AppColors.spacerBackground)
    }

    internal val largeSpacerContent: @Composable LazyItemScope.() -> Unit = {
        LineDivider(thickness = 80, color = AppColors.spacerBackground)
    }
}
