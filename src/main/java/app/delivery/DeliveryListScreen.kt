package app.delivery

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.CoreLazyColumn
import android.content.Context
import app.base2.BaseActivity
import app.compose.CoreLazyScope
import app.consent2.DialogBuilder
import app.model.NoItemHolderData
import app.navigation.NavigationEvent2
import app.order.OrderData
import app.order.ui.DrawOrderDetails
import app.order.ui.OrderStatusRow
import app.ui.extension.showToast
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.DeliveryListData
import brandi.response.ReviewIsAvailableData
import app.model.Result
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import tracking.BreadcrumbSource
import util.findActivity

/**
 * The order/shipping lookup list. Members see their own orders; a guest sees the order found by
 * name, telephone and code with the g-auth key. orderStateId is the order state chip shown first.
 */
class DeliveryListScreen(
    tracker: PaybackComponent,
    val viewModel: DeliveryListViewModel,
    activityViewModel: MainViewModel,
    val authKey: String?,
    val entryPoint: String?,
    name: String?,
    telephone: String?,
    code: String?,
    orderStateId: Int,
) : BaseComposeScreen() {

    init {
        // The lookup arguments go to the view model before its first load reads them.
        viewModel.customerName = name
        viewModel.customerTelephone = telephone
        viewModel.customerCode = code
        viewModel.selectedOrderId = authKey
        viewModel.updateState(viewModel.deliveryState.selectedChip) { orderStateId }
    }

    override fun getNavigator(): BaseMviViewModel = viewModel

    override fun getEvents(): BreadcrumbSource =
        if (viewModel.isGuest()) NavItem.GuestOrderLookup else NavItem.OrderShippingLookup

    @Composable
    override fun TopBar() {
        OrderStatusContent(this).invoke(currentComposer, 0)
    }

    @Composable
    override fun composeContent() {
        handleEffects()
        val orders = viewModel.deliveryState.deliveryList.get(viewModel)
        CoreLazyColumn(
            modifier = Modifier.fillMaxSize().background(Color.White),
            noItemData = NoItemHolderData("주문내역이 없습니다."),
        ) {
            OrderSectionLambda(orders, 0, this@DeliveryListScreen).invoke(this)
        }
    }

    /**
     * Adds one row per order item of an order group, seller by seller: the item's status, then its
     * product card with the buttons the item offers (DrawOrderDetails). The first row of the first
     * group has no top divider; isLast leaves the space below the group for the section that follows.
     */
    fun renderOrderItems(
        lazyListScope: CoreLazyScope,
        entity: DeliveryListData.DataEntity,
        list: List<OrderData.Seller>,
        isFirst: Boolean,
        isLast: Boolean,
    ) {
        val rows = list.flatMap { seller -> seller.items.map { seller to it } }
        rows.forEachIndexed { index, (seller, item) ->
            // The store the buttons hand on (cancel, exchange/refund, review pages).
            val store = BookMarkRoute.Seller(id = seller.id, sellerId = seller.id, name = seller.name)
            lazyListScope.item(key = null, contentType = null) {
                // Same card edge as the date row and the cancel button: 16dp outside, white, 16dp inside.
                val edge = Modifier.padding(horizontal = 16.dp).fillMaxWidth().background(Color.White).padding(horizontal = 16.dp)
                Column {
                    if (!(isFirst && index == 0)) {
                        HorizontalDivider(edge, thickness = 1.dp, color = AppColors.divider)
                    }
                    OrderStatusRow(edge, false, item, !viewModel.isLoggedIn(), item.name ?: "")
                    DrawOrderDetails(
                        viewModel.isLoggedIn(), entity, item, item.partnerInfo?.isPartner == "1", store, authKey ?: "",
                        false, true, SubmitFunctionReference(this@DeliveryListScreen), ProductClickReference(this@DeliveryListScreen)
                    )
                    if (isLast && index == rows.lastIndex) {
                        Spacer(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(16.dp).background(Color.White))
                    }
                }
            }
        }
    }

    /**
     * A button under an order line: the view model gets it as an OrderButton action and sends
     * back the page event for it.
     */
    fun sendOrderButtonClickListener(
        buttonType: String,
        isGuest: Boolean,
        isPartnerSeller: Boolean,
        gAuthKey: String?,
        deliveryData: DeliveryListData.DataEntity,
        seller: BookMarkRoute.Seller,
        orderDetail: DeliveryDetailUiState.FieldStyle.FieldColors,
    ) {
        viewModel.sendEvent(
            OrderAction.ButtonAction.OrderButton(buttonType, isGuest, isPartnerSeller, deliveryData, seller, orderDetail, gAuthKey)
        )
    }

    @Composable
    fun handleEffects() {
        val context = LocalContext.current
        // Keyed on the flow instance; collection stops when the screen leaves composition.
        LaunchedEffect(viewModel.effectFlow) {
            viewModel.effectFlow.onEach { effect ->
                when (effect) {
                    is OrderEvent.PageEvent.ExchangeRefund -> NavigationEvent2.GoToExchangeRefundEvent(
                        effect.orderDetail, effect.sellerEntity, ArrayList(effect.reasonList), authKey
                    ).navigate()
                    is OrderEvent.PageEvent.ExchangeRefundDetail -> NavigationEvent2.GoToExchangeRefundDetailEvent(
                        effect.orderDetail, effect.sellerEntity, authKey
                    ).navigate()
                    is OrderEvent.PageEvent.OrderCancelPage -> NavigationEvent2.GoToOrderCancelRequestEvent(
                        effect.deliveryData, effect.sellerEntity, effect.orderDetailsEntity, effect.gAuthKey
                    ).navigate()
                    is OrderEvent.PageEvent.PagePurchaseCompleted -> NavigationEvent2.GoToPurchaseCompletedEvent(
                        effect.orderDetailConfirmData, effect.orderDetailsBean, effect.sellerEntity
                    ).navigate()
                    is OrderEvent.PageEvent.PageReviewWrite -> {
                        val intent = ReviewWriteActivity.createIntent(
                            context,
                            effect.productId,
                            effect.productParentId,
                            effect.optionName,
                            effect.sellerId,
                            effect.thumbnailUrl,
                            effect.productName,
                            effect.sellerGroupId,
                            effect.sellerTypeName,
                            effect.sellerTypeId,
                            effect.isPartnerSeller,
                            effect.shippingType,
                            effect.orderCode,
                            effect.orderDetailNo
                        )
                        // 6261 is the review-write request; the list fragment handles its result.
                        (context.findActivity() as? BaseActivity<*>)?.currentFragment()
                            ?.startActivityForResult(intent, 6261)
                    }
                    // The whole order: asked first (CancelOrderConfirm); its yes cancels every item at once.
                    is OrderEvent.OrderButtonEvent.OrderCancelButton -> (context.findActivity() as? BaseActivity<*>)?.currentFragment()?.let {
                        DialogBuilder.show(it, DialogBuilder.ConfirmDialogParams(null, "주문을 취소하시겠어요?", null, "주문취소", "아니요"),
                            OfferwallResultCallback(OrderEvent.DialogEvent.CancelOrderConfirm(effect.deliveryData), 0, this@DeliveryListScreen))
                    }
                    is OrderEvent.OrderButtonEvent.OrderButton -> onOrderButton(effect, context)
                    is OrderEvent.ButtonEvent.ReviewDelegate -> {
                        // The list line knows the product, the seller and the order line; the
                        // seller's group, type and partner flag and the shipping type are not in it.
                        val product = effect.productInfo
                        val intent = ReviewWriteActivity.createIntent(
                            context,
                            product?.productId,
                            null,
                            product?.optionText,
                            effect.sellerEntity.sellerId,
                            product?.imageUrl,
                            product?.name,
                            null,
                            null,
                            null,
                            false,
                            null,
                            effect.orderDetail.orderCode,
                            effect.orderDetail.detailId
                        )
                        (context.findActivity() as? BaseActivity<*>)?.currentFragment()
                            ?.startActivityForResult(intent, 6261)
                    }
                    is OrderEvent.ShowReviewUnavailable -> (context.findActivity() as? BaseActivity<*>)?.currentFragment()?.let {
                        // The reason comes with the answer; without one the dialog is empty.
                        val answer = (effect.result as? Result.Success<*>)?.data as ReviewIsAvailableData?
                        val message = answer?.data?.availableReason?.message ?: ""
                        DialogBuilder.show(it, DialogBuilder.ConfirmDialogParams(null, message, null, "확인", null), null)
                    }
                    is OrderEvent.PageEvent.DeliveryWarningDialog -> (context.findActivity() as? BaseActivity<*>)?.currentFragment()?.let {
                        DialogBuilder.show(it, DialogBuilder.ConfirmDialogParams(null, effect.contentTop, effect.contentSubText, "확인", null), effect.fragmentResultListener)
                    }
                    is OrderEvent.ShowToast -> context.showToast(effect.message)
                    is OrderEvent.ShowErrorDialog -> (context.findActivity() as? BaseActivity<*>)?.currentFragment()?.let {
                        DialogBuilder.show(it, DialogBuilder.ConfirmDialogParams(effect.title, effect.content, null, "확인", null), null)
                    }
                    // A changed line is fetched again by its order id.
                    is OrderEvent.UpdateEvent.GetUpdatedOrderById -> effect.deliveryId?.let { viewModel.getUpdatedOrderById(it) }
                    is OrderEvent.OrderDetailCancelRequest -> effect.id?.let { viewModel.getUpdatedOrderById(it) }
                    else -> Unit
                }
            }.collect()
        }
    }

    /**
     * Buttons by type: cancel opens the cancel page for the line, refund asks for the refund
     * reasons first, refund-detail opens the request already made; confirm (the purchase) and
     * exchange-withdrawal (of the request) ask first. Other types do nothing here.
     */
    private fun onOrderButton(event: OrderEvent.OrderButtonEvent.OrderButton, context: Context) {
        val fragment = (context.findActivity() as? BaseActivity<*>)?.currentFragment()
        when {
            event.buttonType.equals("cancel", ignoreCase = true) -> NavigationEvent2.GoToOrderCancelRequestEvent(
                event.deliveryData, event.sellerEntity, event.orderDetailData, event.gAuthKey
            ).navigate()
            event.buttonType.equals("refund", ignoreCase = true) -> viewModel.sendEvent(
                OrderAction.ReasonListAction.GetRefundReasonList(event.orderDetailData, event.sellerEntity)
            )
            event.buttonType.equals("refund-detail", ignoreCase = true) -> viewModel.sendEvent(
                OrderAction.RefundAction.RefundDetail(event.orderDetailData, event.sellerEntity)
            )
            event.buttonType.equals("review", ignoreCase = true) -> viewModel.checkReviewAvailable(
                event.deliveryData.id, event.orderDetailData, event.sellerEntity
            )
            event.buttonType.equals("confirm", ignoreCase = true) -> fragment?.let {
                DialogBuilder.show(it, DialogBuilder.ConfirmDialogParams(null, "구매확정 하시겠어요?", null, "구매확정", "취소"), ReturnResultHandler(this, event))
            }
            event.buttonType.equals("exchange-withdrawal", ignoreCase = true) -> fragment?.let {
                DialogBuilder.show(it, DialogBuilder.ConfirmDialogParams(null, "교환/환불 요청을 철회하시겠어요?", null, "철회하기", "아니요"),
                    RefundResultHandler(this, event.deliveryData, event.orderDetailData))
            }
        }
    }
}

/** The 1dp line between the sections of one order card. */
@Composable
fun SectionDivider() {
    HorizontalDivider(
        Modifier
            .padding(horizontal = 16.dp)
            .background(Color.White)
            .padding(horizontal = 16.dp),
        1.dp,
        AppColors.divider
    )
}

/** The today-delivery badge line of an order card, showing the badge text. */
@Composable
fun DeliveryBadgeItem(badge: OrderData.Badge) {
    PretendardText(
        text = badge.text ?: "",
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = AppColors.textPrimary,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
