/*
 * Holds three shared content values, each built by `a_2` from false, a fixed integer and one of
 * the content objects below. CouponListContent adds `spacerContent` as a trailing list item. The
 * content objects ignore their `composer` and `changed` parameters.
 */
package app.store.coupon

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import c1.a_2
import components.BackButton
import components.TitleText
import rx.functions.fn.Func3
import g0.d_2

object CouponComposables {

    @JvmStatic
    val placeholderContent = a_2(
        false,
        1495694377,
        PlaceholderContent,
    )

    @JvmStatic
    val buttonContent = a_2(
        false,
        -1544490902,
        ReceiveButtonContent,
    )

    @JvmStatic
    val spacerContent = a_2(
        false,
        387585059,
        SpacerItemContent,
    )

    /**
     * Despite its name, this draws a BackButton.
     */
    object PlaceholderContent : Function2<u0.k_2, Int, Unit> {
        override fun invoke(composer: u0.k_2, changed: Int) {
            BackButton()
        }
    }

    /**
     * Draws a title reading "쿠폰 받기".
     */
    object ReceiveButtonContent : Function2<u0.k_2, Int, Unit> {
        override fun invoke(composer: u0.k_2, changed: Int) {
            TitleText(text = "쿠폰 받기")
        }
    }

    /**
     * Takes an extra `d_2` scope as its first parameter, so it implements Func3 rather than
     * Function2.
     */
    object SpacerItemContent : Func3<d_2, u0.k_2, Int, Unit> {
        override fun invoke(scope: d_2, composer: u0.k_2, changed: Int) {
            // Applies 80dp of bottom padding to the Modifier passed to `f0.k_2.a`.
            f0.k_2.a(
                Modifier.padding(bottom = 80.dp),
            )
        }
    }
}
