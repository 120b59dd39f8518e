/*
 * Shared composable lambdas for the bookmark screen: a placeholder that shows a back button, and a
 * full-width 100dp spacer for lazy lists.
 */
package app.bookmark.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * BookmarkLazyListContent adds spacerItemContent as the final list item, after the product rows.
 */
object BookmarkComposables {
    val placeholderContent: @Composable () -> Unit = { app.compose.lambda.BackButton() }

    // 공용 여백 컴포저블 정의
    val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(color = AppColors.spacerBackground, shape = RectangleShape)
        )
    }

}
