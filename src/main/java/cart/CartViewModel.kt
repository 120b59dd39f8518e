/*
 * Drives the cart screen: it loads the cart, recomputes prices, counts and coupon eligibility, and
 * publishes them through the holders in stateFlow. For signed-in users it hands work to launched
 * jobs and API calls; for guests it reads and writes a local table on the device and then reloads
 * the cart. onEvent turns UI actions into selection, quantity, delete and coupon calls, and many
 * of them end in recalculateTotals. recalculateTotals reads sellerRows and cartState.cartListData
 * and refills cartState's selected and sold-out lists. loadOrdersCoupons, deleteSoldOut and
 * resetCouponSelectionAction later read those lists, so they reflect the most recent
 * recalculation.
 */
package cart

import analytics.CartEventLogger
import analytics.event.AnalyticsEvent
import analytics.event.CartBatch
import analytics.event.EventBatch
import android.util.Log
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import app.data.DatabaseRepository
import app.data.GuestCartDao
import org.koin.core.component.get
import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.tabs.TabViewModel
import app.navigation.NavigationEvent2
import app.navigation.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.base.database.table.GuestCartProductTable
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList
import logging.AppLogger
import brandi.response.AlarmCountResponse
import brandi.response.CouponModels
import brandi.response.OrdersCouponsData
import brandi.response.ProductPage
import brandi.response.ProductPage.CartData.CartProductGroup as CartSeller
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import brandi.response.ProductPage.CartData.CartProductGroup.CartSimpleProduct
import brandi.response.TodayDeliveryData
import app.inapp.BluxSdk
import tracking.BluxTracker
import analytics.payback.PaybackComponent

class CartViewModel(
    val dataSourceProvider: RequestFactory,
    val repositoryProvider: ShopApi,
    val deliveryApi: DeliveryApi,
) : TabViewModel() {
    override fun isMainMyPage(): Boolean = true
    val stateFlow: CartState = getState()
    val screenStateFlow = createStateFlow<Any?>(null)
    /**
     * Working data that is not itself UI state. Inside recalculateTotals a local named cartPriceData
     * (a CartPriceData copy) accompanies this field, so there the field is always reached as
     * this.cartState.
     */
    @JvmField
    val cartState = CartOtherData(null) // 장바구니 데이터

    init {
        initialize()
    }

    companion object {
        /**
         * Used by loadOrdersCoupons so that no comma comes before the first product id.
         */
        const val ZERO = 0
    }

    /**
     * Maps each cart action to one handler. Some mappings are indirect: AddCartClickAction
     * refreshes the cart, ApplyCouponAction loads order coupons with isApply = true, which leads
     * to the order screen, and ResetCouponAction calls updateLoadingState with its defaults.
     */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is CartAction.SelectedCartAction.DeleteSelectedCartAction -> deleteSoldOut()
            is CartAction.CartCountAction.CartSimpleProductCountAction -> updateSimpleCartProductCount(
                product = event.product, changedCount = event.changedCount
            )

            is CartAction.SelectedCartAction.SelectedCartProductsAction -> deleteSelectedProducts(
                productList = event.productList, isDeleteBySelected = event.isDeleteBySelected
            )

            is CartAction.CartCountAction.StartTodayTimerAction ->
                startTimer(event.todayDeliveryInfoData)

            is CartAction.CartCountAction.CartCountIdleAction -> stopTimer()
            is CartAction.AddCartAction.AddCartBodyAction -> addCart(event.cartBodyList)//모든 장바구니 추가
            is CartAction.AddCartAction.AddCartClickAction -> refreshCart()
            is CartAction.CouponAction.RequestRestockNoticeAction -> updateSoldOutProductRequestStatus(
                product = event.product, isRequested = event.isRequested
            )

            is CartAction.CartCountAction.SelectedStatusAction -> updateProductSelectStatus(
                product = event.product,
                seller = event.seller,
            )

            is CartAction.CartCountAction.CartProductCountAction ->
                updateProductCount(product = event.product, changedCount = event.changedCount)

            is CartAction.CartCountAction.CartCountResetAction ->
                resetAllItemSelections()

            is CartAction.CouponAction.ApplyCouponAction ->
                loadOrdersCoupons(isApply = true)

            is CartAction.CouponAction.ResetCouponAction ->
                updateLoadingState()

            is CartAction.CouponAction.ResetCouponSelectionAction -> resetCouponSelectionAction()

            is CartAction.CouponAction.ClearCouponAction ->
                clearCoupon()
        }
    }

    /**
     * Starting values: the timer time is 0, lists are empty, price, count and coupon data are
     * default instances, and the flags are false except isMainRefreshAvailable, which starts true.
     */
    override fun createInitialState(): PagerScreenState = CartState(
        cartConfig = this.createValueState(null),
        todayDeliveryTimerTime = this.createValueState(0L),
        info = this.createValueState(""),
        cartCountData = this.createValueState(CartCountData()),
        sellerRows = this.createListState(emptyList()),
        cartPriceData = this.createValueState(CartPriceData()),
        cartCouponData = this.createValueState(CartCouponData()),
        isChangedProduct = this.createValueState(false),
        cartHeaderList = this.createListState(emptyList()),
        cartRecommendHeaderList = this.createListState(emptyList()),
        emptyCartProductList = this.createListState(emptyList()),
        isMainRefreshAvailable = this.createValueState(true),
        isRequestOrderCouponsData = this.createValueState(value = false),
        orderCouponsData = this.createValueState(value = null),
        isExpandBottomSheetMenu = this.createValueState(value = false),
        isEmptyCart = this.createValueState(value = false),
    )

    /**
     * The order of steps matters. The saved selection is read and then cleared. Product flags are
     * adjusted and saved. cartListData is stored before recalculateTotals, because the coupon
     * logic there reads it. The rows are published before the recalculation, because it reads the
     * sellerRows snapshot.
     */
    fun onCartLoaded(cartResponse: ProductPage) {
        val cartPreference = CartPreference(session.preferences)
        val selectedIds = cartPreference.preferences.getStringSet("cart_selected", HashSet())!!
        val preferences = cartPreference.preferences
        // Both keys are cleared with synchronous commits as soon as they are read, so a later load
        // does not see the same stored selection again.
        preferences.edit().putStringSet("cart_selected", null).commit()
        preferences.edit().putStringSet("selected_products_from_cart", null).commit()
        val sellers = cartResponse.data.sellers.map { it.seller }.filterNotNull()
        val products = sellers.flatMap { it.allProducts }
        for (product in products) {
            val productId = product.productId
            // A product whose id is in the stored set is deselected here; every other product
            // keeps the selection it came with from the response.
            if (productId in selectedIds) {
                product.setSelected(false)
            }
            // Records every product with its delivery type. A null id is stored as an empty
            // string.
            cartPreference.putCartProduct(productId ?: "", product.deliveryType)
            // Only products that pass isAvailable and are currently SELECTED are also written to
            // the selected set.
            if (product.isAvailable() && product.selectStatus() == CartProduct.SelectedState.SELECTED) {
                cartPreference.putSelectedProduct(productId ?: "", product.deliveryType, false)
            }
        }
        cartState.cartListData = cartResponse.data
        // A LinkedHashSet drops repeated group keys but keeps the order in which they first
        // appear. For example, keys G1, G2, G1 give the ids [G1, G2].
        val groupKeys = LinkedHashSet<String>()
        for (seller in sellers) {
            for (product in seller.allProducts) {
                product.groupKey?.let { groupKeys.add(it) }
            }
        }
        BluxTracker()
        // Without an application instance the method stops here, so neither the rows nor the
        // totals are published for this response.
        if (RootApplication.instance == null) {
            return
        }
        val ids = groupKeys.toList()
        Log.d("AppBlux", "\uD83D\uDD35 [viewCartPage] ids = $ids")
        val eventItems = ArrayList<Any>()
        // The event carries the deduplicated group keys as a custom property; its item list stays
        // empty.
        val properties = mapOf("cartadd_items" to ids)
        val eventRequest: EventBatch = CartBatch()
        val events = eventRequest.events
        val event = AnalyticsEvent("view_cart_page")
        event.customProperties = properties
        event.setItems(eventItems)
        events.add(event)
        BluxSdk.sendEvents(eventRequest)
        // The whole response becomes the single header entry, and its sellers become the rows.
        updateList(stateFlow.cartHeaderList) { listOf(cartResponse) }
        updateList(stateFlow.sellerRows) { cartResponse.data.sellers }
        recalculateTotals(true)
        sendEffect(CartEvent.ClearEvent)
        // For an empty cart it launches the recommendation loader with a limit of 10. The return
        // then skips onVisibilityChanged(false).
        if (products.isEmpty()) {
            // 장바구니가 비어 있으면 추천 상품을 불러온다
            val params = SearchQueryBuilder()
            params.putIntParam(10, "limit")
            viewModelScope.launch(block = EmptyCartProductLoader(this, params))
            return
        }
        onVisibilityChanged(false)
    }

    /**
     * isForce separates a first load from a reload. The today-delivery info loader runs only when
     * isForce is false.
     */
    fun fetchCartItems(isForce: Boolean) {
        // Set to true before loading starts. onCartLoaded sets it back to false once the cart has
        // products.
        onVisibilityChanged(true)
        if (isLoggedIn()) {
            viewModelScope.launch(block = CartMemberLoadCoroutine(this, isForce))
        } else {
            // A guest's cart rows are turned into three comma-joined strings in the same row
            // order. The i-th entry of each string describes the same product.
            val cartDao = guestCartDao
            var stringArray: Array<String>? = null
            try {
                val list = cartDao.dao.queryForAll()
                if (list.size > 0) {
                    val productIds = StringBuffer()
                    val quantities = StringBuffer()
                    val deliveryTypes = StringBuffer()
                    // Example: the rows (A, qty 2, today) and (B, qty 1, not today) give "A,B",
                    // "2,1" and "today,normal". No comma follows the last entry.
                    for (i in 0 until list.size) {
                        val table = list[i] as GuestCartProductTable
                        productIds.append(table.productId)
                        quantities.append(table.qty)
                        deliveryTypes.append(if (table.isTodayDelivery) "today" else "normal")
                        if (i != list.size - 1) {
                            productIds.append(",")
                            quantities.append(",")
                            deliveryTypes.append(",")
                        }
                    }
                    stringArray = arrayOf(productIds.toString(), quantities.toString(), deliveryTypes.toString())
                } else {
                    stringArray = null
                }
            } catch (e: Exception) {
                // If the query fails, the error is logged and stringArray stays null. The request
                // is then sent with three empty parameters, and the same happens for an empty
                // table.
                AppLogger.error(e, e.message)
            }
            var productIdsString = ""
            var productQtyString = ""
            var productDeliveryCodeString = ""
            if (stringArray != null) {
                productIdsString = stringArray[0]
                productQtyString = stringArray[1]
                productDeliveryCodeString = stringArray[2]
            }
            //장바구니 상품 불러오기 (비회원)
            val params = SearchQueryBuilder()
            params.putParam("product-id", productIdsString)
            params.putParam("product-qty", productQtyString)
            params.putParam("delivery-code", productDeliveryCodeString)
            // The guest request goes out even when there are no local rows, with empty id,
            // quantity and delivery strings.
            viewModelScope.launch(block = CartGuestLoadCoroutine(this, params, isForce))
        }

        // Forced reloads, which come after deletes, additions and coupon failures, skip reloading
        // the today-delivery info.
        if (!isForce) {
            viewModelScope.launch(block = MainTodayInfoLoader(this))
        }
    }

    fun refreshCart() {
        viewModelScope.launch(block = UsersSelfMetaJob(this))
    }

    /**
     * Converts seconds to milliseconds; 90 seconds remaining gives 90000 ms. The old timer is
     * stopped first, so only the newest timer is kept in cartState.
     */
    fun startTimer(todayDeliveryInfoData: TodayDeliveryData) {
        // Outside a valid area nothing changes, including a timer that is already running.
        if (todayDeliveryInfoData.is_valid_area) {
            val millisUntilFinished =
                todayDeliveryInfoData.remainingSeconds() * 1000
            stopTimer()
            val countDownTimerLocal =
                CartCountDownTimer(this, todayDeliveryInfoData, millisUntilFinished).start()
            cartState.todayDeliveryTimer = countDownTimerLocal
        }
    }

    fun stopTimer() {
        // The published remaining time goes back to 0 even when no timer exists.
        updateState(stateFlow.todayDeliveryTimerTime) { 0L }
        if (cartState.todayDeliveryTimer != null) {
            cartState.todayDeliveryTimer?.cancel()
            cartState.todayDeliveryTimer = null
        }
    }

    /**
     * isFromAction is true for user edits. It is false for onClear, the coupon reset before
     * checkout and clearCoupon.
     */
    fun recalculateTotals(isFromAction: Boolean) {
        // Copies are edited and published only at the end, so observers of the current values do
        // not see half-computed totals.
        val cartPriceData = stateFlow.cartPriceData.value.copy()
        val isChangedProduct = stateFlow.isChangedProduct.value
        val cartCountData = stateFlow.cartCountData.value.copy()
        val cartCouponData = stateFlow.cartCouponData.value.copy()
        val sellers = stateFlow.sellerRows.snapshot().map { it.seller }.filterNotNull()
        // With no sellers it returns before touching any state, so the previously published
        // prices, counts and coupon data remain. onClear empties sellerRows first, so its call
        // ends here.
        if (sellers.isEmpty()) {
            return
        }
        // When a coupon is applied and the cart changes through a user action, the user gets a
        // toast and isChangedProduct is set once. Later action calls skip the toast while the flag
        // stays true.
        if (cartCouponData.isAppliedCoupon && !isChangedProduct) {
            if (isFromAction) {
                sendEffect(CartEvent.ToastEvent("상품 정보가 달라졌어요."))
                updateState(stateFlow.isChangedProduct) {
                    true
                }
            }
        }
        // isFromAction is passed as isChangedProduct. Calls from user actions publish
        // isChangedProduct = true and keep isAppliedCoupon. Calls from onClear,
        // resetCouponSelectionAction and clearCoupon publish false and clear isAppliedCoupon on
        // the local copy. cartPriceData is published here with the previous totals, before they
        // are reset below.
        updateLoadingState(cartCouponData, cartPriceData, isFromAction)
        // All running totals and both lists are reset before the loop, so every value is rebuilt
        // from the current rows and none accumulate across calls.
        this.cartState.selectProductList.clear()
        this.cartState.soldOutProductList.clear()
        cartCountData.isSoldProductExist = false
        cartPriceData.totalPrice = 0.0
        cartPriceData.totalOriginalPrice = 0.0
        cartPriceData.deliveryPrice = 0.0
        cartPriceData.sellerDiscountPrice = 0.0 //판매자 할인 금액
        cartPriceData.newDiscountPrice = 0.0 //즉시 할인 금액
        cartPriceData.totalDiscountPrice = 0.0
        this.cartState.productPriceByCouponMap.clear()
        cartCountData.totalProductCount = 0
        cartCountData.disableProductCount = 0


        // This starts as true and becomes false only when a checked, available item is not
        // selected.
        cartCountData.isAllCartSelected = true
        cartCountData.todayProductCount = 0

        this.cartState.isPurchasePossible = true

        for (seller in sellers) {
            for (product in seller.allProducts) {
                val item = product
                val selectStatus = item.selectStatus()
                val groupKey = item.groupKey
                // A disabled, hidden or stock-disabled item goes to the sold-out list. It counts
                // toward disableProductCount only when checked.
                if (selectStatus == CartProduct.SelectedState.DISABLE ||
                    item.isHidden ||
                    item.isDisabledByStock
                ) { // 품절
                    this.cartState.soldOutProductList.add(item)
                    cartCountData.isSoldProductExist = true
                    if (item.checked) {
                        cartCountData.disableProductCount += 1
                    }
                } else {
                    // An unchecked item whose group's entry in seller.products is disabled, hidden
                    // or out of stock is also treated as sold out. The continue skips the
                    // selection and today-delivery counting for it.
                    if (!item.checked) {
                        val requestProductId = groupKey ?: ""
                        val orignalItem =
                            seller.products.find { requestProductId == it.groupKey }
                        if (orignalItem != null && (orignalItem.selectStatus() == CartProduct.SelectedState.DISABLE ||
                                    orignalItem.isHidden ||
                                    orignalItem.isDisabledByStock)
                        ) { // 품절
                            this.cartState.soldOutProductList.add(item)
                            cartCountData.isSoldProductExist = true
                            continue
                        }
                    }
                    // Only selected items add to prices, coupon bases and selectProductList.
                    // Example: a price of 10000, a priceText of "2000" and a quantity of 2 add
                    // 24000 to totalOriginalPrice; a priceText that is not numeric counts as 0.
                    if (selectStatus == CartProduct.SelectedState.SELECTED) { // 선택
                        // 판매자 할인 금액
                        cartPriceData.sellerDiscountPrice += item.quantity() * item.unitPrice
                        // 즉시 할인 금액
                        cartPriceData.newDiscountPrice += item.quantity() * item.unitOriginalPrice
                        cartPriceData.totalOriginalPrice +=
                            (item.price() + (item.priceText?.toDoubleOrNull() ?: 0.0)) * item.quantity()

                        val cartProductData = this.cartState.cartListData
                        val applicableCoupons = cartProductData?.coupons
                        // 쿠폰 관련 처리
                        if (applicableCoupons != null) {
                            val appliedCoupons = item.couponRefs

                            // Each coupon of the cart response is tested against this item.
                            // Coupons with no number, and coupons that exclude this item's status
                            // key or group key, are skipped.
                            applicableCoupons.forEach { coupon ->
                                val couponKey = coupon.couponNo
                                val couponBenefit = coupon.benefit
                                when {
                                    couponKey == null -> return@forEach
                                    item.statusInfo?.key !in coupon.excludedProductIds &&
                                            groupKey !in coupon.excludedGroupIds -> {}

                                    else -> return@forEach
                                }

                                // Turns the coupon's target code into a target kind. A null code
                                // or an unlisted code is treated as applying to all products.
                                val couponType = when (coupon.target.code) {
                                    null -> CouponModels.Coupon.CouponTarget.ALL_PRODUCT
                                    "02" -> CouponModels.Coupon.CouponTarget.SOME_PRODUCT // 상품 선택 적용
                                    "04" -> CouponModels.Coupon.CouponTarget.CATEGORY // 카테고리 적용
                                    "05" -> CouponModels.Coupon.CouponTarget.SELLER // 판매자 적용
                                    "06" -> CouponModels.Coupon.CouponTarget.EVENT // 이벤트 적용
                                    "07" -> CouponModels.Coupon.CouponTarget.HARU_DELIVERY // 하루배송 적용
                                    "08" -> CouponModels.Coupon.CouponTarget.BRANDI_DELIVERY
                                    "10" -> CouponModels.Coupon.CouponTarget.NORMAL_SELLER // 일반 판매자 적용
                                    else -> CouponModels.Coupon.CouponTarget.ALL_PRODUCT
                                }

                                // Decides per target kind whether the item qualifies: by group id,
                                // by a matching key among the item's coupon refs, by the seller
                                // key, by availability, or by the status flag. For the
                                // normal-seller kind, a null benefit key accepts any item whose
                                // flag is false.
                                val isContainsApplicableCoupon = when (couponType) {
                                    CouponModels.Coupon.CouponTarget.ALL_PRODUCT -> true // 모든 상품 적용
                                    CouponModels.Coupon.CouponTarget.SOME_PRODUCT, // 상품 선택 적용
                                    CouponModels.Coupon.CouponTarget.EVENT -> // 이벤트 쿠폰
                                        couponBenefit
                                            ?.targetIds
                                            ?.firstOrNull {
                                                it == groupKey
                                            } != null

                                    CouponModels.Coupon.CouponTarget.CATEGORY -> // 카테고리 적용
                                        appliedCoupons.find { cou ->
                                            cou.key == couponBenefit?.key
                                        } != null

                                    CouponModels.Coupon.CouponTarget.SELLER -> // 판매자 일치
                                        item.statusInfo?.key == couponBenefit?.key

                                    CouponModels.Coupon.CouponTarget.HARU_DELIVERY -> // 하루배송 상품
                                        item.isAvailable()

                                    CouponModels.Coupon.CouponTarget.BRANDI_DELIVERY ->
                                        item.statusInfo?.flag == true

                                    CouponModels.Coupon.CouponTarget.NORMAL_SELLER -> // 일반 판매자 상품 적용
                                        if (item.statusInfo?.flag == false) {
                                            val key = couponBenefit?.key
                                            key == null || appliedCoupons
                                                .find { cou ->
                                                    cou.key == key
                                                } != null
                                        } else false
                                }
                                // Adds (price + discountAmount) × quantity to the coupon's running
                                // base. Example: a price of 10000, a discount of 1000 and a
                                // quantity of 2 add 22000.
                                if (isContainsApplicableCoupon) {
                                    val originalValue = this.cartState.productPriceByCouponMap[coupon] ?: 0.0
                                    val modifiedValue = originalValue + ((item.price() + item.discountAmount()) * item.quantity())
                                    this.cartState.productPriceByCouponMap[coupon] = modifiedValue
                                }
                            }
                        }
                        this.cartState.selectProductList.add(item)
                        // A selected item whose quantity is below minQty, or above maxQty or
                        // stockQty, blocks purchase. resetCouponSelectionAction checks this flag.
                        if (item.quantity() < item.minQty || item.quantity() > item.maxQty || item.quantity() > item.stockQty) {
                            this.cartState.isPurchasePossible = false
                        }
                        cartCouponData.isHaveProductCoupon =
                            cartCouponData.isHaveProductCoupon || item.appliedCoupons.isNotEmpty()
                    } else { // 선택 취소
                        if (item.checked) {
                            cartCountData.isAllCartSelected = false
                        }
                    }
                    // This counts items that are not sold out and pass isAvailable, whether or not
                    // they are selected.
                    if (item.isAvailable()) {
                        cartCountData.todayProductCount += 1
                    }
                }
                // Reached from both branches, so totalProductCount counts every item whose
                // checked is true.
                if (item.checked) {
                    cartCountData.totalProductCount += 1
                }
            }
            // Each seller's delivery text is added once per seller. Text that is missing or not
            // numeric adds 0.
            cartPriceData.deliveryPrice += seller.deliveryPriceText?.toDoubleOrNull() ?: 0.0
        }
        // Example: originals of 24000, a delivery of 3000, a seller discount of 2000 and an
        // instant discount of 1000 give a total discount of 3000 and a total price of 24000.
        cartPriceData.totalDiscountPrice =
            cartPriceData.sellerDiscountPrice + cartPriceData.newDiscountPrice
        cartPriceData.totalPrice =
            cartPriceData.totalOriginalPrice + cartPriceData.deliveryPrice -
                    // 판매자 할인 금액 + 즉시 할인 금액
                    cartPriceData.totalDiscountPrice

        // When every checked item is disabled, or there are no checked items at all, the two
        // counts are equal and isAllCartSelected becomes false.
        cartCountData.isAllCartSelected =
            cartCountData.isAllCartSelected &&
                    cartCountData.totalProductCount != cartCountData.disableProductCount


        // Counts only selected items whose checked is true. When this is zero,
        // isHaveAvailableCoupon below is false whatever the coupons are.
        cartCountData.selectedProductCount = 0
        this.cartState.selectProductList.forEach {
            if (it.checked) {
                cartCountData.selectedProductCount += 1
            }
        }
        var productList = this.cartState.cartListData
        var isContainsCouponCluster = false


        // 쿠폰 사용 유효 범위 설정
        if (productList != null) {
            // The filter also writes each coupon's amount onto the coupon objects held in
            // cartListData. A coupon is kept when that base is non-zero and at least minimumPrice;
            // for example, a base of 22000 meets a minimum of 20000.
            val coupons = productList.coupons.orEmpty()  // 적용 가능 쿠폰 (모든 상품)
            val availableCoupons = coupons.filter { coupon ->
                coupon.amount = this.cartState.productPriceByCouponMap[coupon] ?: 0.0
                // 할인 받은 금액이 해당 쿠폰 사용 최소 비용보다 높다면 추가
                coupon.minimumPrice <= coupon.amount && coupon.amount != 0.0 // 유효 판단
            }
            isContainsCouponCluster = availableCoupons.isNotEmpty()
        }

        // 선택 가능한 쿠폰 여부 파악
        val isAllProductCouponExist =
            this.cartState.selectProductList.all { it.appliedCoupons.isNotEmpty() }
        // all() on an empty selection is true, but then selectedProductCount is 0, so the result
        // is false.
        cartCouponData.isHaveAvailableCoupon =
            cartCountData.selectedProductCount != 0 &&
                    (isAllProductCouponExist || isContainsCouponCluster)
        updateState(stateFlow.cartCouponData) {
            cartCouponData
        }
        updateState(stateFlow.cartCountData) {
            cartCountData
        }
        updateState(stateFlow.cartPriceData) {
            cartPriceData
        }
        // The same rows are published again in a fresh list, because callers change the products
        // inside them in place.
        updateList(stateFlow.sellerRows) {
            stateFlow.sellerRows.snapshot().toList()
        }
    }

    //장바구니 업데이트
    fun updateQuantity(product: CartProduct, changedCount: Int) {
        // Signed-in users get the change through a launched job. For guests the local row is
        // updated and the totals are recalculated right away.
        if (isLoggedIn()) {
            viewModelScope.launch(block = PutCartCountJob(changedCount, product, this))
        } else {
            // For a guest, the new count is also written into sortIndex.
            product.sortIndex = changedCount
            val cartDao = guestCartDao
            val productId = product.productId
            val isTodayDelivery = product.isAvailable()
            try {
                // The row is found by product id together with the today-delivery flag. When no
                // row matches, nothing is written, but the totals are still recalculated.
                val table = cartDao.dao.queryBuilder().where().eq("productId", productId)
                    .and().eq("is_today_delivery", isTodayDelivery).queryForFirst() as GuestCartProductTable?
                if (table != null) {
                    table.qty = changedCount
                    table.isTodayDelivery = isTodayDelivery
                    table.setUpdateTm(System.currentTimeMillis())
                    cartDao.dao.update(table)
                }
            } catch (e: Exception) {
                AppLogger.error(e, e.message)
            }
            val simpleCartProducts: MutableList<CartSimpleProduct> = ArrayList()
            simpleCartProducts.add(product.toSimpleProduct())
            CartEventLogger()
            recalculateTotals(true)
        }
    }

    /**
     * cartState here holds price data: when it is null, the current prices stay. Order coupons are
     * always cleared. The applied-coupon mark is cleared only when isChangedProduct is false and
     * coupon data is given, so the no-argument call from ResetCouponAction leaves coupon data
     * alone.
     */
    fun updateLoadingState(
        cartCouponData: CartCouponData? = null,
        cartState: CartPriceData? = null,
        isChangedProduct: Boolean = false
    ) {
        updateState(stateFlow.cartPriceData) {
            cartState ?: it
        }
        updateState(stateFlow.orderCouponsData) {
            null
        }
        updateState(stateFlow.isChangedProduct) {
            isChangedProduct
        }

        if (!isChangedProduct && cartCouponData != null) {
            cartCouponData.isAppliedCoupon = false
            updateState(stateFlow.cartCouponData) {
                cartCouponData
            }
        }
    }

    /**
     * This acts as a select-all toggle: when everything is selected it deselects all products, and
     * otherwise it selects them. Only seller.products change here; recalculateTotals then
     * recomputes isAllCartSelected from the new states.
     */
    private fun resetAllItemSelections() {
        val sellerList = stateFlow.sellerRows.snapshot()
        val sellers = sellerList.map { it.seller }.filterNotNull()
        for (seller in sellers) {
            // isAllCartSelected is not changed inside the loop, so every seller gets the same
            // status.
            val status = !stateFlow.cartCountData.value.isAllCartSelected
            seller.products.forEach { product ->
                product.setSelected(status)
            }
        }
        updateList(stateFlow.sellerRows) {
            // Each row's isAllSelected is set to the same toggled value.
            sellerList.map {
                it.copy(
                    isAllSelected = !stateFlow.cartCountData.value.isAllCartSelected
                )
            }.toList()
        }
        updateState(stateFlow.cartCountData) {
            stateFlow.cartCountData.value.copy()
        }
        recalculateTotals(true)
    }

    private fun updateProductCount(product: CartProduct, changedCount: Int) {
        updateQuantity(product, changedCount)
    }

    /**
     * Only the first seller that holds a product with the same productId is updated; the return
     * stops the search there.
     */
    private fun updateSimpleCartProductCount(product: CartSimpleProduct, changedCount: Int) {
        val sellers = stateFlow.sellerRows.snapshot().map { it.seller }.filterNotNull()
        sellers.forEach { seller ->
            val findProduct = seller.allProducts.filter {
                it.productId == product.productId
            }.firstOrNull()
            if (findProduct != null) {
                updateQuantity(findProduct, changedCount)
                return
            }
        }
    }

    private fun updateProductSelectStatus(
        product: CartProduct,
        seller: CartSeller,
    ) {
        // Flips the product's selection. A SELECTED product becomes unselected, and any other
        // state becomes selected.
        val isSelected = product.selectStatus() != CartProduct.SelectedState.SELECTED
        product.setSelected(isSelected)
        // For a parent product the same value goes to every product in the seller with an equal
        // groupKey, the product itself included.
        if (product.isParentProduct) { // 같은 그룹의 상품도 함께 선택 상태를 바꾼다
            seller.allProducts.forEach {
                if (product.groupKey == it.groupKey) {
                    it.setSelected(isSelected)
                }
            }
        }

        recalculateTotals(true)
    }

    /**
     * isApply = true sends the order screen effect on success. isApply = false marks the coupon as
     * applied instead. The coupon data is copied now, before the request is launched.
     */
    fun loadOrdersCoupons(isApply: Boolean) {
        val cartCouponData = stateFlow.cartCouponData.value.copy()
        updateState(stateFlow.isRequestOrderCouponsData) {
            true
        }
        // The ids come from selectProductList as the last recalculateTotals left it; for example,
        // ids 11 and 12 give "11,12".
        viewModelScope.launch {
            val sb = StringBuilder()
            cartState.selectProductList.forEachIndexed { index: Int, cartProduct: CartProduct ->
                if (index != ZERO) {
                    sb.append(",")
                }
                sb.append(cartProduct.productId)
            }
            val productInfo = sb.toString()
            deliveryApi.getOrdersCoupons(
                "cart",
                productInfo,
                null,
                null,
            )
                .filteredFlow()
                .collectLatest { result ->
                    when (result) {
                        is Result.Success<*> -> {
                            val data = (result.data as OrdersCouponsData?)?.data
                            // When no data comes back, or the discount cannot be used, the cart is
                            // reloaded and a toast is shown. The bottom sheet flag stays as it was
                            // on this path.
                            if (data != null && data.isAvailableDiscount) {
                                updateState(stateFlow.isChangedProduct) {
                                    false
                                }
                                updateState(stateFlow.orderCouponsData) {
                                    data
                                }
                                if (!isApply) {
                                    cartCouponData.isAppliedCoupon = true
                                    updateState(stateFlow.cartCouponData) {
                                        cartCouponData
                                    }
                                } else {
                                    sendEffect { CartEvent.OrderEvent.OrderFragmentEvent(cartState.selectProductList) }
                                }
                            } else {
                                fetchCartItems(true)
                                sendEffect(CartEvent.ToastEvent("상품 또는 쿠폰 정보를 확인해주세요."))
                            }
                            updateState(stateFlow.isRequestOrderCouponsData) {
                                false
                            }
                        }

                        is Result.Error -> {
                            // Error codes from 2001 to 3999 reload the cart and replace the
                            // server's message with a fixed one. Other errors, and codes that are
                            // not numeric, show the server's message. Every error closes the
                            // bottom sheet.
                            val errorCode = result.code?.toIntOrNull()
                            var errorMessage = result.getMessage()
                            when (errorCode in 2001..3999) {
                                true -> {
                                    fetchCartItems(true)
                                    errorMessage = "상품 또는 쿠폰 정보를 확인해주세요."
                                }

                                else -> Unit
                            }
                            sendEffect(CartEvent.ToastEvent(errorMessage))
                            updateState(stateFlow.isRequestOrderCouponsData) {
                                false
                            }
                            updateState(stateFlow.isExpandBottomSheetMenu) {
                                false
                            }
                        }
                    }
                }
        }
    }

    /**
     * Resets every published list and flag to its empty value. cartListData is cleared first, so
     * no coupon data remains from the old response.
     */
    override fun onClear() {
        cartState.cartListData = null
        updateList(stateFlow.emptyCartProductList) {
            emptyList()
        }
        updateList(stateFlow.cartRecommendHeaderList) {
            emptyList()
        }
        updateState(stateFlow.cartCouponData) {
            CartCouponData()
        }
        updateState(stateFlow.info) {
            ""
        }
        updateList(stateFlow.sellerRows) {
            emptyList()
        }
        updateList(stateFlow.cartHeaderList) {
            emptyList()
        }
        updateState(stateFlow.isRequestOrderCouponsData) {
            false
        }
        updateState(stateFlow.orderCouponsData) {
            null
        }
        updateState(stateFlow.isExpandBottomSheetMenu) {
            false
        }
        recalculateTotals(false)
    }

    override fun onLoad() {
        // Guests get a coupon count of 0 at once; signed-in users load the count in a launched
        // job.
        if (!isLoggedIn()) {
            sendEffect { CartEvent.CouponEvent.CouponCountEvent(0) }
        } else {
            viewModelScope.launch(block = CartCouponsCountCoroutine(this))
        }

        viewModelScope.launch(block = CartTextsLoader(this))
        /**
         * 장바구니 개수
         */
        fetchCartCount(scope = viewModelScope)
        // The ad routine runs only when the stored is_cart_ad flag is true, and the flag defaults
        // to false.
        val hasAd =
            get<DatabaseRepository>().appPreferences.prefs.getBoolean("is_cart_ad", false)
        if (hasAd) {
            viewModelScope.launch(block = GetCartAdRoutine(this))
        }
        fetchCartItems(false) // 장바구니 불러오기
    }

    /**
     * A copy of the current count data is made with the given count as its first constructor
     * argument, and the count is also sent as an effect.
     */
    fun updateCartCount(cartCount: Int) {
        val cartCountData = stateFlow.cartCountData.value.copy()
        updateState(stateFlow.cartCountData) {
            cartCountData.copy(
                cartCount
            )
        }
        sendEffect { CartEvent.CartCountEvent.CartCountChangedEvent(cartCount) }
    }

    /**
     * A signed-in user's count is fetched inside the given scope, and errors are ignored. A
     * guest's count is read from the local table at once.
     */
    fun fetchCartCount(scope: CoroutineScope) {
        // 장바구니 수
        if (isLoggedIn()) {
            scope.launch {
                deliveryApi.getCartCount()
                    .filteredFlow()
                    .collectLatest { result ->
                        when (result) {
                            is Result.Success<*> -> {
                                (result.data as AlarmCountResponse?)?.cartCount?.let {
                                    updateCartCount(it.count)
                                }
                            }

                            is Result.Error -> {

                            }
                        }
                    }
            }
        } else {
            val cartCount = guestCartDao.getCount() //로컬 장바구니 상품 합계 개수
            updateCartCount(cartCount)
        }
    }

    /**
     * Works on soldOutProductList as the last recalculateTotals built it. Signed-in users send the
     * list to a launched delete job; guests delete the matching local rows and then reload.
     */
    private fun deleteSoldOut() {
        val list = cartState.soldOutProductList.map {
            it.toSimpleProduct()
        }
        if (isLoggedIn()) {
            val params = SearchQueryBuilder()
            params.putParam("version", "2203")
            viewModelScope.launch(block = DeleteSoldOutCartCoroutine(this, list, params))
        } else {
            list.forEach { model ->
                guestCartDao.deleteByProductId(model.productId)
            }
            fetchCartItems(true)
            // For a guest, fetchCartCount takes its local branch, reads
            // cartDao.getCount() synchronously and never uses the scope, so trackCartCount below
            // already sees the count after the deletions.
            fetchCartCount(scope = GlobalScope)
            cartTracker().trackDeleteCart(list.size)
            cartTracker().trackCartCount(stateFlow.cartCountData.value.cartCount)
        }
    }

    /**
     * Signed-in users send the batch to a launched job. For guests each entry is upserted locally,
     * then the count is refreshed from the table and the cart is reloaded.
     */
    private fun addCart(cartBodyList: CartBodyList) {
        if (isLoggedIn()) {
            viewModelScope.launch(block = RequestAddCartJob(cartBodyList, this))
        } else {
            for (item in cartBodyList.carts) {
                guestCartDao
                    .upsert(
                        item.qty,
                        item.product_id,
                        item.name,
                        item.parentId,
                        item.is_today_delivery
                    )
            }
            updateCartCount(AlarmCountResponse.CountData(guestCartDao.getCount()).cartCount) //장바구니 수
            fetchCartItems(true)
        }
    }

    /**
     * Runs before checkout. The recalculation refreshes the lists first and also clears any
     * applied coupon. The checks then stop at the first failure: items that cannot be bought, an
     * empty selection, and option items with no checked item of their group.
     */
    private fun resetCouponSelectionAction() {
        recalculateTotals(false)
        if (!cartState.isPurchasePossible) {
            UiEvent.ShowToastEvent(
                msg = "구매할 수 없는 상품이 포함되어 있습니다.",
                buttonText = "",
                null
            ).postEvent()
            return
        }

        if (cartState.selectProductList.isEmpty()) {
            UiEvent.ShowToastEvent(
                msg = "선택한 상품이 없습니다.",
                buttonText = "",
                null
            ).postEvent()
            return
        }
        // An unchecked selected item passes only if some selected item with the same groupKey is
        // checked. Example: if only an unchecked option of group G is selected and no checked G
        // item is, the loop breaks and the toast below is shown.
        var selectedValueByOptionProductExist = false
        for (product in cartState.selectProductList) {
            if (!product.checked) {
                selectedValueByOptionProductExist = false
                for (other in cartState.selectProductList) {
                    if (product.groupKey == other.groupKey && other.checked) {
                        selectedValueByOptionProductExist = true
                    }
                }
            } else {
                selectedValueByOptionProductExist = true
            }
            if (!selectedValueByOptionProductExist) {
                break
            }
        }
        if (!selectedValueByOptionProductExist) {
            UiEvent.ShowToastEvent(
                msg = "선택옵션 상품만 구매할 수 없습니다.",
                buttonText = "",
                null
            ).postEvent()
            return
        }
        // A signed-in user with a usable coupon gets the coupon request and the expanded sheet.
        // Other signed-in users go straight to the order screen with the selection, and guests get
        // the effect built by CartStateFactory.
        if (isLoggedIn()) {
            if (stateFlow.cartCouponData.value.isHaveAvailableCoupon) {
                loadOrdersCoupons(false)
                updateState(stateFlow.isExpandBottomSheetMenu) {
                    true
                }
            } else {
                NavigationEvent2.GoToOrderFromCartFragmentEvent(cartState.selectProductList, null).navigate()
            }
        } else {
            sendEffect { CartStateFactory(this).invoke() as CartEvent }
        }
    }

    /**
     * The recalculation with false clears the applied-coupon mark and the order coupons; the sheet
     * is then closed.
     */
    private fun clearCoupon() {
        recalculateTotals(false)
        updateState(stateFlow.isExpandBottomSheetMenu) {
            false
        }
    }

    /**
     * Mirrors deleteSoldOut for an explicit list. isDeleteBySelected is passed only to the
     * signed-in delete job.
     */
    private fun deleteSelectedProducts(
        productList: List<CartSimpleProduct>,
        isDeleteBySelected: Boolean,
    ) {
        if (isLoggedIn()) {
            val params = SearchQueryBuilder()
            params.putParam("version", "2203")
            viewModelScope.launch(
                block = DeleteSelectedCartCoroutine(
                    this,
                    productList,
                    params,
                    isDeleteBySelected
                )
            )
        } else {
            productList.forEach { simpleProduct ->
                guestCartDao.deleteByProductId(simpleProduct.productId)
            }
            fetchCartItems(true)
            // For a guest, fetchCartCount reads the local count synchronously, so the tracking
            // calls below see the count after the deletions.
            fetchCartCount(scope = GlobalScope)
            cartTracker().trackDeleteCart(productList.size)
            cartTracker().trackCartCount(stateFlow.cartCountData.value.cartCount)
        }
    }

    /**
     * A product without an id sends no request.
     */
    private fun updateSoldOutProductRequestStatus(product: CartProduct, isRequested: Boolean) {
        val productId = product.productId
        if (productId != null) {
            viewModelScope.launch(
                block = RestockNoticeRequest(
                    this,
                    isRequested,
                    productId,
                    product
                )
            )
        }
    }

    /** The guest cart kept on the device for users who are not signed in. */
    private val guestCartDao: GuestCartDao
        get() = get<DatabaseRepository>().databaseHelper.guestCartDao

    /** The holder's value as this view model reads it. */
    private val <T> SavedValueState<T>.value: T
        get() = resolveValue(this@CartViewModel)

    /** The list's items as this view model reads them. */
    private fun <T> PagedListState<T>.snapshot(): List<T> = snapshotFor(this@CartViewModel)

    /** The app's tracker service (a Koin singleton). */
    fun analyticsTracker(): PaybackComponent = get()

    /** The cart's events, sent through the app's tracker service. */
    fun cartTracker(): CartTracker = CartTracker(analyticsTracker())

    /** The cart screen's state, as the list handlers read it. */
    val state: CartState
        get() = stateFlow

    /** Runs a reducer on one value of the cart state (the list handlers' name for updateState). */
    fun <T> effects(ref: SavedValueState<T>, block: Function1<Nothing, Any?>) = updateState(ref, block)
}
