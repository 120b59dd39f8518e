package app.coupon3

import android.os.Bundle
import brandi.response.CouponModels.Coupon
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct

/**
 * The result of one product's coupon sheet (CouponBottomSheetFragment): a result flagged
 * "isResult" hands its "selectCoupon" (null for no coupon) to the order's coupon selection for the
 * product the sheet was opened for.
 */
class SelectCouponResultListener(
    private val onSelect: (CartProduct, Coupon?) -> Unit,
    private val product: CartProduct,
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            onSelect(product, bundle.getParcelable("selectCoupon") as Coupon?)
        }
    }
}
