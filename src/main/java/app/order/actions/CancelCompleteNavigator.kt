/*
 * Dispatches on kind. Kind 0 turns a cancel response into navigation to the cancel-complete
 * screen, and kind 1 pulls the typed reason text from a pager event. Other kinds refresh a product
 * option dialog with a newly selected option list. Each branch casts target to one fixed type, so
 * a kind paired with the wrong target fails with a cast exception.
 */
package app.order.actions

import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel.CurrentView.SELECTING_OPTION_MENU
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import brandi.response.OrderCancelResponse
import brandi.response.BookMarkRoute

class CancelCompleteNavigator(val kind: Int,
                                            val target: Any) : kotlin.jvm.functions.Function1<Any?, Any?>  {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as OrderCancelPriceFragment
                // The cast allows null. A null response, or one without data, skips navigation and
                // still returns Unit.
                val response = p1 as OrderCancelResponse?
        if(response?.data != null){
            // Navigation also needs an attached activity, so a detached fragment skips it
            // silently.
            fragment.activity?.let { activity ->
                val model = fragment.viewModel
                val productParentId: String? = model.paymentMethod?.product?.productId
                // The reason text with every " " removed. The result stays null when there is no
                // reason entry or text.
                val cleanReason =
                    model.reasonEntry?.text?.let { it.replace(" ", "") }

                val bw = BundleWriter()

                bw.putObject("dataBean", response.data)
                val bundle = bw.bundle
                // Either string may be null, because the payment method, product, reason entry or
                // its text can be missing.
                bundle.putString("productParentId", productParentId)
                bundle.putString("cancelReason", cleanReason)

                activity.getNavController()?.navigate(R.id.action_global_orderCancelCompleteFragment, bw.bundle, null)
            }

        }
                return Unit
            }
            1 -> {
                val event = target as app.base.ui.PagerScreenEvent
                // p1 is ignored, and the text from the ReasonInputText event is the result.
                val inputText = (event as ExchangeRefundAction.InputAction.ReasonInputText).inputText
                return inputText
            }
            else -> {
                val fragment = target as ProductOptionDialogFragment
                // p1 may be null. The labels are refreshed only when binding exists, then the list
                // is stored. Only an empty, non-null list moves the view back to the option menu.
                val result = p1 as ArrayList<*>?
                fragment.binding?.run {
                    titleText.text = fragment.viewModel.priceLabel()
                    countText.text = fragment.viewModel.countLabel()
                }
                @Suppress("UNCHECKED_CAST")
                fragment.controller.selectedProductOptionList = result as ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>?
                if (result != null && result.isEmpty()) fragment.viewModel.setCurrentView(SELECTING_OPTION_MENU)
                return Unit
            }
        }
    }
}
