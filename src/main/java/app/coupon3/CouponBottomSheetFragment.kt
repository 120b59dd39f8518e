package app.coupon3

import android.os.Bundle
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The order sheet's coupon sheet for one product (OrderFragment.showProductCouponSheet). Its
 * view model is built from the "productsBean" and "useCouponMap" arguments; the chosen coupon
 * goes back to the opener under the "requestKey" argument (FilterEventHandler sends it).
 */
class CouponBottomSheetFragment : BottomSheetDialogFragment() {

    val viewModel: CouponSelectViewModel by inject {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        parametersOf(args.getParcelable<CartProduct>("productsBean"), args.getSerializable("useCouponMap"))
    }

    /** Delivers the result under the "requestKey" argument, or under this sheet's tag. */
    fun sendResult(result: Bundle) {
        val requestKey = requireArguments().getString("requestKey", tag.orEmpty())
        parentFragmentManager.setFragmentResult(requestKey, result)
    }
}
