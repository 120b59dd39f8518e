/*
 * Shows the screen that follows a confirmed purchase. onCreate copies the confirmation data, order
 * details and seller from the fragment arguments into lateinit fields and starts observing the
 * view model. onViewCreated then fills the saving-point, confirm and review texts from those
 * fields and wires the two buttons. The fields must be set in onCreate before onViewCreated reads
 * them, and the fragment lifecycle runs the two in that order.
 */
package kr.co.quavorix.brandi_app.app.page.delivery_frag

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import app.delivery.InfoViewModel
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.FragmentPurchaseCompletedBinding
import logging.AppLogger as Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.OrdersDetailConfirmData
import analytics.payback.NavItem
import app.ui.PriceFormatter

class PurchaseCompletedFragment : BaseFragment<FragmentPurchaseCompletedBinding, InfoViewModel>(R.layout.fragment_purchase_completed) {

    override val bind: (View) -> FragmentPurchaseCompletedBinding = FragmentPurchaseCompletedBinding::bind
    override val viewModel: InfoViewModel by viewModel()

    override val pageTrackerType: NavItem get() = NavItem.PurchaseConfirmDone

    override val isVisibleGnb: Boolean get() = false

    /**
     * Each of these is filled in onCreate, and reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ordersDetailConfirmData: OrdersDetailConfirmData.DataBean
    lateinit var orderDetails: DeliveryDetailUiState.FieldStyle.FieldColors
    lateinit var orderSummary: DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem
    lateinit var seller: BookMarkRoute.Seller


    override fun printTracker() {
        Logger.d("PurchaseCompletedFragment ___ printTracker ${NavItem.PurchaseConfirmDone}" )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key must hold a non-null Parcelable in the arguments. A missing one throws a
        // NullPointerException at !!, so callers must supply ordersDetailConfirmData,
        // orderDetailsBean and sellerEntity.
        ordersDetailConfirmData = requireArguments().getParcelable( "ordersDetailConfirmData")!!
        orderDetails =  requireArguments().getParcelable("orderDetailsBean")!!
        // orderSummary comes from orderDetails rather than from the arguments, so orderDetails
        // must carry a non-null cartProductItem.
        orderSummary =  orderDetails.cartProductItem!!
        seller =  requireArguments().getParcelable( "sellerEntity")!!

        viewModel.reviewAvailability.observe(this, Observer {
            dispatchCallback(it, binding)
        })


        viewModel.apiErrorState.observe(this, Observer {
            resultDispatchCallback(it)
        })


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Every text comes from ordersDetailConfirmData. confirmText is set as is, while the
            // others pass through PriceFormatter.format first.
            tvSavingPoint.text = PriceFormatter.format(ordersDetailConfirmData.savingPointText)
            tvConfirm.text = ordersDetailConfirmData.confirmText
            btnReview.text = PriceFormatter.format(ordersDetailConfirmData.buttonText1)
            tvReview.text = PriceFormatter.format(ordersDetailConfirmData.reviewText)
            tvNoThanks.text = PriceFormatter.format(ordersDetailConfirmData.buttonText2)

            btnReview.postDelayedAction(1000) {
                orderActionHandler()
            }

            tvNoThanks.postDelayedAction(1000) {
                // Finishes the whole hosting activity, not just this fragment.
                requireActivity().finish()
            }
        }

    }

    private fun dispatchCallback(state: Any?, viewBinding: FragmentPurchaseCompletedBinding) {
        // 구매확정 결과 처리 로직 추가
    }

    private fun resultDispatchCallback(error: Any?) {
        // API 호출 에러 처리 로직 추가
    }

    private fun orderActionHandler() {
        // 리뷰 버튼 처리 로직 추가
    }

}
