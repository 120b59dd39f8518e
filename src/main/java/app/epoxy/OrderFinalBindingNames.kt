/*
 * Extension getters return the binding's own views, so any text or visibility set through these
 * names changes the layout directly. Names ending in Row are containers to show or hide, and names
 * ending in Text hold values.
 */
package app.epoxy

import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderFinalBinding

// PriceSummaryModel2 names the order summary's views by what they show; the binding names them by
// their layout ids.
val EpoxyItemOrderFinalBinding.itemTotalText get() = tvProductPrice
val EpoxyItemOrderFinalBinding.shippingFeeText get() = tvDeliveryPrice
val EpoxyItemOrderFinalBinding.freeShippingText get() = tvDeliveryPriceFree
val EpoxyItemOrderFinalBinding.couponDiscountRow get() = clDiscountCoupon
val EpoxyItemOrderFinalBinding.couponDiscountText get() = tvDiscountCoupon
val EpoxyItemOrderFinalBinding.memberDiscountRow get() = clDiscountNew
val EpoxyItemOrderFinalBinding.memberDiscountText get() = tvDiscountNew
val EpoxyItemOrderFinalBinding.pointDiscountRow get() = clDiscountPoint
/**
 * pointDiscountText points at tvPointPrice, not at a tvDiscount id as the other discount texts do.
 */
val EpoxyItemOrderFinalBinding.pointDiscountText get() = tvPointPrice
val EpoxyItemOrderFinalBinding.promotionDiscountRow get() = clDiscountSeller
val EpoxyItemOrderFinalBinding.promotionDiscountText get() = tvDiscountSeller
val EpoxyItemOrderFinalBinding.totalDiscountRow get() = clTotalDiscount
val EpoxyItemOrderFinalBinding.totalDiscountText get() = tvTotalDiscount
val EpoxyItemOrderFinalBinding.totalPaymentText get() = tvTotalPrice
