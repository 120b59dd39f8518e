package couponlist

/**
 * The two tabs of the coupon box: coupons still usable, and used or expired ones. The order is
 * the tab order.
 */
enum class CouponType {
    AVAILABLE,
    EXPIRATION,
}
