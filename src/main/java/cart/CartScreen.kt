package cart

import cart.PurchaseEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BaseComposeScreen
import base.ScreenLazyColumn
import base.chunkItems
import tracking.BreadcrumbSource
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText as AppText
import app.consent2.DialogBuilder
import app.dialog.CouponApplyAction
import app.dialog.CouponUnapplyAction
import format.formatPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainEvent
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import lazylist.DecoratedLazyListScope
import lazylist.items
import lazylist.rememberDecoratedLazyListState
import model.CartSummary
import app.cart.ui2.CouponContent as OptionSheet
import org.koin.androidx.compose.koinViewModel
import popup.AlertPopup
import popup.DialogPopup
import popup.SheetPopup
import app.ui.items.ScrollTopButtonItemData
import app.theme.AppColors as AppColor
import topbar.CommonTopBar
import analytics.payback.PaybackComponent
import analytics.payback.NavItem
import app.theme.AppTypography
import util.findActivity
import app.ui.extension.clickable as noRippleClickable
import app.base.ui.state

class CartScreen(
    private val tracker: PaybackComponent,
    val viewModel: CartViewModel
) : BaseComposeScreen() {
    override fun getNavigator() = viewModel
    /**
     * Heights are in dp; the collapsed sheet and peekHeight both use them.
     */
    private val bottomBarHeight = 76
    private val couponBannerHeight = 58
    /**
     * 58 + 76 = 134 dp, the collapsed height when the coupon banner is shown.
     */
    private val totalBottomHeight = couponBannerHeight + bottomBarHeight

    @Composable
    fun Effect() {
        // The activity is the store owner, so this MainViewModel is the one shared at activity
        // scope, not one per screen. The cast throws if that activity isn't a ViewModelStoreOwner.
        val mainViewModel: MainViewModel = koinViewModel(
            viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
        )
        val lifecycleOwner = LocalLifecycleOwner.current

        // A constant key starts this once per entry into composition.
        LaunchedEffect(true) {
            // Collection stops when the screen leaves RESUMED and starts over on each resume, so
            // the summary is applied again every time the screen comes back.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mainViewModel.cartSummary.collectLatest { summary ->
                    onCartSummaryChanged(summary)
                }
            }
        }

        // Effects are handled one after another in arrival order.
        LaunchedEffect(viewModel.effect) {
            viewModel.effect.onEach { effect ->
                when (effect) {
                    is CartEffect.Main.UpdateCart -> {
                        val data = effect.data
                        mainViewModel.updateCart(data.key, data.value)
                        // The summary is read 500 ms after the update instead of waiting for the
                        // next emission. If the update lands later, this applies the old summary,
                        // and the RESUMED collector applies the new one. Because onEach handles
                        // effects one at a time, later effects wait behind this pause.
                        delay(500L)
                        onCartSummaryChanged(mainViewModel.cartSummary.value)
                    }
                    is CartEffect.Main.Open -> mainViewModel.sendEvent(MainEvent.Cart.Open(effect.value))
                    is CartEffect.Sheet.ShowOption -> SheetPopup.Option(
                        viewModel.cartData.optionTarget,
                        viewModel.state.option.get(this@CartScreen)
                    ).show()
                    is CartEffect.Move.Navigate -> mainViewModel.sendEvent(MainEvent.Cart.Navigate(effect.value))
                    is CartEffect.Order.HasUnavailableProduct -> AlertPopup.Message(
                        "\uad6c\ub9e4\ud560 \uc218 \uc5c6\ub294 \uc0c1\ud488\uc774 \ud3ec\ud568\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.",
                        "",
                        null
                    ).show()
                    is CartEffect.Order.RequireSignUp -> {
                        val config = DialogBuilder.ConfirmDialogParams(
                            "\uc54c\ub9bc",
                            viewModel.preferenceHelper().settings().preferences.getString("nomomber_android", ""),
                            null,
                            "\uac00\uc785\ud558\uae30",
                            "\ube44\ud68c\uc6d0 \uad6c\ub9e4",
                            true
                        )
                        // The dialog result goes to MainViewModel with the original effect.
                        DialogPopup.Confirm(config) { result ->
                            mainViewModel.onSignUpDialogResult(result, effect)
                        }.show()
                    }
                    is CartEffect.ShowAlert -> AlertPopup.Message(effect.message).show()
                    CartEffect.TrackPurchase -> trackPurchase()
                }
            }.collect()
        }

        // The key never changes, so the observer is added once per composition and removed on
        // dispose to keep it from outliving the screen.
        DisposableEffect(true) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // Stopping the screen collapses the sheet, so coming back shows the collapsed
                    // bottom bar.
                    Lifecycle.Event.ON_STOP -> viewModel.onEvent(CartAction.CouponAction.ClearCouponAction)
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    @Composable
    fun SheetContent(isSheetExpanded: Boolean, showCouponBanner: Boolean) {
        val state = viewModel.state
        val cartHolder = state.cart
        val optionHolder = state.orderCouponsData
        val optionLoadingHolder = state.isRequestOrderCouponsData
        val cart = cartHolder.get(this)
        val paymentHolder = state.payment
        val payment = paymentHolder.get(this)
        val coroutineScope = rememberCoroutineScope()

        if (!isSheetExpanded) {
            Column {
                // Keep this condition in step with the peekHeight calculation in Scaffold, which
                // reserves couponBannerHeight under the same test.
                if (showCouponBanner && cart.couponCount > 0) {
                    // The 16 dp bottom padding comes out of the 58 dp, so the pill is 42 dp tall,
                    // and 22 dp inside its 10 dp vertical padding.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(couponBannerHeight.dp)
                            .padding(bottom = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier
                                .shadow(
                                    elevation = 12.dp,
                                    ambientColor = Color(0x1A000000),
                                    spotColor = Color(0x1A000000)
                                )
                                .border(1.5.dp, Color(0xFFF2F3F5), RoundedCornerShape(99.dp))
                                .fillMaxHeight()
                                .wrapContentWidth()
                                .background(Color(0xFFFFFFFF), RoundedCornerShape(99.dp))
                                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                                .noRippleClickable {
                                    coroutineScope.launch {
                                        viewModel.onEvent(CartAction.CouponAction.ResetCouponSelectionAction)
                                    }
                                }
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_coupon_line_r),
                                contentDescription = "ic_coupon_line_r",
                                modifier = Modifier.align(Alignment.CenterVertically)
                            )
                            AppText(
                                text = "\uc0ac\uc6a9\ud558\uc9c0 \uc54a\uc740 \ucfe0\ud3f0\uc774 \uc788\uc5b4\uc694!",
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(start = 4.dp),
                                style = TextStyle(
                                    color = Color(0xFF202429),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(700)
                                )
                            )
                        }
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(bottomBarHeight.dp)
                        .background(AppColor.white)
                ) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColor.divider,
                        thickness = 1.dp
                    )
                    // Tapping the pay bar only expands the sheet, the same as tapping the coupon
                    // banner.
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth()
                            .height(52.dp)
                            .background(AppColor.primary, RoundedCornerShape(10.dp))
                            .align(Alignment.Center)
                            .noRippleClickable {
                                coroutineScope.launch {
                                    viewModel.onEvent(CartAction.CouponAction.ResetCouponSelectionAction)
                                }
                            }
                    ) {
                        AppText(
                            text = formatPrice(payment.totalAmount) + " \uacb0\uc81c\ud558\uae30",
                            modifier = Modifier
                                .wrapContentSize()
                                .align(Alignment.Center),
                            style = AppTypography.button.copy(
                                color = AppColor.white,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
            }
        } else {
            Column(modifier = Modifier.background(Color.Transparent)) {
                // Without option data and no request in progress, ask the view model to load it
                if (!optionLoadingHolder.get(this@CartScreen) && optionHolder.get(this@CartScreen) == null) {
                    viewModel.onEvent(CartEvent.Sheet.Load)
                } else {
                    OptionSheet(
                        optionHolder.get(this@CartScreen),
                        viewModel.cartState,
                        paymentHolder.get(this@CartScreen),
                        optionLoadingHolder.get(this@CartScreen),
                        CouponApplyAction(1, this@CartScreen),
                        CouponUnapplyAction(1, this@CartScreen)
                    )
                }
            }
        }
    }

    private fun onCartSummaryChanged(summary: CartSummary?) {
        with(viewModel) {
            if (summary != null) {
                // The summary is stored before dispatching. A null summary or a total count of
                // zero both end as Summary.Empty.
                updateState(state.summary) { summary }

                if (summary.totalCount > 0L) onEvent(CartEvent.Summary.Update(summary))
                else onEvent(CartEvent.Summary.Empty)
            }
            else onEvent(CartEvent.Summary.Empty)
        }
    }

    /**
     * 장바구니 추천상품 영역
     */
    fun recommendItems(scope: DecoratedLazyListScope, listState: LazyListState) {
        val recommendProducts = viewModel.state.recommendProducts.get(this)
        // Products are laid out three per row, so 7 products give rows of 3, 3 and 1.
        val rows = chunkItems(3, recommendProducts)

        // An empty list adds no title, spacers or rows.
        if (recommendProducts.isNotEmpty()) {
            scope.item(contentType = "Spacer") {
                Spacer(modifier = Modifier.height(20.dp))
            }
            scope.item(contentType = "CartRecommendTitle") {
                CartRecommendTitle()
            }
            scope.item(contentType = "Spacer") {
                Spacer(modifier = Modifier.height(12.dp))
            }
            scope.items(items = rows, key = { row -> row.hashCode() }) { row ->
                RecommendProductRow(products = row, listState = listState)
            }
            scope.item(contentType = "SponsoredTitleItem") {
                SponsoredTitleItem()
            }
            scope.item(contentType = "Spacer") {
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }

    @Composable
    override fun composeContent() {
        val mainViewModel: MainViewModel = koinViewModel(
            viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
        )
        val state = viewModel.state
        val listState = rememberDecoratedLazyListState()
        val onMainEvent: (MainEvent) -> Unit = { event -> mainViewModel.sendEvent(event) }

        ScreenLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColor.white),
            listState = listState
        ) {
            cartItems(state, listState, mainViewModel, onMainEvent)
        }
    }

    override fun getEvents(): BreadcrumbSource =
        NavItem.CartDetail

    override fun trackPurchase() {
        // valueOf reads the current state, since this runs outside composition.
        val payment = valueOf(viewModel.state.payment)
        val cart = valueOf(viewModel.state.cart)

        // Only runs when cartData.firstOrder is set.
        if (viewModel.cartData.firstOrder != null) {
            // The event and its values are built but not handed to the tracker
            PurchaseEvent()
            val orderAmount = payment.orderAmount
            val productCount = cart.productCount
        }
    }

    @Composable
    override fun TopBar() {
        CommonTopBar(
            title = { CartTitle() }
        )
    }

    @Composable
    override fun ScrollTopButton(
        modifier: Modifier,
        coroutineScope: CoroutineScope?,
        scrollTopButtonItemData: ScrollTopButtonItemData,
        onClick: () -> Unit
    ) = Unit

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Scaffold() {
        // The sheet starts collapsed.
        val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
        val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
        val state = viewModel.state
        val cart = state.cart.get(this)
        val banner = state.banner.get(this)
        val isEmpty = state.isEmptyCart.get(this)
        val isSheetExpanded = state.isExpandBottomSheetMenu.get(this)
        val showCouponBanner = banner.showCoupon

        // The sheet follows isSheetExpanded from the view model only. Gestures are disabled on the
        // scaffold, so expand and collapse happen only through CartEvent.Sheet events.
        LaunchedEffect(state.isExpandBottomSheetMenu.get(this)) {
            if (isSheetExpanded) sheetState.expand()
            else sheetState.collapse()
        }

        // Effect sits above the empty check, so effects and the summary collector run for empty
        // carts too.
        Effect()

        // An empty cart gets no sheet, back handler or overlay, just the base scaffold.
        if (!isEmpty) {
            // The handler is enabled only while expanded, so back collapses the sheet first and
            // leaves the screen only when it is already collapsed.
            BackHandler(enabled = isSheetExpanded) {
                viewModel.onEvent(CartAction.CouponAction.ClearCouponAction)
            }

            // The peek area shows the bottom bar, plus the coupon banner when there are coupons
            val peekHeight = if (!isSheetExpanded) {
                var height = bottomBarHeight
                if (showCouponBanner && cart.couponCount > 0) {
                    height += couponBannerHeight
                }
                height
            } else {
                0
            }

            Box(contentAlignment = Alignment.BottomCenter) {
                BottomSheetScaffold(
                    sheetContent = {
                        SheetContent(isSheetExpanded, showCouponBanner)
                    },
                    scaffoldState = scaffoldState,
                    sheetGesturesEnabled = false,
                    sheetElevation = 0.dp,
                    sheetBackgroundColor = Color.Transparent,
                    sheetPeekHeight = peekHeight.dp
                ) {
                    Box {
                        // The base screen content is drawn under the overlay.
                        super.Scaffold()
                        // This is a dim layer over the content while expanded; a tap on it
                        // collapses the sheet. It slides from the bottom and fades over 200 ms
                        // both ways.
                        AnimatedVisibility(
                            visible = isSheetExpanded,
                            enter = slideInVertically(
                                animationSpec = tween(durationMillis = 200),
                                initialOffsetY = { it }
                            ) + fadeIn(animationSpec = tween(durationMillis = 200)),
                            exit = slideOutVertically(
                                animationSpec = tween(durationMillis = 200),
                                targetOffsetY = { it }
                            ) + fadeOut(animationSpec = tween(durationMillis = 200))
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Black.copy(alpha = 0.5f))
                                    .noRippleClickable {
                                        viewModel.onEvent(CartAction.CouponAction.ClearCouponAction)
                                    }
                            )
                        }
                    }
                }
            }
        } else {
            super.Scaffold()
        }
    }

    /**
     * Result of CartLifecycleObserverEffect: leaving the composition removes the observer it
     * added from the same owner.
     */
    class ObserverDisposable(
        private val lifecycleOwner: LifecycleOwner,
        private val observer: LifecycleObserver,
    ) : DisposableEffectResult {
        override fun dispose() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
