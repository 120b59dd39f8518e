package app.store.coupon

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.ComposableLambda
import components.BackButton
import components.TitleText
import rx.functions.fn.Func3
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * These object properties are created once, so every caller shares the same content instances.
 */
object CouponComposables {

    @JvmStatic
    val placeholderContent = composableLambdaInstance(
        1495694377,
        false,
        PlaceholderContent,
    )

    @JvmStatic
    val buttonContent = composableLambdaInstance(
        -1544490902,
        false,
        ReceiveButtonContent,
    )

    @JvmStatic
    val spacerContent = composableLambdaInstance(
        387585059,
        false,
        SpacerItemContent,
    )

    object PlaceholderContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            BackButton()
        }
    }

    object ReceiveButtonContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            TitleText(text = "쿠폰 받기")
        }
    }

    /**
     * The 80 dp bottom padding leaves room below the list. CouponListContent adds this item only
     * when there are at least two coupons.
     */
    object SpacerItemContent : Func3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
            f0.k_2.a(
                Modifier.padding(bottom = 80.dp),
            )
        }
    }
}
