/*
 * Draws the exchange/refund request flow in Compose as three steps, REASON, DELIVERY_INFO and
 * EXPECT_PRICE, driven by the view model's state. User input becomes ExchangeRefundAction events
 * sent to the view model, and one-shot side effects come back through Effect into
 * RefundEffectHandler. A modal bottom sheet, chosen by state.bottomSheet, lies over the body. The
 * system back key and the top bar's arrow both go through onBackStack, which closes an open sheet
 * before it steps back. The next button goes through ProceedRefundAction, which moves a step
 * forward or submits the request.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import analytics.payback.PaybackComponent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.compose.lambda.ThreeSlotBar
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import androidx.compose.foundation.layout.Column
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.consent2.DialogBuilder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import brandi.response.OrderRequestCancelData
import app.navigation.DialogEvent
import app.navigation.UiEvent
import app.refund2.BottomSheetType
import app.refund2.Step as ExchangeRefundStep
import app.refund.ui.BankSelectContent
import app.refund.ui.NoticeInfoBottomSheet
import app.refund.ui.DeliveryInfoBottomSheet
import app.refund.ui.PendingShipmentDialog
import app.theme.AppColors
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import app.refund.ui.NoticeContent
import app.refund.ui.RadioOptionItemContent
import app.refund.ui.ReasonField
import app.refund.ui.SectionListContent
import app.refund2.ItemContents
import app.refund2.NoticeInfoClickAction
import app.refund2.OpenDeliveryInfoRef
import app.refund2.ReturnDetailItem
import app.ui.extension.clickable
import app.base.ui.state

/**
 * 교환 환불
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
class ExchangeRefundScreen(
    tracker: PaybackComponent,
    val viewModel: ExchangeRefundViewModel,
    val activityViewModel: MainViewModel,
) :
    BaseComposeScreen() {
    override fun getNavigator(): BaseMviViewModel = viewModel

    /**
     * Dismissing the PARTNER sheet also sends AddPhoto before the reset; every other sheet is only
     * reset to NONE. Both swipe-to-hide and the sheets' own buttons end here.
     */
    fun closeBottomModal() {
        if (viewModel.state.bottomSheet == BottomSheetType.PARTNER) {
            viewModel.sendEvent(ExchangeRefundAction.StepAction.AddPhoto)
        }
        viewModel.sendEvent(ExchangeRefundAction.InputAction.ChangeBottomSheetType(BottomSheetType.NONE))
    }

    @Composable
    fun Effect() {
        // Keyed on the flow instance, so collection starts once and restarts only if the view
        // model exposes a new flow. Each effect gets a fresh RefundEffectHandler bound to this
        // screen.
        LaunchedEffect(viewModel.sideEffects) {
            viewModel.sideEffects
                .onEach { effect -> RefundEffectHandler(this@ExchangeRefundScreen).handle(effect) }
                .collect()
        }
    }

    /**
     * An open sheet is reset straight to NONE here, without the AddPhoto event that
     * closeBottomModal sends for PARTNER. With no sheet open, REASON asks whether to quit,
     * EXPECT_PRICE moves back to DELIVERY_INFO, and DELIVERY_INFO moves back to REASON.
     */
    fun onBackStack() {
        if (viewModel.state.bottomSheet != BottomSheetType.NONE) {
            viewModel.sendEvent(ExchangeRefundAction.InputAction.ChangeBottomSheetType(BottomSheetType.NONE))
            return
        }
        when (viewModel.state.step) {
            ExchangeRefundStep.REASON -> showConfirmDialog()
            ExchangeRefundStep.DELIVERY_INFO ->
                viewModel.sendEvent(ExchangeRefundAction.StepAction.MoveStep(ExchangeRefundStep.REASON))

            ExchangeRefundStep.EXPECT_PRICE ->
                viewModel.sendEvent(ExchangeRefundAction.StepAction.MoveStep(ExchangeRefundStep.DELIVERY_INFO))
        }
    }

    fun showConfirmDialog() {
        // The result bundle pops the screen only when isResult is true. A missing key reads as
        // false, which keeps the user on the screen.
        DialogEvent.GoToTwoButtonDialogEvent(
            DialogBuilder.ConfirmDialogParams(
                message = "교환/환불요청을 그만 하시겠어요?",
                confirmText = "그만하기",
                cancelText = "아니요",
            ),
            { if (it.getBoolean("isResult", false)) UiEvent.PopBackStackEvent().postEvent() },
        ).dispatch()
    }

    /** The next button: moves on a step, or sends the request on the last one (ProceedRefundAction). */
    fun onNextClick() {
        ProceedRefundAction(this).invoke()
    }

    private fun selectBank(bank: OrderRequestCancelData.DataBean.BanksBean) {
        viewModel.sendEvent(ExchangeRefundAction.InputAction.SelectBank(bank))
    }

    /**
     * Unlike closeBottomModal, this never sends AddPhoto, even when the PARTNER sheet is the one
     * being closed.
     */
    private fun onRightButtonClick() {
        viewModel.sendEvent(ExchangeRefundAction.InputAction.ChangeBottomSheetType(BottomSheetType.NONE))
    }

    @Composable
    override fun composeContent() {
        Effect()
        // Each step's progress animation is played only once.
        val isFirstPlayed = remember { mutableStateOf(false) }
        val isSecondPlayed = remember { mutableStateOf(false) }
        val isThirdPlayed = remember { mutableStateOf(false) }
        // The asset follows the current step. EXPECT_PRICE, and any other step, falls to the third
        // file.
        val assetName = when (viewModel.state.step) {
            ExchangeRefundStep.REASON -> "refund_progress1.json"
            ExchangeRefundStep.DELIVERY_INFO -> "refund_progress2.json"
            else -> "refund_progress3.json"
        }
        val composition = rememberLottieComposition(LottieCompositionSpec.Asset(assetName))
        // isPlaying turns false for a step once that step's flag is set, so the flag stops further
        // playback for that step.
        val progress = animateLottieCompositionAsState(
            composition = composition.value,
            isPlaying = when (viewModel.state.step) {
                ExchangeRefundStep.REASON -> !isFirstPlayed.value
                ExchangeRefundStep.DELIVERY_INFO -> !isSecondPlayed.value
                else -> !isThirdPlayed.value
            },
        )
        // Re-runs each time progress changes. When progress reaches exactly 1f, the current step's
        // flag is set: for example, REASON finishing sets isFirstPlayed, which stops REASON's
        // playback.
        LaunchedEffect(progress.value) {
            if (progress.value == 1f) {
                when (viewModel.state.step) {
                    ExchangeRefundStep.REASON -> isFirstPlayed.value = true
                    ExchangeRefundStep.DELIVERY_INFO -> isSecondPlayed.value = true
                    ExchangeRefundStep.EXPECT_PRICE -> isThirdPlayed.value = true
                }
            }
        }
        // Always enabled, so the system back key never leaves the screen directly; it passes
        // through onBackStack's sheet and step rules.
        BackHandler(enabled = true) { onBackStack() }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.Background),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                LottieAnimation(
                    composition = composition.value,
                    progress = { progress.value },
                )
            }
            // The step's content under the animation.
            val st = viewModel.uiState
            // estimate may be null, in which case the DELIVERY_INFO and EXPECT_PRICE branches add
            // no items.
            val estimate = st.refundEstimateData.resolveValue(viewModel)
            when (viewModel.state.step) {
                // The reason types, the chosen type's sub-reasons (the chosen one with its detail field), the photo notes.
                ExchangeRefundStep.REASON -> {
                    val subReason = st.selectSubReason.resolveValue(viewModel)
                    item { with(ItemContents.reasonLabel) { Content() } }
                    // Each reason is a radio row, selected when its id equals selectReasonId; a
                    // tap sends that id.
                    items(viewModel.productList) { reason ->
                        RadioOptionItemContent(
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                                .clickable { viewModel.sendEvent(ExchangeRefundAction.InputAction.SelectReasonData(reason.id)) },
                            st.selectReasonId.resolveValue(viewModel) == reason.id,
                            text = reason.text,
                        )
                    }
                    item { with(ItemContents.dividerSpacer) { Content() } }
                    // Only the selected reason's sub-reasons are listed, so with no selection or
                    // no matching id the list is empty. Every row shares the one reasonInputText,
                    // and a row counts as selected when it equals selectSubReason.
                    items(viewModel.productList.firstOrNull { it.id == st.selectReasonId.resolveValue(viewModel) }?.subReasonList.orEmpty()) { sub ->
                        ReasonField(
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                                .clickable { viewModel.sendEvent(ExchangeRefundAction.InputAction.SelectSubReasonData(sub)) },
                            st.reasonInputText.resolveValue(viewModel), sub.text, subReason == sub,
                        ) { viewModel.sendEvent(ExchangeRefundAction.InputAction.ReasonInputText(it)) }
                    }
                    item { with(ItemContents.deliveryDelayNotice) { Content() } }
                    item { with(ItemContents.divider) { Content() } }
                    item { with(ItemContents.photoHint) { Content() } }
                    // The required-photo note is hidden when the sub-reason is null or
                    // attachmentRequired is anything other than true.
                    if (subReason?.attachmentRequired == true) item { with(ItemContents.photoRequired) { Content() } }
                    item { with(ItemContents.accountInfo) { Content() } }
                }
                // The estimate's pick-up address.
                ExchangeRefundStep.DELIVERY_INFO -> estimate?.shippingAddress?.let { item { with(ReturnDetailItem(it)) { Content() } } }
                // The estimate's rows (an exchange's delivery rows) and its refund notices.
                ExchangeRefundStep.EXPECT_PRICE -> if (estimate != null) {
                    item {
                        // A reason id of exactly "1" lists deliveryItems; any other id, or no id,
                        // lists orderItems.
                        SectionListContent(
                            if (st.selectReasonId.resolveValue(viewModel) == "1") estimate.deliveryItems else estimate.orderItems,
                            OpenDeliveryInfoRef(this@ExchangeRefundScreen),
                        )
                    }
                    item { with(ItemContents.returnPolicy) { Content() } }
                    // The list is empty when refund, noticeInfo or notices is null.
                    items(estimate.refund?.noticeInfo?.notices.orEmpty()) { NoticeContent(it, NoticeInfoClickAction(this@ExchangeRefundScreen)) }
                }
            }
        }
    }

    @Composable
    override fun TopBar() {
        Box {
            // The back arrow runs ConfirmRefundAction, which takes the same onBackStack path as
            // the system back key.
            ThreeSlotBar(
                first = {
                    IconButton(onClick = ConfirmRefundAction(this@ExchangeRefundScreen)) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                second = {},
            )
            // A thin progress bar runs along the bar's bottom edge while isLoaded is false.
            if (!isLoaded.value) {
                LinearProgressIndicator(
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = AppColors.Primary,
                )
            }
        }
    }

    @Composable
    override fun MainContent() {
        val keyboardController = LocalSoftwareKeyboardController.current
        // initialValue is read only when the state is first remembered, so it reflects the sheet
        // type at that moment. Any move to Hidden, such as a swipe down, calls closeBottomModal,
        // and returning true never blocks the change.
        val sheetState = rememberModalBottomSheetState(
            initialValue = if (viewModel.state.bottomSheet == BottomSheetType.NONE) {
                ModalBottomSheetValue.Hidden
            } else {
                ModalBottomSheetValue.Expanded
            },
            confirmValueChange = { value ->
                if (value == ModalBottomSheetValue.Hidden) {
                    closeBottomModal()
                }
                true
            },
        )
        ModalBottomSheetLayout(
            sheetContent = {
                when (viewModel.state.bottomSheet) {
                    // With no sheet, the sheet content is a plain 62dp spacer.
                    BottomSheetType.NONE -> Spacer(Modifier.height(62.dp))
                    // Back on this sheet goes through closeBottomModal, which also sends AddPhoto.
                    // Its other button goes through onRightButtonClick, which only resets the
                    // sheet.
                    BottomSheetType.PARTNER -> PendingShipmentDialog(
                        OnBackFunction(0, this@ExchangeRefundScreen, ExchangeRefundScreen::class.java, "closeBottomModal", "closeBottomModal()V", 0),
                        OnDeliveryInfoFunction(0, this@ExchangeRefundScreen, ExchangeRefundScreen::class.java, "onRightButtonClick", "onRightButtonClick()V", 0),
                    )
                    BottomSheetType.BANK_LIST -> {
                        // Hides the soft keyboard so that it does not cover the bank list.
                        keyboardController?.hide()
                        // With no bank chosen yet, an empty BanksBean is passed as the current
                        // selection. Picking a bank sends SelectBank, and closing goes through
                        // closeBottomModal.
                        BankSelectContent(
                            viewModel.state.bankList,
                            viewModel.state.selectedBank ?: OrderRequestCancelData.DataBean.BanksBean(),
                            OnBankSelectedFunction(1, this@ExchangeRefundScreen, ExchangeRefundScreen::class.java, "selectBank", "selectBank(Lbrandi/response/OrderRequestCancelData\$DataBean\$BanksBean;)V", 0),
                            OnCloseFunction(0, this@ExchangeRefundScreen, ExchangeRefundScreen::class.java, "closeBottomModal", "closeBottomModal()V", 0),
                        )
                    }

                    // These two sheets close through onBackStack, which, while a sheet is open,
                    // only resets it to NONE.
                    BottomSheetType.NOTICE_INFO -> NoticeInfoBottomSheet(::onBackStack)
                    BottomSheetType.DELIVERY_INFO -> DeliveryInfoBottomSheet(::onBackStack)
                }
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            sheetBackgroundColor = AppColors.Background,
        ) {
            Box {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { TopBar() },
                    bottomBar = { BottomContent() },
                ) {
                    // ExchangeRefundBodyContent draws the body, using the scaffold's inner
                    // padding.
                    ExchangeRefundBodyContent(this@ExchangeRefundScreen, it)
                }
            }
        }
    }

    @Composable
    override fun BottomContent() {
        // The previous/next buttons, the next one enabled once the step's inputs are complete.
        ExchangeRefundBottomBarContent(this)
    }

}
