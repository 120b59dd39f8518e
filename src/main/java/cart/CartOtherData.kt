/*
 * Holds mutable cart state beside the fetched cart data: selected and sold-out products, coupon
 * maps, a delivery countdown timer and a purchase flag that starts true. Since every field is a
 * var in a data class, equals and hashCode change whenever a field is reassigned.
 */
package cart

import android.os.CountDownTimer
import brandi.response.CouponModels
import brandi.response.ProductPage

data class CartOtherData(
    var cartListData: ProductPage.CartData? = null,
    var todayDeliveryTimer: CountDownTimer? = null,
    @JvmField var selectProductList: ArrayList<ProductPage.CartData.CartProductGroup.CartProduct> = arrayListOf(),
    var soldOutProductList: ArrayList<ProductPage.CartData.CartProductGroup.CartProduct> = arrayListOf(),
    var productPriceByCouponMap:  HashMap<CouponModels.Coupon, Double> = hashMapOf(),
    var testProductByCouponMap: HashMap<CouponModels.Coupon, MutableList<ProductPage.CartData.CartProductGroup.CartProduct>>? = null,
    @JvmField var isPurchasePossible: Boolean = true
)
