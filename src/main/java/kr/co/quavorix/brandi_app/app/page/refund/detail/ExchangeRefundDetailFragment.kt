/*
 * Shows the exchange/refund detail screen and turns the view model's one-off effects into
 * navigation, dialogs and snackbars. Effects are collected from onCreateView in the view lifecycle
 * scope, so each new view gets its own collector and the old one ends with the old view. The view
 * model is built with parameters from ArgumentsFunction over this fragment and is loaded in
 * onViewCreated. Dialog results from the withdraw dialog go back through FragmentResultHandler.
 */
package kr.co.quavorix.brandi_app.app.page.refund.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.payback.NavItem
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import app.base2.BaseFragment
import app.compose.filter.FragmentResultHandler
import app.consent2.DialogBuilder
import style.ButtonStyle
import app.mapper.toProductModel
import app.mapper.toTitleModel
import app.navigation.DialogEvent
import app.navigation.ProductEvent2
import app.navigation.StoreEvent
import app.popup.BdsModalPopupDialog
import app.refund.ArgumentsFunction
import app.refund.RefundRequestType
import app.refund.TermsDialogFragment
import app.util.showFragmentSnackbar
import com.brandicorp.brandi3.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExchangeRefundDetailFragment : BaseFragment<FragmentDummyBinding, ExchangeRefundDetailViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind
    private val exchangeRefundViewModel: ExchangeRefundDetailViewModel by viewModel(parameters = ArgumentsFunction(this))

    override val pageTrackerType: NavItem
        get() = NavItem.ExchangeRefundDetail

    override fun composeScreen(): BaseComposeScreen =
        ExchangeRefundDetailScreen(trackerService, exchangeRefundViewModel, activityViewModel)

    override val viewModel: ExchangeRefundDetailViewModel
        get() = exchangeRefundViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The collector is launched before super builds the view and is cancelled when the view
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            exchangeRefundViewModel.effectFlow.onEach { event ->
                when (event) {
                    is RefundDetailEffect.Navigation.StoreDetail -> {
                        // When the seller or product is null, the click does nothing.
                        event.seller?.let { seller ->
                            StoreEvent.GoToStoreAmplitudeEvent(seller.toTitleModel()).sendEvent()
                        }
                    }

                    is RefundDetailEffect.Navigation.ProductDetail -> {
                        event.product?.let { product ->
                            ProductEvent2.GoToProductPositionEvent(product.toProductModel(), null).sendEvent()
                        }
                    }

                    is RefundDetailEffect.Navigation.Back -> {
                        // The refresh event goes to the shared activity view model before the pop,
                        // so the delivery page gets it even though this page is leaving.
                        activityViewModel.sendPageEvent(PageEvent.DeliveryEvent.DeliveryRequestEvent.RefreshDeliveryFragment())
                        this@ExchangeRefundDetailFragment.findNavController().popBackStack()
                    }

                    is RefundDetailEffect.Dialog.OneButtonDialog -> {
                        // Only the main text and the single button label come from the event.
                        // Every other text key is empty and every flag is false. The built dialog
                        // is handed to a DialogEvent rather than shown directly.
                        BdsModalPopupDialog().apply {
                            this.buttonStyle = ButtonStyle.DEFAULT
                            this.buttonType = BdsModalPopupDialog.ButtonType.ONE
                            this.arguments = Bundle().apply {
                                this.putInt("radiusType", 0)
                                this.putInt("modalPopupBtnType", 1)
                                this.putString("titleMessage", "")
                                this.putString("imageUrl", "")
                                this.putString("mainTextMessage", event.content)
                                this.putString("guideTextMessage", "")
                                this.putString("infoTextMessage", "")
                                this.putString("oneBtnText", event.buttonText)
                                this.putString("subBtnText", "")
                                this.putString("leftBtnText", "")
                                this.putString("rightBtnText", "")
                                this.putBoolean("outsideCancel", false)
                                this.putBoolean("closeVisibility", false)
                                this.putBoolean("imageVisibility", false)
                                this.putBoolean("testBackgroundColor", false)
                            }
                        }.also {
                            DialogEvent.GoToBdsModalPopupDialogEvent(it).sendEvent()
                        }
                    }

                    is RefundDetailEffect.Dialog.Confirm -> {
                        showDialogFragment(TermsDialogFragment())
                    }

                    is RefundDetailEffect.Dialog.WithdrawRequestTwoButtonDialog -> {
                        // RefundRequestType.EXCHANGE picks the exchange prefix and any other type
                        // picks the refund prefix. The chosen prefix is then joined to the same
                        // fixed question, so a refund request yields "환불요청" followed by that text.
                        val content = (if (event.refundRequestType == RefundRequestType.EXCHANGE) "교환요청" else "환불요청") +
                            "을 철회하시겠어요?\n이미 택배사에 접수된 수거접수는\n철회가 어려울 수 있어요."
                        DialogBuilder.ConfirmDialogParams(
                            title = null,
                            message = content,
                            confirmText = "철회하기",
                            cancelText = "아니요"
                        ).let { params ->
                            DialogEvent.GoToTwoButtonDialogEvent(
                                params,
                                { FragmentResultHandler(2, this@ExchangeRefundDetailFragment)(it) }
                            ).sendEvent()
                        }
                    }

                    is RefundDetailEffect.Dialog.Toast -> {
                        // A Toast effect is shown as a snackbar on this fragment, not as a toast.
                        this@ExchangeRefundDetailFragment.showFragmentSnackbar(event.message)
                    }
                }
            }.collect()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs each time the view is rebuilt. Coming back to this page from the back stack
        // therefore loads the detail again.
        super.onViewCreated(view, savedInstanceState)
        // The request's detail is asked for once the page is made.
        exchangeRefundViewModel.onLoad()
    }
}
