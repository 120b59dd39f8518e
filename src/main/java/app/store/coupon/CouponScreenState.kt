package app.store.coupon

/**
 * The coupon view model and screen name the coupon page state CouponScreenState; it is State.
 */
typealias CouponScreenState = State
