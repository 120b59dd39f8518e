/*
 * Fills a lazy column for CouponScreen. It adds an optional header item from the view model's home
 * coupon, then one CouponDownloadItem per coupon, then a spacer item when more than one coupon is
 * shown.
 */
package app.store.coupon

import c1.a_2
import lazycolumn.LazyColumnScope
import brandi.response.CouponModels.Coupon

class CouponListContent(
    val owner: CouponScreen,
    val coupons: List<Coupon>,
    val showHeader: Boolean,
) : Function1<LazyColumnScope, Unit> {
    override fun invoke(scope: LazyColumnScope) {
        // Reads `homeCouponId` and `homeCouponName` once, so the check and the header use the same
        // pair.
        val homeCoupon = owner.viewModel.run {
            val id = homeCouponId
            val name = homeCouponName
            id to name
        }
        val (defaultCouponId, defaultCouponName) = homeCoupon
        // The header appears only if there are coupons and both home values are non-empty; an
        // empty list, or a blank id or name, gives no header.
        if (
            coupons.isNotEmpty() &&
            defaultCouponId.isNotEmpty() && defaultCouponName.isNotEmpty()
        ) {
            // The header passes the id as its title and the name as its description; `showHeader`
            // controls whether it is expanded.
            scope.item(
                content = a_2(
                    true,
                    1540156716,
                    CloseButtonItem(
                        title = defaultCouponId,
                        description = defaultCouponName,
                        isExpanded = showHeader,
                        screen = owner,
                    ),
                ),
            )
        }
        // The index is ignored, and items keep the order of the list.
        coupons.forEachIndexed { _, coupon ->
            scope.item(
                content = a_2(
                    true,
                    593108654,
                    CouponDownloadItem(
                        coupon = coupon,
                        screen = owner,
                    ),
                ),
            )
        }
        // With exactly one coupon, the bottom spacer is left out.
        if (coupons.size > 1) {
            scope.item(
                content = CouponComposables.spacerContent,
            )
        }
    }
}
