package app.order2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api2.DeliveryApi
import brandi.response.CouponModels.Coupon
import brandi.response.DeliveryBeans.DataEntity
import brandi.response.OrdersCouponsData
import brandi.response.OrdersCouponsData.DataBean
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import app.model.Result
import app.tabs.TabViewModel

class OrderCouponSubViewModel(
    val scope: DeliveryApi
): TabViewModel() {

    var orderData: DataEntity? = null

    /** The API name passed with a failed coupon request, so the screen can tell it apart. */
    val requestGetOrdersCoupons = "requestGetOrdersCoupons"

    private val couponSelection = MutableLiveData<DataBean?>()
    val couponSelectionLive: LiveData<DataBean?> = couponSelection

    /**
     * Maps every product of the order to its chosen coupon, or to null when none is chosen.
     */
    val couponMap = MutableLiveData<HashMap<CartProduct, Coupon?>>(hashMapOf())
    val couponMapLive: LiveData<HashMap<CartProduct, Coupon?>> = couponMap

    /** The per-product coupon map, as the order payment reads it. */
    val couponMapLiveData: LiveData<HashMap<CartProduct, Coupon?>>
        get() = couponMap

    /** The coupon chosen for each product, as the order screen reads it. */
    val selectedCoupons: LiveData<HashMap<CartProduct, Coupon?>>
        get() = couponMapLive

    /** A failed coupon request (tagged requestGetOrdersCoupons); the order screen shows it. */
    val couponEvent: LiveData<Pair<Result.Error, String>>
        get() = errorEvent

    /** The order's best coupon choice as loaded (the max coupon banner and its toggle read it). */
    val maxCoupon: LiveData<DataBean?>
        get() = couponSelectionLive

    fun applyCouponSelection(
        selectFirst: Boolean,
        data: OrdersCouponsData.DataBean?
    ) {
        // Products of all cart groups in one list; without orderData the list and the map stay
        // empty.
        val productsList = orderData?.cartGroups
            ?.flatMap { cartGroup -> cartGroup.productGroups }
            ?.flatMap { productGroup -> productGroup.products } ?: listOf()
        val productsMapToCoupons = HashMap<CartProduct, Coupon?>()
        // Every product starts as null, so each one has a key even with no coupon.
        productsList.forEach { productsMapToCoupons[it] = null }

        data?.apply {
            if (!selectFirst) {}
            else if (maxDiscountCouponType == "cart" ) {
                // Each product gets the matching cart coupon from its own list; toMap writes into
                // the existing map, replacing the nulls.
                productsList.map { a -> a to a.couponList.firstOrNull { it.id == cartCoupons?.id } }.toMap(productsMapToCoupons)
            } else if (maxDiscountCouponType == "product") {
                // Only products whose productId matches get a coupon; a later entry for the same
                // product wins.
                productCoupons.map { productCouponList ->
                    for (productItem in productsList) {
                        if (productItem.productId == productCouponList.productId) {
                            productsMapToCoupons[productItem] = productItem.couponList.firstOrNull { it.id == productCouponList.couponId }
                        }
                    }
                }
            }
        }

        // Both values are set even when selectFirst is false, which clears earlier picks.
        couponSelection.value = data
        couponMap.value = productsMapToCoupons
    }

    /**
     * Applies the loaded coupon data again to the current order, so the per-product map follows
     * a changed order sheet; the first choice of each product is picked again.
     */
    fun refresh() {
        applyCouponSelection(true, couponSelection.value)
    }

    fun onBackground() {}

    override fun onCleared() {
        couponSelection.value = null
        couponMap.value = hashMapOf()
    }
}
