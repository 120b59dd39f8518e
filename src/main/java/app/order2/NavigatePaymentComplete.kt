/*
 * Moves from the order screen to the payment-complete screen. The Triple carries the product list,
 * a matching list of partner-seller flags and the price. The handler first leaves the current
 * screen with a back press. Then, only when the checkout data and the pay method are both set, it
 * packs them into a bundle with the fast pay data and the coupon map and navigates with the global
 * payment-complete action.
 */
package app.order2

import android.os.Parcelable
import app.bundle.BundleWriter
import app.epoxy.CashReceiptData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

class NavigatePaymentComplete(
    private val fragment: OrderFragment
): (Triple<*, *, *>) -> Unit {

    override fun invoke(navigation: Triple<*, *, *>) {
        fragment.run {
            // Until the order is tracked, the cash receipt choice is reset to an empty personal
            // one (not kept for the next order); skipped when isTracked is already true.
            if(!viewModel.isTracked)
                OrderController.updateFastPayCashReceipt(
                    orderController,
                    false,
                    CashReceiptData.ReceiptType.PERSONAL,
                    ""
                )
            // Unchecked casts: first and second must be ArrayLists, and third may be any Number,
            // so an Int price of 15000 becomes 15000.0. Anything else throws ClassCastException.
            val productsList = navigation.first as ArrayList<out Parcelable>
            val productsIsPartnerSellerList = navigation.second as ArrayList<Boolean>
            val price = (navigation.third as Number).toDouble()
            // The back press runs before the checks below, so the screen is left even when the
            // navigation is skipped.
            activity?.onBackPressed()

            val orderPayment = viewModel.checkOutData.value to viewModel.orderSheet.value?.payMethod
            // Only continues when both the checkout data and the pay method are present
            if (!arrayOf<Any?>(orderPayment.first, orderPayment.second).contains(null)) {
                val checkOutData = orderPayment.first!!
                val typePay = orderPayment.second!!
                activity?.let {
                    val useCouponMap = secondaryViewModel.couponMapLive.value
                    val fastPayData = viewModel.fastPayData
                    val bundleWriter = BundleWriter().apply {
                        putParcelable("checkOutData", checkOutData)
                        putParcelableList("productsBeanArrayList", productsList)
                        // The partner-seller flags are stored as a BooleanArray, not as a list.
                        val productsCooperationArr = productsIsPartnerSellerList.toBooleanArray()
                        bundle.putBooleanArray("isPartnerSellerList", productsCooperationArr)
                        bundle.putDouble("price", price)
                        putSerializable("typePay", typePay)
                        putSerializable("fastPayData", fastPayData)
                        // The coupon map is read from couponMapLive and may be null.
                        putSerializable("useCouponMap", useCouponMap)
                    }
                    it.getNavController()?.navigate(R.id.action_global_paymentCompleteFragment, bundleWriter.bundle, null)
                }
            }
        }
    }
}
