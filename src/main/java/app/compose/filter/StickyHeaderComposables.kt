/*
 * Holds a reusable lazy-list item lambda that draws a strip in the header background color with
 * rounded bottom corners.
 */
package app.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Modifier order matters here: the leading bottom padding lies outside the 12dp height, so the
 * item takes 24dp and the colored, rounded strip fills only its top 12dp.
 */
object StickyHeaderComposables {
    // Sticky header drawn as a strip with rounded bottom corners.
    val stickyHeaderContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .padding(bottom = 12.dp)
                .height(12.dp)
                .fillMaxWidth()
                .background(
                    AppColors.headerBackground,
                    RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
                )
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        )
    }
}
