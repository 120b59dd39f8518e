/*
 * Defines every action the cart screen can send, grouped into sealed families for selection, item
 * counts, coupons and adding to cart, so a when over CartAction or over one family can be checked
 * for exhaustiveness. Variants with a payload are data classes whose toString uses a shorter label
 * than the class name. Variants without a payload are objects, or classes whose equals treats any
 * two instances as equal.
 */
package cart

import app.base.ui.PagerScreenEvent
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList
import brandi.response.ProductPage
import brandi.response.TodayDeliveryData

sealed class CartAction : PagerScreenEvent {

    /*****************************************************************************
     * 장바구니 아이템들의 선택 액션
     *****************************************************************************/

    sealed class SelectedCartAction : CartAction() {
        /**
         * Equality and hashCode come from both productList and isDeleteBySelected, so two actions
         * with equal lists but different flags are distinct.
         */
        data class SelectedCartProductsAction(
            val productList: List<ProductPage.CartData.CartProductGroup.CartSimpleProduct>,
            val isDeleteBySelected: Boolean
        ) : SelectedCartAction() {
            override fun toString()
                = "SelectedCart(productList=$productList, isDeleteBySelected=$isDeleteBySelected)"
        }
        object DeleteSelectedCartAction : SelectedCartAction()
    }

    /*****************************************************************************
     * 장바구니 아이템 갯수변경에 따른 액션
     *****************************************************************************/

    sealed class CartCountAction : CartAction() {
        /**
         * Targets a full CartProduct; CartSimpleProductCountAction below carries the same
         * changedCount for a CartSimpleProduct, and its log label is CartCountBySimpleProduct
         * rather than its class name.
         */
        data class CartProductCountAction(
            val product: ProductPage.CartData.CartProductGroup.CartProduct,
            val changedCount: Int
        ) : CartCountAction() {
            override fun toString()
                = "CartCount(product=$product, changedCount=$changedCount)"
        }

        data class CartSimpleProductCountAction(
            val product: ProductPage.CartData.CartProductGroup.CartSimpleProduct,
            val changedCount: Int
        ) : CartCountAction() {
            override fun toString()
                = "CartCountBySimpleProduct(product=$product, changedCount=$changedCount)"
        }

        /**
         * Pairs a product with a seller group; both values take part in equals and hashCode.
         */
        data class SelectedStatusAction(
            val product: ProductPage.CartData.CartProductGroup.CartProduct,
            val seller: ProductPage.CartData.CartProductGroup
        ) : CartCountAction() {
            override fun toString()
                = "SelectedStatus(product=$product, seller=$seller)"
        }

        /**
         * Belongs to the count family, so any exhaustive when over CartCountAction must also
         * handle this timer start.
         */
        data class StartTodayTimerAction(
            val todayDeliveryInfoData: TodayDeliveryData
        ) : CartCountAction() {
            override fun toString()
                = "StartTodayTimer(todayDeliveryInfoData=$todayDeliveryInfoData)"
        }

        object CartCountResetAction : CartCountAction()
        object CartCountIdleAction : CartCountAction()
    }

    /*****************************************************************************
     * 장바구니 쿠폰 클릭에 따른 액션
     *****************************************************************************/

    sealed class CouponAction : CartAction() {
        /**
         * Every instance equals every other and all return the same constant hash, so equals and
         * hashCode stay consistent even when new instances are created; toString always returns
         * the same fixed text.
         */
        class ApplyCouponAction : CouponAction() {
            override fun equals(other: Any?) = other is ApplyCouponAction
            override fun hashCode() = 1231
            override fun toString() = "ApplyCoupon(isGoToOrderFragment=true)"
        }
        object ResetCouponSelectionAction : CouponAction()
        object ClearCouponAction : CouponAction()

        /**
         * Carries a product and an isRequested flag inside the coupon family, so coupon handlers
         * that use when must cover it.
         */
        data class RequestRestockNoticeAction(
            val product: ProductPage.CartData.CartProductGroup.CartProduct,
            val isRequested: Boolean
        ) : CouponAction() {
            override fun toString()
                = "RequestRestockNotice(product=$product, isRequested=$isRequested)"
        }

        /**
         * All instances are equal, and the hash is the class's own hash, which is the same for
         * each instance; toString returns fixed text.
         */
        class ResetCouponAction : CouponAction() {
            override fun equals(other: Any?) = other is ResetCouponAction
            override fun hashCode(): Int = javaClass.hashCode()
            override fun toString()
                = "ResetCoupon(cartCouponData=null, cartPriceData=null, isChangedProduct=false)"
        }
    }

    /*****************************************************************************
     * 장바구니 아이템 담기 그리고 데이터 처리에 따른 액션
     *****************************************************************************/

    sealed class AddCartAction : CartAction() {
        data class AddCartBodyAction(val cartBodyList: CartBodyList)
            : AddCartAction() {
            override fun toString()
                = "AddCart(cartBodyList=$cartBodyList)"
        }

        object AddCartClickAction : AddCartAction()
    }
}
