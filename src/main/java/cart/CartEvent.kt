/*
 * Defines the events the cart sends back: a clear event, a toast, and sealed families for cart
 * count, purchase state, coupons and order navigation. Data variants override toString with a
 * short label, such as CartCount(cartCount=3) for CartCountChangedEvent(3).
 */
package cart

import app.base.ui.Tagged
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import today.TodayListValue

sealed class CartEvent : Tagged {

    /* 일반 이벤트 */
    object ClearEvent : CartEvent()

    data class ToastEvent(val message: String) : CartEvent() {
        override fun toString()
            = "Toast(message=$message)"
    }

    /* 장바구니 담긴 상품 개수 이벤트 */
    sealed class CartCountEvent : CartEvent() {
        data class CartCountChangedEvent(val cartCount: Int) : CartCountEvent() {
            override fun toString()
                = "CartCount(cartCount=$cartCount)"
        }
    }

    /* 체크된 쿠폰/가격 결과 이벤트 */
    sealed class PurchaseEvent : CartEvent() {
        /**
         * Holds the ArrayList it is given, with no copy made here, so later changes to that list
         * show up in this event's equals, hashCode and toString.
         */
        data class GuestOrderButtonEvent(
            val isPurchasePossible: Boolean,
            val selectProductList: ArrayList<CartProduct>,
            val cartCouponData: CartCouponData,
            val cartPriceData: CartPriceData
        ) : PurchaseEvent() {
            /**
             * Joins three parts, giving text such as GuestOrderButton(isPurchasePossible=false,
             * selectProductList=[], cartCouponData=..., cartPriceData=...).
             */
            override fun toString(): String {
                val title = "GuestOrderButton"
                val purchasePossible = "isPurchasePossible=$isPurchasePossible"
                val otherString = "selectProductList=$selectProductList, cartCouponData=$cartCouponData, cartPriceData=$cartPriceData"
                return "$title($purchasePossible, $otherString)"
            }
        }

        object DefaultPurchaseEvent : PurchaseEvent()
    }

    /* 장바구니 쿠폰 이벤트 */
    sealed class CouponEvent : CartEvent() {
        data class CouponCountEvent(val couponCount: Int) : CouponEvent() {
            override fun toString()
                = "CouponCount(couponCount=${couponCount})"
        }

        /**
         * Sits in the coupon family although it carries a TodayListValue, so a when over
         * CouponEvent must handle it.
         */
        data class TodayInfoEvent(val todayInfoData: TodayListValue) : CouponEvent() {
            override fun toString()
                = "TodayInfo(todayInfoData=$todayInfoData)"
        }
    }

    /* 주문서 이동 이벤트 */
    sealed class OrderEvent : CartEvent() {
        data class OrderFragmentEvent(val productList: List<CartProduct>) : OrderEvent() {
            override fun toString()
                = "OrderFragment(productList=$productList)"
        }
    }
}
