package app.callbacks2

import brandi.response.CouponShopProductsDetailData

/**
 * One-off effects of the coupon detail screen. Buy carries the product and the quantity chosen
 * when the purchase was started.
 */
sealed class BuyEffect {
    data class Buy(val productBean: CouponShopProductsDetailData.DataBean, val qty: Int) : BuyEffect()
}
