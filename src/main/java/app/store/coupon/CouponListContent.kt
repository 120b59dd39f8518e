package app.store.coupon

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import brandi.response.CouponModels.Coupon
import androidx.compose.runtime.internal.composableLambdaInstance

class CouponListContent(
    val owner: CouponScreen,
    val coupons: List<Coupon>,
    val showHeader: Boolean,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val homeCoupon = owner.viewModel.run {
            val id = homeCouponId
            val name = homeCouponName
            id to name
        }
        val (defaultCouponId, defaultCouponName) = homeCoupon
        // The header needs at least one coupon plus a non-empty home coupon id and name. An empty
        // list never shows it.
        if (
            coupons.isNotEmpty() &&
            defaultCouponId.isNotEmpty() && defaultCouponName.isNotEmpty()
        ) {
            scope.item(
                content = composableLambdaInstance(
                    1540156716,
                    true,
                    CloseButtonItem(
                        defaultCouponId = defaultCouponId,
                        defaultCouponName = defaultCouponName,
                        showHeader = showHeader,
                        owner = owner,
                    ),
                ) as @Composable LazyItemScope.() -> Unit,
            )
        }
        // Adds one item per coupon in list order, after the optional header.
        coupons.forEachIndexed { _, coupon ->
            scope.item(
                content = composableLambdaInstance(
                    593108654,
                    true,
                    CouponDownloadItem(
                        coupon = coupon,
                        owner = owner,
                    ),
                ) as @Composable LazyItemScope.() -> Unit,
            )
        }
        // The bottom spacer is added only for two or more coupons, so a single coupon gets no
        // spacer.
        if (coupons.size > 1) {
            scope.item(
                content = CouponComposables.spacerContent,
            )
        }
    }
}
