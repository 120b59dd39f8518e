/*
 * Shows the order-complete page. onCreate reads the checkout, payment type, price, cart products,
 * partner flags and used-coupon map from the fragment arguments. It then asks the view model to
 * load the order and routes each live data's values to handler objects through FunctionObserver. A
 * lazily built Epoxy controller supplies the adapter and span sizes for the grid set up in
 * onViewCreated, and it rebuilds its models on resume. printTracker sends purchase analytics to
 * Facebook, AppsFlyer, the event-log tracker and BluxSdk, and it does so only once per fragment
 * instance, guarded by the tracked flag.
 */
package kr.co.quavorix.brandi_app.app.page.payment_complete

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.brandicorp.brandi3.R
import com.facebook.appevents.AppEventsConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import app.inapp.BluxSdk
import analytics.event.AnalyticsEvent
import analytics.event.CheckoutBatch
import analytics.event.EventBatch
import analytics.event.PurchaseBatch
import androidx.lifecycle.Observer
import analytics.payback.ContentBundleFactory
import analytics.payback.NavItem
import app.base2.BaseFragment
import app.paymentcomplete.CheckoutDataHandler
import app.paymentcomplete.ControllerFactory
import app.paymentcomplete.DispatchFunction
import app.paymentcomplete.PaymentCompleteCallback
import app.paymentcomplete.PaymentCompleteViewModel
import app.paymentcomplete.PointsHandler
import app.paymentcomplete.SendStateHandler
import brandi.tracking.EventTracker
import kr.co.quavorix.brandi_app.databinding.ActivityPaymentCompleteBinding
import logging.AppLogger
import app.proto.ProtoSetB
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import brandi.response.CheckOutCompleteData
import brandi.response.CheckOutData
import brandi.response.CouponModels.Coupon
import brandi.response.DeliveryBeans.DataEntity.PayMethod as TYPE_PAY
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentCompleteFragment : BaseFragment<ActivityPaymentCompleteBinding, PaymentCompleteViewModel>(
    R.layout.activity_payment_complete
) {
    private lateinit var checkOutData: CheckOutData
    /**
     * Index i here is paired with isPartnerSellerList[i] in printTracker, so that array must have
     * at least as many entries as this list or the loop throws ArrayIndexOutOfBoundsException.
     */
    private lateinit var productsBeanArrayList: ArrayList<CartProduct>
    /**
     * Null when the argument is missing or is not a HashMap, because the cast is a safe cast.
     * Entries whose coupon is null are skipped when coupons are tracked.
     */
    private var useCouponMap: HashMap<CartProduct, Coupon?>? = null
    private lateinit var isPartnerSellerList: BooleanArray
    private lateinit var typePay: TYPE_PAY
    /**
     * Falls back to 0.0 when the "price" argument is absent.
     */
    private var price = 0.0
    @JvmField
    var orderResult: CheckOutCompleteData.DataEntity? = null

    override val bind: (View) -> ActivityPaymentCompleteBinding = ActivityPaymentCompleteBinding::bind

    override val viewModel: PaymentCompleteViewModel by viewModel()

    // 구매 트래킹은 한 번만 전송
    private var tracked = true
    /**
     * Built on first access, from onViewCreated or onResumeRequestModelBuild. The cast throws
     * ClassCastException if the factory returns any other controller type.
     */
    val controller: PaymentCompleteController by lazy { ControllerFactory(this).invoke() as PaymentCompleteController }

    override val pageTrackerType: NavItem
        get() = NavItem.OrderComplete

    override val isVisibleGnb: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment has no arguments, and
        // each !! below throws NullPointerException when its key is missing.
        typePay = requireArguments().getSerializable("typePay") as TYPE_PAY
        checkOutData = requireArguments().getParcelable("checkOutData")!!
        price = requireArguments().getDouble("price", 0.0)
        productsBeanArrayList = requireArguments().getParcelableArrayList<CartProduct>("productsBeanArrayList")!!
        isPartnerSellerList = requireArguments().getBooleanArray("isPartnerSellerList")!!
        requireArguments().getSerializable("fastPayData")
        useCouponMap = requireArguments().getSerializable("useCouponMap") as? HashMap<CartProduct, Coupon?>

        // A null order id becomes an empty string before the view model's initialize call can use
        // it.
        viewModel.orderId = checkOutData.data.orderId ?: ""
        // The paid order is asked for once the page is made; a loaded order is kept.
        if (viewModel.checkoutLiveData.value == null) viewModel.initialize()

        // The fragment itself is the lifecycle owner, not the view's, so these observers stay
        // registered while the view is destroyed and recreated, until the fragment itself is
        // destroyed.
        viewModel.checkoutLiveData.observe(this, FunctionObserver(CheckoutDataHandler(this)))
        viewModel.adListLiveData.observe(this, FunctionObserver(PaymentCompleteCallback(this, 0)))
        // distinctUntilChanged forwards a bookmark value only when it is not equal to the previous
        // one, so repeated identical states reach the handler once.
        activityViewModel.bookMarkLiveData.distinctUntilChanged()
            .observe(this, FunctionObserver(SendStateHandler(0, this)))
        viewModel.couponLiveData.observe(this, FunctionObserver(DispatchFunction(0, this)))
        viewModel.pointsLiveData.observe(this, FunctionObserver(PointsHandler(this)))
        // API errors: app.base.ui.BaseFragment.onCreate already observes viewModel.apiErrorState.
    }

    override fun onResumeRequestModelBuild() {
        controller.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            // The grid's span count and per-item span lookup both come from the controller, so
            // each Epoxy model occupies the span width it declares.
            layoutManager = GridLayoutManager(context, controller.spanSize).apply {
                spanSizeLookup = controller.adapter.spanSizeLookup
            }
            adapter = controller.adapter
            // Hands the list to the base fragment's recyclerView property.
            this@PaymentCompleteFragment.recyclerView = this
            // 노출 트래킹
            EpoxyVisibilityTracker().attach(this)
        }
    }

    override fun printTracker() { //결제 완료 페이지
        // Lower bound for both orderAmount and paidAmount in the order event below.
        val minAmount = 0.0
        orderResult?.let {
            val orderNumber = it.settlementPrice
            val orderId = it.orderCd
            // Compared without case. A null settlement or code gives false, not an exception.
            val paymentType = it.settlement?.code.equals("NA", true)

            if (tracked) {
                // The flag is cleared before any event is sent, so an exception thrown later in
                // this block still stops the purchase from being reported a second time.
                tracked = false
                val dateFormat = ProtoSetB()
                val now = Date()

                val appsFlyerProductsInfo = ArrayList<HashMap<String, Any?>>()

                productsBeanArrayList.forEachIndexed { i, product ->
                    val contentId = product.contentId
                    val isPartnerSeller = isPartnerSellerList[i]
                    val MAFD006 = HashMap<String, Any?>()
                    MAFD006["af_content_id"] = contentId
                    MAFD006["af_content_name"] = product.name
                    // Uses the code of the first order detail whose product id equals this cart
                    // product's id. The value is null when none matches.
                    MAFD006["af_order_detail_id"] =
                        it.orderDetails.firstOrNull { od ->
                            od.product?.id == product.productId
                        }?.code
                    // The two amounts are added. For example, discount 1000 and basePrice 9000
                    // give af_price 10000.
                    MAFD006["af_price"] = product.discount() + product.basePrice()
                    MAFD006["af_quantity"] = product.quantity()
                    // af_content_type is put only when an option with code "2" exists and its
                    // value is non-null; otherwise the key is absent from the map.
                    product.options.firstOrNull { option ->
                        option.code == "2"
                    }?.value?.let { optionValue ->
                        MAFD006["af_content_type"] = optionValue
                    }
                    appsFlyerProductsInfo.add(MAFD006)

                    // 상품별 페이스북 구매 이벤트
                    val trackerService = trackerService
                    useCouponMap?.get(product)
                    val bundle = ContentBundleFactory.createContentBundle(contentId)
                    bundle.putString(
                        AppEventsConstants.EVENT_PARAM_ORDER_ID,
                        checkOutData.data.orderId
                    )
                    bundle.putString(
                        AppEventsConstants.EVENT_PARAM_CURRENCY,
                        "KRW"
                    )
                    // The Facebook event value is basePrice alone, unlike af_price above, which
                    // adds the discount.
                    trackerService.facebookLogger.logger.logEvent(
                        "fb_mobile_purchase",
                        product.basePrice(),
                        bundle
                    )
                }

                val isFirstPurchase = it.isFirstPurchase
                // A failure while logging to AppsFlyer is logged and swallowed, so the event-log,
                // order-complete and BluxSdk events below are still sent.
                try {
                    AppLogger.debug("sendPurchaseComplete")
                    val purchaseValues = HashMap<String, Any?>()
                    purchaseValues["af_order_id"] = orderId
                    purchaseValues["af_currency"] = "KRW"
                    purchaseValues["af_revenue"] = orderNumber
                    purchaseValues["product"] = appsFlyerProductsInfo
                    // The event name depends on the order's isFirstPurchase flag.
                    trackerService.appsFlyerTracker.logEvent(
                        if (isFirstPurchase) "af_first_purchase" else "af_purchase",
                        purchaseValues
                    )
                } catch (e: Exception) {
                    AppLogger.error(e, e.message.orEmpty())
                }

                val price = price.toString()
                val cnt = productsBeanArrayList.size

                // 상품별 수량을 합산한 구매 이벤트
                val eventLogTracker = trackerService.eventLogTracker
                val purchaseJson = eventLogTracker.createEventJson()
                purchaseJson.addProperty("event_type", "purchase")
                val purchaseItems = JsonArray()
                val quantities = HashMap<String?, Int>()
                // Sums quantities per content id, so an id listed twice becomes one item. For
                // example, A×2, A×3 and B×1 give A=5 and B=1. A null contentId is a valid HashMap
                // key, so products without one are merged together. Item order follows the
                // HashMap, not the cart.
                for (product in productsBeanArrayList) {
                    val contentId = product.contentId
                    if (quantities.containsKey(contentId)) {
                        quantities[contentId] = product.quantity() + (quantities[contentId] ?: 0)
                        continue
                    }
                    quantities[contentId] = product.quantity()
                }
                for ((key, value) in quantities) {
                    val purchaseItem = JsonObject()
                    purchaseItem.addProperty("item_id", key)
                    purchaseItem.addProperty("quantity", value)
                    purchaseItems.add(purchaseItem)
                }
                purchaseJson.add("properties", purchaseItems)
                eventLogTracker.sendEvent(purchaseJson)

                // createdTime 은 초 단위
                val currentTime = it.createdTime?.toLongOrNull() ?: 0L
                val orderCompleteValues = HashMap<String, Any>()
                orderCompleteValues["af_ordercomplete_time"] =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(currentTime * 1000L)
                trackerService.appsFlyerTracker.logEvent("af_ordercomplete", orderCompleteValues)

                trackerService.eventTracker.track(null, "구매완료")
                // The id falls back from contentId to productId to an empty string, and the brand
                // fields fall back to empty strings, so the casts below always see Strings.
                val list = productsBeanArrayList.map { product ->
                    val productPrice = product.discount() + product.basePrice()
                    mapOf(
                        "id" to (product.contentId ?: product.productId ?: ""),
                        "price" to productPrice.toDouble(),
                        "quantity" to product.quantity(),
                        "brand_id" to (product.brand?.id ?: ""),
                        "brand_name" to (product.brand?.name ?: "")
                    )
                }
                // 주문 트래킹
                val eventTracker = EventTracker()
                val context = requireContext()
                val trackedOrderId = orderId ?: ""
                val orderAmount = it.orderAmount
                Log.d(
                    "AppBlux",
                    "\uD83D\uDD35 [order] orderId=$trackedOrderId, paidAmount=$orderNumber, orderAmount=$orderAmount, itemsCount=${list.size}"
                )
                val orderItems = ArrayList<CheckoutBatch.CartItem>()
                for (item in list) {
                    val id = (item["id"] ?: "") as String
                    val itemPrice = (item["price"] as? Number)?.toDouble() ?: 0.0
                    // A quantity that is not a Number defaults to 1, and a missing price defaults
                    // to 0.0.
                    val quantity = (item["quantity"] as? Number)?.toInt() ?: 1
                    val brandId = (item["brand_id"] ?: "") as String
                    val brandName = (item["brand_name"] ?: "") as String
                    val brandProperties = mapOf("brand_id" to brandId, "brand_name" to brandName)
                    val orderItem = CheckoutBatch.CartItem(0)
                    orderItem.itemId = id
                    orderItem.price = itemPrice
                    orderItem.quantity = quantity
                    orderItem.properties = brandProperties
                    orderItems.add(orderItem)
                }
                val orderBatch: EventBatch = PurchaseBatch()
                val orderEvent = AnalyticsEvent("order")
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackedOrderId, "orderId")
                orderEvent.properties.orderId = trackedOrderId
                // A negative orderAmount or paidAmount throws IllegalArgumentException outside any
                // try. It leaves printTracker with tracked already false, so neither the order
                // batch nor the coupon events are sent.
                if (orderAmount < minAmount) {
                    throw IllegalArgumentException("The value of orderAmount must be greater or equal to $minAmount")
                }
                orderEvent.properties.orderAmount = orderAmount
                if (orderNumber < minAmount) {
                    throw IllegalArgumentException("The value of paidAmount must be greater or equal to $minAmount")
                }
                orderEvent.properties.paidAmount = orderNumber
                orderEvent.customProperties = null
                orderEvent.setItems(orderItems)
                orderBatch.events.add(orderEvent)
                // The order event goes out as a PurchaseBatch holding exactly this one event.
                BluxSdk.sendEvents(orderBatch)

                // 사용한 쿠폰 트래킹
                useCouponMap?.forEach { (_, coupon) ->
                    if (coupon != null) {
                        val couponTracker = EventTracker()
                        val couponContext = requireContext()
                        val couponNo = coupon.couponNo ?: ""
                        val couponName = coupon.name ?: ""
                        val couponOrderId = orderId ?: ""
                        Log.d(
                            "AppBlux",
                            "\uD83D\uDD35 [couponUsed] couponNo=$couponNo, couponName=$couponName, orderId=$couponOrderId"
                        )
                        // The coupon event carries no items; its data travels only in the custom
                        // properties.
                        val couponItems = ArrayList<CheckoutBatch.CartItem>()
                        val couponProperties = mapOf(
                            "coupon_no" to couponNo,
                            "coupon_name" to couponName,
                            "order_id" to couponOrderId
                        )
                        // Each coupon is sent in its own batch instead of being added to the order
                        // batch.
                        val couponBatch: EventBatch = EventBatch()
                        val couponEvent = AnalyticsEvent("coupon_used")
                        couponEvent.customProperties = couponProperties
                        couponEvent.setItems(couponItems)
                        couponBatch.events.add(couponEvent)
                        BluxSdk.sendEvents(couponBatch)
                    }
                }
            }
        }
    }

    /** Passes each value of a live data to a handler function; the handler's result is dropped. */
    private class FunctionObserver(private val function: Function1<Any?, Any?>) : Observer<Any?> {
        /**
         * Null values are passed through to the handler as-is.
         */
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}
