/*
 * Holds the fixed, non-product rows of the special-price list as composable lambdas that can be
 * passed straight to LazyListScope.item. Each lambda forwards its LazyItemScope receiver to a
 * singleton object that draws the row. The rows are a time-sale header, a today-sale header and
 * two dividers used as a banner gap and a spacer. Because these are vals on an object, each caller
 * reuses the same four lambda instances.
 */
package app.shop.discount

import app.theme.AppColors
import app.ui.compose2.MessageComposable
import app.ui.compose2.SaleHeaderType
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object SpecialPriceItems {

    val timeSaleHeader: @Composable LazyItemScope.() -> Unit = { TimeSaleHeaderItem(this) }
    val bannerItem: @Composable LazyItemScope.() -> Unit = { BannerItem(this) }
    val spacerItem: @Composable LazyItemScope.() -> Unit = { SpacerItem(this) }
    val todaySaleHeader: @Composable LazyItemScope.() -> Unit = { TodaySaleHeaderItem(this) }

    object TimeSaleHeaderItem: @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(p1: LazyItemScope) {
            MessageComposable.MessageComposable(SaleHeaderType.TimeSale, currentComposer, 6)
        }
    }

    object BannerItem: @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(p1: LazyItemScope) {
            // This gap is 15 dp in the theme background color, thicker than the 10 dp light-grey
            // spacer that follows it.
            Divider(color = AppColors.background, thickness = 15.dp)
        }
    }

    object SpacerItem: @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(p1: LazyItemScope) {
            Divider(color = Color(0xFFF5F5F5), thickness = 10.dp)
        }
    }

    object TodaySaleHeaderItem: @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(p1: LazyItemScope) {
            MessageComposable.MessageComposable(SaleHeaderType.TodaySale, currentComposer, 6)
        }
    }
}
