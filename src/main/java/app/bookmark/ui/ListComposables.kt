/*
 * Holds two fixed list items that come before the recommended products in a folder list: a thick
 * divider and a padded section heading.
 */
package app.bookmark.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose3.PretendardText
import app.theme.AppColors
import app.typography.AppTypography

object ListComposables {
    /**
     * An 8 dp divider in the shared divider color separates the folder contents from the
     * recommendations.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Divider(
            color = AppColors.dividerBackground,
            thickness = 8f.dp
        )
    }
    /**
     * The heading has 16 dp side padding, 24 dp above and 16 dp below, styled as a section title.
     */
    val messageItem: @Composable LazyItemScope.() -> Unit = {
        PretendardText(
            text = "이 상품은 어때요?",
            modifier = Modifier.padding(
                start = 16f.dp,
                top = 24f.dp,
                end = 16f.dp,
                bottom = 16f.dp
            ),
            style = AppTypography.sectionTitle.copy(
                color = AppColors.sectionTitleText
            )
        )
    }
}
