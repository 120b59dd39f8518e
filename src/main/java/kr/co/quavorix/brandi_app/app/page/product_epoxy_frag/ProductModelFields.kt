package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import brandi.response.BookMarkRoute
import brandi.response.CouponModels

/*
 * The product (BookMarkRoute.OrderModelGroup) under the names the product page reads it by.
 */

/** A time-limited sale (its end time is saleEndTime). */
fun BookMarkRoute.OrderModelGroup.isTimeSale(): Boolean = isTimeLimited

/** The wish count shown on the page, moved by the member's own bookmark. */
fun BookMarkRoute.OrderModelGroup.interestCount(): Int = currentWishCount()

fun BookMarkRoute.OrderModelGroup.isWished(): Boolean = checkBookmarked()

val BookMarkRoute.OrderModelGroup.isPurchasable: Boolean? get() = isSellable

/** Every coupon of the product is taken: none is left to download (NORMAL). */
fun BookMarkRoute.OrderModelGroup.isCouponDownloaded(): Boolean =
    coupons.isNotEmpty() && coupons.none {
        it.resolveStatus() == CouponModels.Coupon.CouponStatus.NORMAL
    }

/** The list price less the sale discount, in won; null when the breakdown has no list price. */
fun BookMarkRoute.PriceInfo.salePriceOrNull(): Int? =
    price?.toIntOrNull()?.let { it - (saleDiscount?.toDoubleOrNull()?.toInt() ?: 0) }
