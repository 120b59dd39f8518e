package app.shop.discount

import app.theme.AppColors
import app.ui.compose2.MessageComposable
import app.ui.compose2.SaleHeaderType

/**
 * Fixed rows of the special-price list. Each is built once here and reused on every composition of
 * the list, so none of them carries per-item data.
 */
object SpecialPriceItems {

    val timeSaleHeader = c1.a_2(false, -142358277, TimeSaleHeaderItem)
    val bannerItem = c1.a_2(false, 1663290916, BannerItem)
    val spacerItem = c1.a_2(false, 1178345667, SpacerItem)
    val todaySaleHeader = c1.a_2(false, -69492700, TodaySaleHeaderItem)

    /**
     * Draws the time-sale header message. The first parameter is never read.
     */
    object TimeSaleHeaderItem: Function3<g0.d_2, u0.k_2, Int, Any> {
        override fun d(p1: g0.d_2, composer: u0.k_2, p3: Int): Any {
            // Skip when the composer reports nothing changed
            if ((p3 and 0x51) == 16 && composer.r()) {
                composer.v()
            } else {
                MessageComposable(SaleHeaderType.TimeSale, composer, 6)
            }
            return Unit
        }
    }

    object BannerItem: Function3<g0.d_2, u0.k_2, Int, Any> {
        override fun d(p1: g0.d_2, composer: u0.k_2, p3: Int): Any {
            // Same skip check as TimeSaleHeaderItem.
            if ((p3 and 0x51) == 16 && composer.r()) {
                composer.v()
            } else {
                q0.d2_2.a(null, AppColors.background, 15, 0.0f, composer, 384, 9)
            }
            return Unit
        }
    }

    object SpacerItem: Function3<g0.d_2, u0.k_2, Int, Any> {
        override fun d(p1: g0.d_2, composer: u0.k_2, p3: Int): Any {
            if ((p3 and 0x51) == 16 && composer.r()) {
                composer.v()
            } else {
                // Uses a literal color value, unlike the banner row, which takes
                // AppColors.background.
                q0.d2_2.a(null, a3.b_2.c(4294309365), 10, 0.0f, composer, 432, 9)
            }
            return Unit
        }
    }

    object TodaySaleHeaderItem: Function3<g0.d_2, u0.k_2, Int, Any> {
        override fun d(p1: g0.d_2, composer: u0.k_2, p3: Int): Any {
            if ((p3 and 0x51) == 16 && composer.r()) {
                composer.v()
            } else {
                MessageComposable(SaleHeaderType.TodaySale, composer, 6)
            }
            return Unit
        }
    }
}
