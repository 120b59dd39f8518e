/*
 * Holds three reusable lazy-list item lambdas: an 8 dp white divider, a 1 dp light-grey divider
 * with top padding, and a 40 dp full-width spacer filled with the app background colour.
 */
package app.home2

import app.theme.AppColors
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import androidx.compose.material.Divider
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer

object StoreListItems {
    // Thick separator between list sections.
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Divider(
            color = Color.White,
            thickness = 8.dp
        )
    }

    /**
     * Thin line between rows; the 15 dp top padding sits above the line, inside the item.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .padding(top = 15.dp),
            color = Color(0xFFF2F4F7),
            thickness = 1.dp
        )
    }

    /**
     * Fixed 40 dp height with no content, only the background fill.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.fillMaxWidth().height(40f.dp)
                .background(AppColors.background, RectangleShape)
        )
    }
}
