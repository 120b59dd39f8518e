/*
 * Renders an order's delivery detail as a Compose screen whose loading, empty and loaded states
 * come from PagerScreenContent, with DeliveryDetailBody drawing the loaded state. Effect collects
 * the view model's event flow while the screen is composed, turning contact effects into
 * navigation events and handing the view-order log effect to clear. renderOrderList draws each
 * seller section's items in order, with dividers between them and, for some status codes, a
 * payment summary. The view model acts as the screen's navigator, and clear reads its state and
 * consumes its needsRefresh flag.
 */
package app.delivery.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import tracking.BreadcrumbSource
import app.compose.lambda.ThreeSlotBar
import app.compose.lambda.BackButton
import com.brandicorp.brandi3.R
import app.theme.AppColors as DesignColors
import app.model.EmptyState
import app.ui.PriceFormatter.formatAmount
import app.ui.PriceFormatter.formatNumber
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.delivery_frag.detail.DeliveryDetailEffect
import kr.co.quavorix.brandi_app.app.page.delivery_frag.detail.DeliveryDetailViewModel
import app.proto.NonBlankText
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors
import brandi.response.SellerModels
import app.navigation.ContactEvent
import app.navigation.ProductEvent2
import app.order.ui.OrderStatusRow
import app.ui.OrderDetailContent as OrderDetailView
import org.json.JSONObject
import app.orders.drawSelectableItem as SelectableItem
import app.orders.drawInfoRow as SummaryRow
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel as Navigator
import app.base.ui.PagerScreenContent
import analytics.payback.NavItem
import analytics.payback.PaybackComponent

class DeliveryDetailScreen(
    tracker: PaybackComponent,
    val viewModel: DeliveryDetailViewModel,
    activityViewModel: MainViewModel
) : BaseComposeScreen() {

    @Composable
    override fun composeContent() {
        // Effect runs before the pager content so that event collection starts whichever of the
        // loading, empty or loaded states is shown.
        Effect()
        PagerScreenContent(
            this,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            emptyState = EmptyState("주문상세내역이 없습니다.")
        ) {
            DeliveryDetailBody(this@DeliveryDetailScreen)
        }
    }

    @Composable
    override fun EmptyContent() {
        Column {
            ThreeSlotBar(
                { BackButton() },
                { DeliveryDetailTitle() }
            )
            // The divider under the bar is drawn only when the top bar is not visible, so the bar
            // and its separator never stack.
            if (!isTopBarVisible) {
                HorizontalDivider(thickness = 1.dp, color = DesignColors.divider)
            }
        }
    }

    @Composable
    override fun LoadingContent() {
        // Loading shows only a 100dp white block with no spinner or text.
        HorizontalDivider(thickness = 100.dp, color = Color.White)
    }

    @Composable
    fun Effect() {
        val context: Context = LocalContext.current
        // Keying on eventFlow restarts collection if the view model exposes a new flow instance,
        // and collection is cancelled when Effect leaves composition.
        LaunchedEffect(viewModel.eventFlow) {
            viewModel.eventFlow.onEach { effect ->
                when (effect) {
                    is DeliveryDetailEffect.Contact.OpenInquiry -> ContactEvent.Inquiry.navigate()
                    is DeliveryDetailEffect.Contact.CallCustomerCenter -> {
                        // The number is read from resources through the composition's context at
                        // the moment the event arrives, so each center's call uses its own string
                        // resource.
                        val number = context.getString(R.string.brandi_call_number)
                        ContactEvent.Call(number).navigate()
                    }
                    is DeliveryDetailEffect.Contact.CallHaruCustomerCenter -> {
                        val number = context.getString(R.string.brandi_haru_call_number)
                        ContactEvent.Call(number).navigate()
                    }
                    is DeliveryDetailEffect.Log.ViewOrderDetail -> clear()
                }
            }.collect()
        }
    }

    @Composable
    fun renderOrderList(list: List<SellerModels.SellerEntity>, isGuest: Boolean, isOnline: Boolean) {
        // The flag puts a divider before every section except the first: three sections give two
        // section dividers.
        var isFirst = true
        list.forEachIndexed { _, section ->
            if (!isFirst) {
                HorizontalDivider(
                    Modifier
                        .background(Color.White)
                        .padding(horizontal = 16.dp),
                    1.dp,
                    DesignColors.divider
                )
            } else {
                isFirst = false
            }
            // Inside a section a divider comes before every item but the first, so a section with
            // one item has no inner divider.
            section.items.forEachIndexed { indexInPack, item ->
                if (indexInPack != 0) {
                    HorizontalDivider(
                        Modifier
                            .background(Color.White)
                            .padding(horizontal = 16.dp),
                        1.dp,
                        DesignColors.divider
                    )
                }
                // A missing item name is passed as an empty string.
                OrderStatusRow(
                    Modifier
                        .background(Color.White)
                        .padding(horizontal = 16.dp),
                    isOnline,
                    item,
                    isGuest,
                    item.name ?: ""
                )
                // The seller section's name goes with each item, and taps on the thumbnail are
                // routed to productThumbnailClickListener.
                OrderDetailView(
                    item,
                    isGuest,
                    section.name,
                    false,
                    false,
                    ::productThumbnailClickListener
                )
                // Items without detail draw no summary, whatever their status code.
                item.detail?.let { detail ->
                    // Only these order status codes show the payment summary
                    item.statusCode?.toIntOrNull().let {
                        when (it) {
                            // Only a parsed value of 11 or 8 draws the payment summary. A missing
                            // or non-numeric statusCode parses to null and falls to else, so nothing
                            // is shown.
                            11, 8 -> {
                                // The selectable block takes the item's selected flag and the bank
                                // name and number, and its content lambda holds the divider and
                                // the summary rows.
                                SelectableItem(item.selected, detail.bank?.name, detail.bank?.number) {
                                    HorizontalDivider(
                                        Modifier.padding(start = 20.dp, end = 20.dp),
                                        1.dp,
                                        DesignColors.divider
                                    )
                                    Column(
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 20.dp)
                                    ) {
                                        val additional = detail.additionalAmount
                                        SummaryRow(detail.price?.name, detail.price?.number)
                                        // The extra row and the deposit account rows appear only
                                        // when the detail has those values; the price row is
                                        // always drawn, even with null fields.
                                        detail.extraRow?.let { row ->
                                            SummaryRow(row.name, row.number)
                                        }
                                        detail.depositAccount?.let { account ->
                                            SummaryRow("예금주", account.holder)
                                            SummaryRow("은행", account.bank)
                                            SummaryRow("계좌번호", account.accountNumber)
                                        }
                                        HorizontalDivider(
                                            Modifier.padding(top = 16.dp, bottom = 2.dp),
                                            1.dp,
                                            DesignColors.divider
                                        )
                                        // A missing additional amount falls back to "0", which
                                        // hides its row below.
                                        val value = additional?.number ?: "0"
                                        // The extra charge row always shows fixed text telling the
                                        // user to ask the seller, not an amount.
                                        SummaryRow(detail.extraCharge?.title, "판매자 별도 문의")
                                        // The coupon row always appears with a "(-) " prefix
                                        // before the formatted discount, even when the discount is
                                        // absent.
                                        SummaryRow("쿠폰 할인 차감액", "(-) " + formatAmount(detail.couponDiscount))
                                        // For example, an additional number of "12000" passes this
                                        // check and is shown as formatNumber(12000.0) followed by
                                        // " 원"; "0" or a missing value draws nothing.
                                        if (value != "0") {
                                            SummaryRow(additional?.name, formatNumber(value.toDouble()) + " 원")
                                        }
                                    }
                                }
                            }
                            else -> null
                        }
                    }
                }
            }
        }
    }

    /**
     * A tap on the thumbnail opens the ordered product; items without a product id do nothing.
     */
    private fun productThumbnailClickListener(item: FieldColors, guest: Boolean) {
        // Nothing happens unless both the product and its productId are non-null; the id is
        // wrapped in NonBlankText before the product event is sent.
        item.product?.productId?.run {
            ProductEvent2.GoToProductEventNameEvent(
                NonBlankText(this)
            ).sendEvent()
        }
    }

    override fun getNavigator(): Navigator {
        return viewModel
    }

    override fun getEvents(): BreadcrumbSource {
        // Guests and logged-in users get different breadcrumb entries for the same screen.
        return if (!viewModel.isLoggedIn()) {
            NavItem.OrderDetailLookupGuest
        } else {
            NavItem.OrderDetailLookup
        }
    }

    /** The customer center header folds or unfolds its section (the normal tab event). */
    fun customerHeaderClickListener() {
        viewModel.dispatch(DeliveryTab.TabType.NormalTab.INSTANCE)
    }

    /** Copying the deposit account hands the clip to the clipboard (the common clip effect). */
    fun copyTextClickListener(clip: android.content.ClipData) {
        viewModel.sendCommonEvent(app.base.ui.NavigationEffect2.ClipboardEffect.CopyContent(clip))
    }

    override fun clear() {
        // The flag is cleared only when the state holds detail data with a fieldStyle; if
        // readSingle gives null, needsRefresh stays true and the next ViewOrderDetail effect tries
        // again.
        if (viewModel.needsRefresh) {
            readSingle(viewModel.state.deliveryDetailData)?.fieldStyle?.also {
                viewModel.needsRefresh = false
                // The JSON object is built with the order number under the "주문번호" key each time
                // the flag is cleared.
                JSONObject().put("주문번호", it.orderNo)
            }
        }
    }
}
