/*
 * Sorts coupons by status with compareValues; both arguments are cast to CouponModels.Coupon, so
 * any other element type throws.
 */
package app.store.coupon

import brandi.response.CouponModels
import java.util.Comparator

internal class CouponStatusComparator<Coupon> : Comparator<Coupon> {
        override fun compare(a: Coupon, b: Coupon): Int {
            return compareValues((a as CouponModels.Coupon).status, (b as CouponModels.Coupon).status)
        }
    }
