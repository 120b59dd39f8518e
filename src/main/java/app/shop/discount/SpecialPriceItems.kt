package app.shop.discount

import app.theme.AppColors
import app.ui.compose2.MessageComposable
import app.ui.compose2.SaleHeaderType
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

/**
 * Fixed rows of the special-price list. Each is built once here and reused on every composition of
 * the list, so none of them carries per-item data.
 */
object SpecialPriceItems {

    val timeSaleHeader = composableLambdaInstance(-142358277, false, TimeSaleHeaderItem)
    val bannerItem = composableLambdaInstance(1663290916, false, BannerItem)
    val spacerItem = composableLambdaInstance(1178345667, false, SpacerItem)
    val todaySaleHeader = composableLambdaInstance(-69492700, false, TodaySaleHeaderItem)

    /**
     * Draws the time-sale header message. The first parameter is never read.
     */
    object TimeSaleHeaderItem: Function3<LazyItemScope, Composer, Int, Any> {
        override fun d(p1: LazyItemScope, composer: Composer, p3: Int): Any {
            // Skip when the composer reports nothing changed
            if ((p3 and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                MessageComposable(SaleHeaderType.TimeSale, composer, 6)
            }
            return Unit
        }
    }

    object BannerItem: Function3<LazyItemScope, Composer, Int, Any> {
        override fun d(p1: LazyItemScope, composer: Composer, p3: Int): Any {
            // Same skip check as TimeSaleHeaderItem.
            if ((p3 and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                q0.d2_2.a(null, AppColors.background, 15, 0.0f, composer, 384, 9)
            }
            return Unit
        }
    }

    object SpacerItem: Function3<LazyItemScope, Composer, Int, Any> {
        override fun d(p1: LazyItemScope, composer: Composer, p3: Int): Any {
            if ((p3 and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Uses a literal color value, unlike the banner row, which takes
                // AppColors.background.
                q0.d2_2.a(null, Color(4294309365), 10, 0.0f, composer, 432, 9)
            }
            return Unit
        }
    }

    object TodaySaleHeaderItem: Function3<LazyItemScope, Composer, Int, Any> {
        override fun d(p1: LazyItemScope, composer: Composer, p3: Int): Any {
            if ((p3 and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                MessageComposable(SaleHeaderType.TodaySale, composer, 6)
            }
            return Unit
        }
    }
}
