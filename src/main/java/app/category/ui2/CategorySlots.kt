/*
 * Reusable composable slots for the category screen: a header title, the search and cart actions,
 * and three dividers that the lazy list puts between sections. dividerSlot, iconSlot and
 * spacerSlot each draw a HorizontalDivider, differing only in look: 12dp white, 8dp in the section
 * color, and 100dp white.
 */
package app.category.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.compose.lambda.CartIconWithBadge
import app.compose.lambda.HeaderText
import app.compose.lambda.SearchButton
import app.theme.AppColors
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.HorizontalDivider

object CategorySlots {

    val titleSlot : @Composable () -> Unit = { HeaderText("카테고리") }

    /**
     * The search button and the cart badge are emitted one after another; the composable that
     * hosts this slot lays them out.
     */
    val placeholderSlot : @Composable () -> Unit = {
        SearchButton()
        CartIconWithBadge()
    }

    val dividerSlot : @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            thickness = 12.dp,
            color = Color.White
        )
    }

    val iconSlot : @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            thickness = 8.dp,
            color = AppColors.sectionDivider,
        )
    }

    val spacerSlot : @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            thickness = 100.dp,
            color = Color.White
        )
    }
}
