/*
 * Draws the shopping cart screen as a bottom-sheet scaffold laid over the base screen content. The
 * base content is a lazy list showing either each seller's products or, for an empty cart,
 * recommended products, followed by sponsored recommendations. State is read from the holders in
 * viewModel.state through get(this), and user input goes back to the view model as CartAction
 * events through viewModel.onEvent. One-off CartEvent effects collected in Effect become
 * navigation, dialogs and toasts, or are forwarded to the activity-scoped MainViewModel. Whether
 * the sheet is expanded is held in the view model, and MainContent moves the sheet to match it;
 * the collapsed sheet shows the pay bar and an optional coupon banner, and the expanded sheet
 * shows the coupon option sheet.
 */
package cart

import kr.co.quavorix.brandi_app.app.page.PageEvent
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import tracking.BreadcrumbSource
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText as AppText
import app.consent2.DialogBuilder
import app.dialog.CouponApplyAction
import app.dialog.CouponUnapplyAction
import app.ui.PriceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainEvent
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.items
import app.navigation.DialogEvent
import app.main.tracking.NumberState
import app.cart.ui2.CouponContent as OptionSheet
import org.koin.androidx.compose.koinViewModel
import app.navigation.UiEvent
import app.navigation.NavigationEvent2
import app.ui.toolbar.BrandiToolbar
import app.ui.items.ScrollTopButtonItemData
import app.theme.AppColors as AppColor
import app.ui.widgets.DeferredAction
import analytics.payback.PaybackComponent
import analytics.payback.NavItem
import app.theme.AppTypography
import util.findActivity
import app.ui.extension.clickable as noRippleClickable
import app.base.ui.state
import app.data.DatabaseRepository
import brandi.response.ProductPage
import androidx.compose.foundation.ExperimentalFoundationApi
import app.cart.ui2.CartScreen as CartHeaderRow
import org.koin.core.component.get

/**
 * The screen takes its tracker and CartViewModel from the constructor, and getNavigator hands the
 * base screen that same view model.
 */
class CartScreen(
    val tracker: PaybackComponent,
    val viewModel: CartViewModel
) : BaseComposeScreen() {
    override fun getNavigator() = viewModel
    /**
     * Heights in dp that the collapsed sheet and the list's closing spacer share: 58 + 76 gives a
     * totalBottomHeight of 134.
     */
    private val bottomBarHeight = 76
    private val couponBannerHeight = 58
    private val totalBottomHeight = couponBannerHeight + bottomBarHeight

    @Composable
    fun Effect() {
        // The view model store is the activity found from the current context, so this
        // MainViewModel is the activity-wide instance rather than one scoped to this screen; the
        // cast throws if that result is not a ViewModelStoreOwner.
        val mainViewModel: MainViewModel = koinViewModel(
            viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
        )
        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on a constant, so this starts once when Effect enters the composition.
        // repeatOnLifecycle collects only while the lifecycle is at least RESUMED and cancels the
        // collection when it drops below. collectLatest drops an unfinished handler when a newer
        // summary arrives.
        LaunchedEffect(true) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mainViewModel.numberState.collectLatest { summary ->
                    onCartSummaryChanged(summary)
                }
            }
        }

        // Restarts only if viewModel.effectFlow changes. Because onEach runs inside a single
        // collect, effects are handled one after another, and a handler that suspends holds back
        // every effect behind it.
        LaunchedEffect(viewModel.effectFlow) {
            viewModel.effect<CartEvent>().onEach { effect ->
                when (effect) {
                    is CartEvent.CartCountEvent.CartCountChangedEvent -> {
                        // The cart's count goes to the app-wide counters (the cart badges).
                        mainViewModel.sendEvent(PageEvent.CountEvent.CartCount(effect.cartCount))
                        // Suspends this collector for 500 ms before numberState.value is read;
                        // because handling is sequential, any effects emitted meanwhile wait until
                        // this branch ends.
                        delay(500L)
                        // A one-time read of the current summary, separate from the collection
                        // above, which runs only while the screen is resumed.
                        onCartSummaryChanged(mainViewModel.numberState.value)
                    }
                    // The today-delivery shifts go to the activity's today info.
                    is CartEvent.CouponEvent.TodayInfoEvent -> mainViewModel.updateTodayInfo(
                        effect.todayInfoData.fastList.filterNotNull(),
                        effect.todayInfoData.todayList.filterNotNull()
                    )
                    is CartEvent.CouponEvent.CouponCountEvent -> mainViewModel.sendEvent(PageEvent.CountEvent.CouponCount(effect.couponCount))
                    // With the coupons loaded to apply, the order opens with the selected products
                    // and the coupons the view model found for them.
                    is CartEvent.OrderEvent.OrderFragmentEvent -> NavigationEvent2.GoToOrderFromCartFragmentEvent(
                        ArrayList(effect.productList),
                        viewModel.state.orderCouponsData.get(this@CartScreen)
                    ).navigate()
                    // A guest order with a product that cannot be bought only gets this notice.
                    is CartEvent.PurchaseEvent.GuestOrderButtonEvent -> if (!effect.isPurchasePossible) UiEvent.ShowToastEvent(
                        "\uad6c\ub9e4\ud560 \uc218 \uc5c6\ub294 \uc0c1\ud488\uc774 \ud3ec\ud568\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.",
                        "",
                        null
                    ).postEvent() else {
                        // The message text comes from the app preferences under a fixed key, with
                        // a default returned when the key is missing; the final true is passed as
                        // the dialog's cancel flag.
                        val config = DialogBuilder.ConfirmDialogParams(
                            "\uc54c\ub9bc",
                            get<DatabaseRepository>().appPreferences.prefs.getString("nomomber_android", ""),
                            null,
                            "\uac00\uc785\ud558\uae30",
                            "\ube44\ud68c\uc6d0 \uad6c\ub9e4",
                            true
                        )
                        // The dialog result, together with the main view model and this effect, is
                        // handed to a BundleResultHandler.
                        DialogEvent.GoToTwoButtonDialogEvent(config) { result ->
                            BundleResultHandler(mainViewModel, effect).invoke(result)
                        }.dispatch()
                    }
                    is CartEvent.ToastEvent -> UiEvent.ShowToastEvent(effect.message).postEvent()
                    // These effects are accepted with no action on the screen.
                    CartEvent.ClearEvent, CartEvent.PurchaseEvent.DefaultPurchaseEvent -> Unit
                }
            }.collect()
        }

        // Stopping the screen sends ClearCouponAction, the same action that back and the scrim
        // send while the sheet is open. onDispose removes the observer so it does not outlive the
        // composition. Keyed on a constant, so a later change of lifecycleOwner does not move the
        // observer.
        DisposableEffect(true) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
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

    /**
     * The collapsed sheet is the optional coupon banner stacked over the pay bar. The expanded
     * sheet is the coupon option sheet, or a load request when there is neither option data nor a
     * request in flight.
     */
    @Composable
    fun SheetContent(isSheetExpanded: Boolean, showCouponBanner: Boolean) {
        val state = viewModel.state
        val cartHolder = state.cartCouponData
        val optionHolder = state.orderCouponsData
        val optionLoadingHolder = state.isRequestOrderCouponsData
        // cart and payment are read once here, so both the banner and the pay label use the values
        // of this composition.
        val cart = cartHolder.get(this)
        val paymentHolder = state.cartPriceData
        val payment = paymentHolder.get(this)
        val coroutineScope = rememberCoroutineScope()

        if (!isSheetExpanded) {
            Column {
                // Keep this condition in step with the peekHeight calculation in MainContent, which
                // reserves couponBannerHeight under the same test.
                if (showCouponBanner && cart.isHaveAvailableCoupon) {
                    // 58 dp tall with 16 dp bottom padding, so the pill inside is 42 dp tall
                    // because fillMaxHeight fills what is left after the padding.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(couponBannerHeight.dp)
                            .padding(bottom = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The shadow, border and background all use a 99 dp corner radius, which
                        // is more than half of the pill's 42 dp height, so both ends are fully
                        // round. A tap launches a coroutine that sends ResetCouponSelectionAction.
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

                // A 76 dp bar with a 1 dp divider drawn at its top edge. The 52 dp button is
                // centred in it, leaving 12 dp above and below it ((76 - 52) / 2).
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
                    // Tapping the button sends ResetCouponSelectionAction, the same action as the
                    // coupon banner.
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
                        // The formatted total price from cartPriceData, followed by a fixed
                        // suffix; it updates when the price holder changes.
                        AppText(
                            text = PriceFormatter.formatPrice(payment.totalPrice) + " \uacb0\uc81c\ud558\uae30",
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
                    // This is called directly during composition and draws nothing. It runs again
                    // on every recomposition while both conditions hold, and the option sheet
                    // appears once the loading flag or the data changes.
                    viewModel.loadOrdersCoupons(false)
                } else {
                    // The option data may still be null here while the loading flag is true, and
                    // the sheet is given that flag alongside the data. The apply and unapply
                    // actions are both built from 1 and this screen.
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

    /**
     * Called from both summary paths in Effect: the resumed-state collection and the read made
     * after a count change.
     */
    private fun onCartSummaryChanged(summary: NumberState?) {
        with(viewModel) {
            if (summary != null) {
                // The app-wide cart count is stored as the cart's own count; a null summary
                // leaves the count as it was.
                updateState(state.cartCountData) { it.copy(summary.cartCount) }
            }
        }
    }

    /**
     * 장바구니 추천상품 영역
     */
    fun recommendItems(scope: LazyListScope, listState: LazyListState) {
        // Products are grouped three to a row, so 7 products become rows of 3, 3 and 1. An empty
        // list adds no items at all, not even the titles or spacers.
        val recommendProducts = viewModel.state.cartRecommendHeaderList.get(this)
        val rows = recommendProducts.chunked(3)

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
            // Each row is keyed by its hash code and is given listState.
            scope.items(items = rows, key = { row -> row.hashCode() }) { row ->
                RecommendProductRow(products = row, listState = listState)
            }
            // The sponsored title comes after the product rows, and a 40 dp spacer closes the
            // section.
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
        // The same activity-scoped MainViewModel that Effect uses.
        val mainViewModel: MainViewModel = koinViewModel(
            viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
        )
        val state = viewModel.state
        // The list state is remembered here and passed down to the recommendation rows.
        val listState = rememberLazyListState()
        val onMainEvent: (MainEvent) -> Unit = { event -> mainViewModel.sendEvent(event) }

        // A full-size white list whose items all come from cartItems.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColor.white),
            state = listState
        ) {
            cartItems(state, listState, mainViewModel, onMainEvent)
        }
    }

    /**
     * The breadcrumb source reported for this screen is NavItem.CartDetail.
     */
    override fun getEvents(): BreadcrumbSource =
        NavItem.CartDetail

    @Composable
    override fun TopBar() {
        // A toolbar with a back button and the cart button hidden.
        BrandiToolbar(
            title = "\uc7a5\ubc14\uad6c\ub2c8", showBack = true, showCart = false
        )
    }

    /**
     * Returns Unit without drawing anything, so this screen has no scroll-to-top button.
     */
    @Composable
    override fun ScrollTopButton(
        modifier: Modifier,
        visibleState: DeferredAction?,
        scrollTopButtonItemData: ScrollTopButtonItemData,
        onClick: () -> Unit
    ) = Unit

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun MainContent() {
        // The sheet starts collapsed; the LaunchedEffect below moves it after that.
        val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
        val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
        val state = viewModel.state
        val cart = state.cartCouponData.get(this)
        val isEmpty = state.isEmptyCart.get(this)
        val isSheetExpanded = state.isExpandBottomSheetMenu.get(this)
        // The banner is allowed only while no coupon is applied, and it is actually shown only
        // when coupons are also available.
        val showCouponBanner = !cart.isAppliedCoupon

        // The sheet follows isSheetExpanded from the view model only. Gestures are disabled on the
        // scaffold, so expand and collapse happen only through the CartAction.CouponAction events.
        LaunchedEffect(state.isExpandBottomSheetMenu.get(this)) {
            if (isSheetExpanded) sheetState.expand()
            else sheetState.collapse()
        }

        // Effect runs for both the empty and the non-empty layout, so counts and effects are
        // handled even when the cart is empty.
        Effect()

        // An empty cart shows only the base content: no sheet, no back handler and no scrim.
        if (!isEmpty) {
            // Enabled only while the sheet is expanded, so back takes its usual route when the
            // sheet is collapsed.
            BackHandler(enabled = isSheetExpanded) {
                viewModel.onEvent(CartAction.CouponAction.ClearCouponAction)
            }

            // The peek area shows the bottom bar, plus the coupon banner when there are coupons
            val peekHeight = if (!isSheetExpanded) {
                var height = bottomBarHeight
                if (showCouponBanner && cart.isHaveAvailableCoupon) {
                    height += couponBannerHeight
                }
                height
            } else {
                0
            }

            Box(contentAlignment = Alignment.BottomCenter) {
                // sheetGesturesEnabled is false, and the background and elevation are cleared, so
                // only the sheet's own content is drawn and dragging cannot move it.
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
                        super.MainContent()
                        // A half-transparent black scrim covers the base content while the sheet
                        // is expanded. It slides and fades in and out over 200 ms, moving by its
                        // own full height.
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
                                        // Tapping the scrim closes the sheet with the same action
                                        // that back sends.
                                        viewModel.onEvent(CartAction.CouponAction.ClearCouponAction)
                                    }
                            )
                        }
                    }
                }
            }
        } else {
            super.MainContent()
        }
    }

    /**
     * The cart list's rows: each seller's title and its products, then the recommended (ad)
     * products. An empty cart shows the products recommended for it (three to a row) instead of
     * sellers, then the recommended (ad) products.
     */
    @OptIn(ExperimentalFoundationApi::class)
    fun LazyListScope.cartItems(
        state: CartState,
        listState: LazyListState,
        mainViewModel: MainViewModel,
        onMainEvent: (MainEvent) -> Unit,
    ) {
        // The empty cart groups its own product list three to a row. These rows carry no key, so
        // each row is tracked by its position.
        if (state.isEmptyCart.get(this@CartScreen)) {
            val rows = state.emptyCartProductList.get(this@CartScreen).chunked(3)
            if (rows.isNotEmpty()) {
                item(contentType = "Spacer") {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                item(contentType = "CartRecommendTitle") {
                    CartRecommendTitle()
                }
                item(contentType = "Spacer") {
                    Spacer(modifier = Modifier.height(12.dp))
                }
                items(items = rows, contentType = { "EmptyCartProductRecommend" }) { row ->
                    RecommendProductRow(products = row, listState = listState)
                }
            }
        } else {
            // The header stays pinned while the sellers below it scroll: select all, delete the
            // sold-out products, delete the selected ones (after the user confirms).
            stickyHeader(contentType = "stickyHeader_CartHeader") {
                // The header shows the cart count data. The select action sends
                // CartCountResetAction, the result action sends DeleteSelectedCartAction, and
                // delete asks for confirmation before removing the products in
                // cartState.selectProductList.
                CartHeaderRow(
                    cartCountData = state.cartCountData.get(this@CartScreen),
                    cartActionReference = { viewModel.onEvent(CartAction.CartCountAction.CartCountResetAction) },
                    cartResultReference = { viewModel.onEvent(CartAction.SelectedCartAction.DeleteSelectedCartAction) },
                    deleteListener = {
                        confirmDelete(viewModel.cartState.selectProductList.map { it.toSimpleProduct() }, true)
                    }
                )
            }
            // Rows without a seller are dropped. Each remaining seller adds a title item and then
            // one item for each of its products, in list order.
            state.sellerRows.get(this@CartScreen).mapNotNull { it.seller }.forEach { seller ->
                item(contentType = "CART PRODUCT SELLER TITLE") {
                    CartSellerTitle(seller)
                }
                // Each product callback names the product it acts on, and selection also passes
                // the seller. A single remove goes through the same confirmation as a delete of
                // the selection, with isDeleteBySelected set to false.
                items(items = seller.allProducts, contentType = { "CART PRODUCT INFO" }) { product ->
                    CartProductRow(
                        product = product,
                        onSelect = {
                            viewModel.onEvent(CartAction.CartCountAction.SelectedStatusAction(product, seller))
                        },
                        onCount = { count ->
                            viewModel.onEvent(CartAction.CartCountAction.CartProductCountAction(product, count))
                        },
                        onRemove = { confirmDelete(listOf(product.toSimpleProduct()), false) },
                        onRestock = { isRequested ->
                            viewModel.onEvent(CartAction.CouponAction.RequestRestockNoticeAction(product, isRequested))
                        }
                    )
                }
            }
        }
        // Recommended products follow in both branches, and recommendItems adds nothing when its
        // list is empty.
        recommendItems(this, listState)
        // Room under the list for the collapsed bottom bar, so the last row is not covered.
        item(contentType = "Spacer") {
            // Always the full 134 dp, whether or not the coupon banner is showing.
            Spacer(modifier = Modifier.height(totalBottomHeight.dp))
        }
    }

    /**
     * Asks before deleting: the products go to the view model only when the user confirms
     * (isDeleteBySelected tells a delete of the selection from a delete of one product).
     */
    private fun confirmDelete(
        products: List<ProductPage.CartData.CartProductGroup.CartSimpleProduct>,
        isDeleteBySelected: Boolean,
    ) {
        // A two-button confirm dialog with a fixed message, confirm and cancel labels, and cancel
        // enabled.
        DialogEvent.GoToTwoButtonDialogEvent(
            DialogBuilder.ConfirmDialogParams(
                message = "정말 삭제하시겠습니까?",
                confirmText = "확인",
                cancelText = "취소",
                isCancel = true
            )
        ) { result ->
            // A missing "isResult" counts as a cancel, and nothing is deleted.
            if (result.getBoolean("isResult", false)) {
                // The same list and flag given to confirmDelete go to the view model unchanged.
                viewModel.onEvent(CartAction.SelectedCartAction.SelectedCartProductsAction(products, isDeleteBySelected))
            }
        }.dispatch()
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
