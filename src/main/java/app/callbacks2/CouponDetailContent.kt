/*
 * Renders a coupon product detail screen in Compose as three parts: a scrolling list for the
 * loaded coupon, a fixed bottom bar with a buy button, and a toolbar whose divider follows the
 * scroll. The list and the bottom bar both read the view model's ui state flows for coupon detail,
 * points and quantity. Each of them decides separately whether buying is allowed by comparing the
 * mileage with the coupon price. Tapping the enabled bottom button opens a quantity sheet; the
 * sheet's stepper changes the quantity in the view model, and its buy button closes the sheet and
 * calls initPurchaseCoupon. Results come back on purchaseEvent and go to handleEvent, while
 * refresh events from the activity-scoped MainViewModel reload the detail through
 * viewModel.refresh.
 */
package app.callbacks2

import analytics.payback.PaybackComponent
import app.ui.items.ScrollTopButton
import app.ui.items.ScrollTopButtonItemData
import app.ui.widgets.DeferredAction
import app.base.list.rememberFilterRepositoryHolder
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.CoreLazyColumn
import app.theme.AppColors
import app.ui.compose3.PretendardText as BrandiText
import app.ui.extension.clickable as betterClickable
import util.findActivity
import app.ui.toolbar.BrandiToolbar
import app.ui.PriceFormatter.formatPrice
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.payback.coupon.detail.PbCouponDetailFragment
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import brandi.response.CouponShopProductsDetailData
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.asFlow
import org.koin.androidx.compose.koinViewModel

class CouponDetailContent(
    @JvmField val viewModel: CouponDetailViewModel,
    tracker: PaybackComponent,
    fragment: PbCouponDetailFragment?
) : BaseComposeScreen() {

    /** Whether the list is at its very top; the toolbar's divider shows once it is scrolled. */
    private val isScrollAtTop = mutableStateOf(true)

    /** A purchase result: Buy opens the coupon order page with the product and quantity. */
    private suspend fun handleEvent(effect: BuyEffect) {
        // Each event gets a fresh CouponBodyEventHandler, and the purchaseEvent collector in
        // composeContent waits for this call before taking the next event.
        CouponBodyEventHandler().emit(effect)
    }

    /**
     * The detail's rows once it has loaded: the coupon image, the coupon with its price breakdown
     * (and the money button while buying is not possible), then the usage guide.
     */
    private fun LazyListScope.CouponDetailBody(
        detail: CouponShopProductsDetailData.DataBean?,
        isEnableToBuy: MutableState<Boolean>,
        mainViewModel: MainViewModel,
    ) {
        // Nothing is added while the detail is still null, so the list stays empty until the
        // coupon loads.
        if (detail == null) return
        item { CouponItemComposable(detail) }
        // Only the price row needs the buy flag and MainViewModel; the image and guide rows take
        // just the detail.
        item { CouponPriceItem(detail, isEnableToBuy, mainViewModel) }
        item { CouponGuideItem(detail) }
    }

    /**
     * Holds no state of its own: quantity and totalPrice come from BottomContent, which reads them
     * from the view model. A stepper tap therefore shows only once the view model's quantity
     * changes and the caller recomposes. onDismiss runs both on a backdrop tap and on the buy tap.
     */
    @Composable
    fun QuantityDialog(quantity: Int, totalPrice: Int, onDismiss: () -> Unit) {
        // usePlatformDefaultWidth = false lets the dialog window span the full width, so the
        // dimmed backdrop covers the screen and the sheet can sit edge to edge at the bottom.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // dimmed backdrop, dismisses on click
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                    .betterClickable(onClick = { onDismiss() })
            ) {
                // bottom sheet; consumes clicks so the backdrop is not triggered
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter)
                        .background(Color(0xFFFFFFFF), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                        .betterClickable(onClick = {})
                ) {
                    // Stacks the padded stepper-and-total block over a full-width buy button. That
                    // button first calls onDismiss and then initPurchaseCoupon, so the caller's
                    // visibility flag is cleared before the purchase starts.
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The 24dp side padding applies only to the stepper and total rows; the
                        // buy button below keeps its own 16dp padding.
                        Column(
                            modifier = Modifier
                                .padding(start = 24.dp, end = 24.dp)
                                .wrapContentHeight()
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The handle image has no click handler; the sheet closes only through
                            // the backdrop, the dismiss request or the buy button.
                            Image(
                                painter = painterResource(R.drawable.ic_foldbtn_fill),
                                contentDescription = null,
                                modifier = Modifier.padding(bottom = 8.dp),
                                contentScale = ContentScale.Inside
                            )
                            // quantity stepper
                            Row(
                                modifier = Modifier
                                    .border(1.5.dp, Color(0xFFE4E6E9), RoundedCornerShape(8.dp))
                                    .fillMaxWidth()
                                    .height(36.dp)
                                    .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Both stepper buttons only call the view model, so any lower or
                                // upper limit on the quantity is set by decreaseQuantity and
                                // increaseQuantity.
                                Image(
                                    painter = painterResource(R.drawable.ic_amount_delete_black_16pt),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(36.dp)
                                        .betterClickable(onClick = { viewModel.decreaseQuantity() }),
                                    contentScale = ContentScale.Inside
                                )
                                Spacer(
                                    Modifier
                                        .fillMaxHeight()
                                        .width(1.5.dp)
                                        .background(Color(0xFFE4E6E9), RectangleShape)
                                )
                                // weight(1f) gives the number all width left after the two 36dp
                                // buttons and the two 1.5dp separators.
                                Text(
                                    text = quantity.toString(),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    style = TextStyle(
                                        color = Color(0xFF202429),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(400),
                                        textAlign = TextAlign.Center,
                                        lineHeight = 24.sp
                                    )
                                )
                                Spacer(
                                    Modifier
                                        .fillMaxHeight()
                                        .width(1.5.dp)
                                        .background(Color(0xFFE4E6E9), RectangleShape)
                                )
                                Image(
                                    painter = painterResource(R.drawable.ic_amount_add_black_16pt),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(36.dp)
                                        .betterClickable(onClick = { viewModel.increaseQuantity() }),
                                    contentScale = ContentScale.Inside
                                )
                            }
                            Spacer(Modifier.height(12.dp))
                            // total price
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(36.dp)
                            ) {
                                BrandiText(
                                    text = "\ucd1d \uacb0\uc81c \uae08\uc561",
                                    modifier = Modifier.align(Alignment.CenterStart),
                                    style = TextStyle(
                                        color = Color(0xFF7A7F86),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(400)
                                    )
                                )
                                Row(
                                    modifier = Modifier.align(Alignment.CenterEnd),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.frame_86055),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        contentScale = ContentScale.None
                                    )
                                    // totalPrice is already price times quantity, for example 5000
                                    // × 3 = 15000, and goes through formatPrice for display.
                                    Text(
                                        text = formatPrice(totalPrice),
                                        modifier = Modifier.padding(start = 4.dp),
                                        style = TextStyle(
                                            color = Color(0xFF202429),
                                            fontSize = 20.sp,
                                            fontWeight = FontWeight(700)
                                        )
                                    )
                                }
                            }
                        }
                        // Buy button
                        Box(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth()
                                .height(52.dp)
                                .background(Color(0xFF202429), RoundedCornerShape(12.dp))
                                .betterClickable(onClick = {
                                    onDismiss()
                                    viewModel.initPurchaseCoupon()
                                }),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "\uad6c\ub9e4\ud558\uae30",
                                style = TextStyle(
                                    color = Color(0xFFFFFFFF),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(700),
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands this screen's view model to BaseComposeScreen as its BaseMviViewModel.
     */
    override fun getNavigator(): BaseMviViewModel {
        return viewModel
    }

    /**
     * Wires the effects and the list. It starts a refresh listener, a scroll watcher and a
     * purchase-result collector, and computes the list-side buy flag from mileage and price.
     */
    @Composable
    override fun composeContent() {
        // The view model store owner is the activity, not this screen, so koinViewModel returns
        // the MainViewModel scoped to the activity.
        val activity = LocalContext.current.findActivity() as ViewModelStoreOwner
        val mainViewModel = koinViewModel<MainViewModel>(viewModelStoreOwner = activity)
        // asFlow turns the refreshEvent LiveData into a Flow, and each value it emits triggers
        // viewModel.refresh. Keying on that object restarts the collector only if the object
        // itself changes.
        LaunchedEffect(mainViewModel.refreshEvent) {
            mainViewModel.refreshEvent.asFlow().collect { viewModel.refresh() }
        }
        // The same holder is passed to CoreLazyColumn as state, so the watcher below observes the
        // list's real scroll position.
        val scrollState = rememberFilterRepositoryHolder()
        LaunchedEffect(scrollState) {
            // True only when the first row is at the top and not offset at all. Index 0 with
            // offset 10 gives false, which shows the toolbar divider; index 0 with offset 0 gives
            // true, which hides it.
            snapshotFlow {
                scrollState.listState.firstVisibleItemIndex == 0 &&
                    scrollState.listState.firstVisibleItemScrollOffset == 0
            }.collect { isScrollAtTop.value = it }
        }
        val uiState = viewModel.uiState
        val detail = uiState.couponDetailFlow.collectAsComposableState(this)
        // Starts false and is written only when both mileage and price are known. Mileage 3000
        // with price 5000 sets false, and 5000 with 5000 sets true. Unlike the flag in
        // BottomContent, this one does not consider isPurchaseBlocked.
        val isEnableToBuy = remember { mutableStateOf(false) }
        val maxPoint = uiState.pointFlow.collectAsComposableState(this)
        val point = maxPoint?.mileage
        val price = detail?.price
        if (point != null && price != null) {
            isEnableToBuy.value = point >= price
        }
        // Purchase results are collected while this composable stays composed, and each one goes
        // to handleEvent in arrival order.
        LaunchedEffect(viewModel.purchaseEvent) {
            viewModel.purchaseEvent.collect { handleEvent(it) }
        }
        // The bottom content padding equals BottomContent's bar height, 112dp when purchase is
        // blocked and 84dp otherwise, so the list leaves that much room after its last row.
        CoreLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.DarkGray, RectangleShape),
            contentPadding = PaddingValues(bottom = if (detail != null && detail.isPurchaseBlocked) 112.dp else 84.dp),
            state = scrollState
        ) {
            CouponDetailBody(detail, isEnableToBuy, mainViewModel)
        }
    }

    /**
     * Draws the toolbar with back and cart buttons in a 52dp box. The 1dp divider shows only while
     * isScrollAtTop is false, a value kept current by composeContent's scroll watcher.
     */
    @Composable
    override fun EmptyContent() {
        Box(
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth()
        ) {
            BrandiToolbar(title = null, showBack = true, showCart = true)
            if (!isScrollAtTop.value) {
                Divider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    color = AppColors.line,
                    thickness = 1.dp
                )
            }
        }
    }

    /**
     * Places the scroll-to-top control 16dp from the end and 104dp from the bottom of the given
     * modifier, whether or not purchase is blocked.
     */
    @Composable
    override fun ScrollTopButton(
        modifier: Modifier,
        visibleState: DeferredAction?,
        scrollTopButtonItemData: ScrollTopButtonItemData,
        onClick: () -> Unit
    ) {
        // With three arguments this call resolves to the imported ScrollTopButton item, not to
        // this four-parameter override.
        ScrollTopButton(
            modifier.padding(end = 16.dp, bottom = 104.dp),
            scrollTopButtonItemData,
            onClick
        )
    }

    /**
     * Draws nothing until the coupon detail loads. Buying is enabled only when mileage covers the
     * coupon price and the product is not blocked. When blocked, the bar grows from 84dp to 112dp
     * to hold a notice row above the button.
     */
    @Composable
    override fun BottomContent() {
        val isEnabledButton = remember { mutableStateOf(false) }
        // rememberSaveable keeps the sheet's open state across configuration changes. The enabled
        // flag uses plain remember because it is recomputed on every composition.
        val isShowQuantityDialog = rememberSaveable { mutableStateOf(false) }
        val uiState = viewModel.uiState
        val detailData = uiState.couponDetailFlow.collectAsComposableState(this)
        if (detailData != null) {
            val isPurchaseBlocked = detailData.isPurchaseBlocked
            val maxPoint = uiState.pointFlow.collectAsComposableState(this)
            // A missing point value counts as 0, so a coupon priced 5000 stays disabled until the
            // mileage arrives.
            val point = maxPoint?.mileage ?: 0

            isEnabledButton.value = point >= detailData.price && !isPurchaseBlocked
            // If the balance drops below the price or the product becomes blocked while the sheet
            // is open, the sheet closes on the next composition.
            if (isEnabledButton.value.not()) {
                isShowQuantityDialog.value = false
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (isPurchaseBlocked) 112.dp else 84.dp)
                    .background(AppColors.Background, RectangleShape)
            ) {
                Divider(color = AppColors.line, thickness = 1.dp)
                // The notice row takes 44dp (16 top, 18 row, 10 bottom), and the button's top
                // padding drops from 16dp to 0 in that case.
                if (isPurchaseBlocked) {
                    Row(
                        modifier = Modifier
                            .padding(16.dp, 16.dp, 16.dp, 10.dp)
                            .fillMaxWidth()
                            .height(18.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_default_line_s_g70),
                            contentDescription = "image description",
                            modifier = Modifier.size(16.dp),
                            contentScale = ContentScale.Inside
                        )
                        BrandiText(
                            text = "\uc81c\uacf5\uc0ac\uc758 \uc2dc\uc2a4\ud15c \uc624\ub958\ub85c \uc778\ud574 \uad6c\ub9e4\uac00 \ubd88\uac00\ub2a5\ud569\ub2c8\ub2e4.",
                            style = TextStyle(
                                color = Color(0xFF5B6166),
                                fontSize = 13.sp,
                                fontWeight = FontWeight(700)
                            )
                        )
                    }
                }
                // Buy button
                Box(
                    modifier = Modifier
                        .betterClickable(onClick = {
                            if (isEnabledButton.value) {
                                // The click modifier comes before padding, so the whole area below
                                // the divider reacts to taps. A tap while disabled does nothing,
                                // and the grey colour is the only cue.
                                isShowQuantityDialog.value = true
                            }
                        })
                        .padding(
                            start = 16.dp,
                            top = if (isPurchaseBlocked) 0.dp else 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                        .fillMaxSize()
                        .background(
                            Color(if (isEnabledButton.value) 0xFF202429 else 0xFFCFD2D7),
                            RoundedCornerShape(12.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    BrandiText(
                        text = "\uad6c\ub9e4\ud558\uae30",
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700)
                        )
                    )
                }
                // The quantity from the view model drives both the stepper number and the total.
                // The detail flow is read again only for its price, falling back to 0, so price
                // 5000 with quantity 3 gives 15000.
                val quantity = uiState.quantityCountFlow.collectAsComposableState(this)
                val defaultPrice = uiState.couponDetailFlow.collectAsComposableState(this)?.price ?: 0
                val totalPrice = defaultPrice * quantity
                // The sheet is composed only while the flag is set. Its dismiss callback clears
                // the flag, and the sheet's buy tap also calls it.
                if (isShowQuantityDialog.value) {
                    QuantityDialog(quantity, totalPrice) {
                        isShowQuantityDialog.value = false
                    }
                }
            }
        }
    }
}
