package market.repository

import api2.DeliveryApi
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import flow.RequestFlow
import java.io.File
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody
import model.CartResponse.CartData.CartGroup.CartProduct
import model.CartResponse.CartData.CartGroup.CartSimpleProduct
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import session.AuthSessionHolder
import app.text2.TextHelper.addValueToMapList

/**
 * Every method builds its request body or query map as soon as it is called and returns a
 * RequestFlow whose call object only runs when invoke receives an emitter. Caller maps and bodies
 * are therefore mutated here, before the request is sent.
 */
class OrderRepositoryImpl(
    private val authSession: AuthSessionHolder,
    private val requestFactory: api.UserService,
    private val productRepository: api.DeliveryApi,
    private val memberRepository: api.HomeCartApi,
    private val deliveryRepository: api.HomeApi,
    private val couponRepository: api.ShopApi,
    private val reviewRepository: api.ReviewApi
) : DeliveryApi {
    /**
     * Exactly one order item with quantity 1 is wrapped into the cancel product request.
     */
    override fun postReview(orderNo: String, orderItem: String, reasonId: String): RequestFlow<*> =
        RequestFlow { emitter ->
            RefundEstimateCall(
                deliveryRepository = deliveryRepository,
                reasonId = reasonId,
                cancelProductRequestBody = OrderCancelProductRequest(
                    orderNo, listOf(
                        OrderCancelProductRequest.OrderItemRequest(
                            orderItem,
                            1
                        )
                    )
                )
            ).invoke(emitter)
        }

    override fun fetchOrderStatus(orderNo: String, confirmToken: String): RequestFlow<*> =
        RequestFlow { emitter ->
            PostOrderDetailConfirmCoroutine(
                repository = deliveryRepository,
                orderNo = orderNo,
                confirmToken = confirmToken
            ).invoke(emitter)
        }

    override fun fetchPointSummary(map: HashMap<String, String>?): RequestFlow<*> {
        // A null map is passed through as null with nothing added. A non-null map is changed in
        // place and keeps the added keys.
        map?.apply {
            addValueToMapList("embed", "user-point,extinction-point", this)
            addValueToMapList("version", "2303", this)
        }
        return RequestFlow { emitter ->
            OrderPointSafeCall(
                memberRepository = memberRepository,
                queryMap = map
            ).invoke(emitter)
        }
    }

    override fun createDeliveryAddresses(table: GuestDeliveryAddressesDataTable): RequestFlow<*> {
        // The server takes an array of addresses, so the single address from the table is wrapped
        // as its only element.
        val deleteAddressBody = JsonObject().apply {
            add(
                "delivery_addresses",
                JsonArray().apply {
                    add(
                        JsonObject().apply {
                            addProperty("is_default", table.isDefault)
                            addProperty("name", table.name)
                            addProperty("telephone", table.telephone)
                            addProperty("zipcode", table.zipcode)
                            addProperty("address1", table.address1)
                            addProperty("address2", table.address2)
                            addProperty("legalcode", table.legalcode)
                        }
                    )
                }
            )
        }
        return RequestFlow { emitter ->
            PostDeliveryAddressesCall(
                repository = memberRepository,
                deleteAddressBody = deleteAddressBody
            ).invoke(emitter)
        }
    }

    override fun updateDeliveryMemo(
        addressId: String,
        deliveryRequestId: String,
        deliveryMemo: String
    ): RequestFlow<*> {
        val requestInfoBody = JsonObject().apply {
            addProperty("delivery_request_id", deliveryRequestId)
            addProperty("delivery_memo", deliveryMemo)
        }
        return RequestFlow { emitter ->
            PostDeliveryAddressesIdRequestInfo(
                repository = memberRepository,
                addressId = addressId,
                requestInfoBody = requestInfoBody
            ).invoke(emitter)
        }
    }

    override fun fetchOrderDetail(productCode: String): RequestFlow<*> =
        RequestFlow { emitter ->
            RestockNoticeLambda(
                repository = memberRepository,
                orderId = productCode
            ).invoke(emitter)
        }

    override fun fetchDeliveryStatus(): RequestFlow<*> =
        RequestFlow { emitter ->
            OrderCompleteAdFunction(
                repository = memberRepository
            ).invoke(emitter)
        }

    override fun updateLobbyAccess(
        lobbyId: String,
        accessMethodId: String,
        notificationOptionId: String,
        memo: String?
    ): RequestFlow<*> {
        val infoBody = JsonObject().apply {
            addProperty("lobby_access_method_id", accessMethodId)
            addProperty("notification_option_id", notificationOptionId)
            // A null memo leaves the lobby_access_memo key out of the body instead of sending it
            // as null.
            memo?.let {
                addProperty("lobby_access_memo", memo)
            }
        }
        return RequestFlow { emitter ->
            PostAddressAdditionalInfoContinuation(
                repository = memberRepository,
                addressId = lobbyId,
                infoBody = infoBody
            ).invoke(emitter)
        }
    }

    override fun requestOrderLookup(
        orderNo: String,
        telephone: String,
        code: String,
        name: String
    ): RequestFlow<*> {
        val verificationBody = JsonObject().apply {
            addProperty("code", code)
            addProperty("telephone", telephone)
            addProperty("name", name)
        }
        return RequestFlow { emitter ->
            PostOrdersVerificationContinuation(
                repository = memberRepository,
                orderNo = orderNo,
                verificationBody = verificationBody
            ).invoke(emitter)
        }
    }

    override fun cancelOrder(
        orderId: String,
        orderDetailId: String,
        bankId: String?,
        accountNumber: String?,
        accounter: String?,
        cancelReasonCn: String,
        cancelReasonNo: String,
        agreed: Boolean
    ): RequestFlow<*> {
        val cancelBody = JsonObject().apply {
            addProperty("cancel_reason_cn", cancelReasonCn)
            addProperty("cancel_reason_no", cancelReasonNo)
            // The bank block exists only when bankId is non-null. Its account number and holder
            // are copied in as given and may be null.
            bankId?.let {
                add(
                    "bank", JsonObject().apply {
                        addProperty("id", it)
                        addProperty("account_number", accountNumber)
                        addProperty("accounter", accounter)
                    }
                )
            }
            // When agreed is false the agreement block is left out, so privacy_collect is only
            // ever sent as true.
            if (agreed) {
                add("agreement", JsonObject().apply {
                    addProperty("privacy_collect", true)
                })
            }
        }
        // A new map is built on every call, so repeated calls never see values left by an earlier
        // one.
        val queryMap = HashMap<String, String>().apply {
            addValueToMapList("response-type", "default", this)
            addValueToMapList("version", "2207", this)
        }
        return RequestFlow { emitter ->
            CancelOrderDetailCoroutine(
                repository = memberRepository,
                orderId = orderId,
                orderDetailId = orderDetailId,
                cancelBody = cancelBody,
                queryMap = queryMap
            ).invoke(emitter)
        }
    }

    override fun fetchDeviceConfig(): RequestFlow<*> {
        val queryMap = hashMapOf<String, String>().apply {
            // This uses put directly instead of addValueToMapList.
            put("device-type", "android")
        }
        return RequestFlow { emitter ->
            CouponsCountFlow<Any>(
                repository = deliveryRepository,
                queryMap = queryMap
            ).invoke(emitter)
        }
    }

    override fun fetchBrandInfo(checkoutId: String): RequestFlow<*> =
        RequestFlow { emitter ->
            InventoryRestoreFunction<Any>(
                repository = couponRepository,
                checkoutId = checkoutId
            ).invoke(emitter)
        }

    override fun addCartItems(list: CartBodyList): RequestFlow<*> {
        // The JSON is read from the list when this method runs, so later changes to the list do
        // not reach this request.
        val addCartRequestBody = list.jsonObject
        return RequestFlow { emitter ->
            PostCartsCall(
                repository = requestFactory,
                addCartRequestBody = addCartRequestBody
            ).invoke(emitter)
        }
    }

    override fun fetchRelatedItems(refundType: String): RequestFlow<*> =
        RequestFlow { emitter ->
            RefundReasonListRequest(
                repository = deliveryRepository,
                refundType = refundType
            ).invoke(emitter)
        }

    override fun submitOrder(body: OrderBody): RequestFlow<*> {
        // This sets the device type on the caller's OrderBody in place before the checkout request
        // is built.
        body.setDevice_type("G")
        return RequestFlow { emitter ->
            PostCheckoutSuspend(
                productRepository = productRepository,
                checkoutBody = body
            ).invoke(emitter)
        }
    }

    override fun changeCartItemQuantity(
        cartProduct: CartProduct,
        quantity: Int
    ): RequestFlow<*> =
        RequestFlow { emitter ->
            PutCartCountCoroutine(
                repository = productRepository,
                cartProduct = cartProduct,
                count = quantity
            ).invoke(emitter)
        }

    override fun fetchDiscountItems(): RequestFlow<*> {
        val queryMap = HashMap<String, String>().apply {
            addValueToMapList("is_discount", "true", this)
        }
        return RequestFlow { emitter ->
            GetPaymentMethodsCoroutine(
                repository = productRepository,
                queryMap = queryMap
            ).invoke(emitter)
        }
    }

    override fun submitReturnRequest(
        orderId: String,
        detailId: String,
        reasonId: String,
        reasonText: String,
        bankId: String?,
        accountNumber: String?,
        accounter: String?,
        agreed: Boolean?,
        list: ArrayList<File>,
        paymentMethod: String
    ): RequestFlow<*> {
        val jsonObject = JsonObject()
        val reasonObject = JsonObject().apply {
            addProperty("id", reasonId)
            addProperty("text", reasonText)
        }
        jsonObject.add("reason", reasonObject)
        // The bank block is added only when bankId is non-null. Account number and holder are
        // written into it even when they are null.
        bankId?.let {
            val bankObject = JsonObject().apply {
                addProperty("id", it)
                addProperty("account_number", accountNumber)
                addProperty("accounter", accounter)
            }
            jsonObject.add("bank", bankObject)
        }
        agreed?.let {
            val agreementObject = JsonObject().apply {
                addProperty("privacy_collect", true)
            }
            jsonObject.add("agreement", agreementObject)
        }
        // An empty payment method leaves the key out entirely instead of sending an empty string.
        if (paymentMethod.isNotEmpty()) {
            jsonObject.addProperty("payment_method", paymentMethod)
        }

        // The reason, bank, agreement and payment fields are serialized into one JSON string and
        // sent as a single form part next to the image parts.
        val bodyStr = jsonObject.toString()

        val body = RequestBody.create(MultipartBody.FORM, bodyStr)
        // Each image is read fully into memory and sent as a form part
        val imageBodyList = arrayListOf<MultipartBody.Part>().apply {
            // The files are read when this method runs, not when the flow runs. An unreadable file
            // throws from submitReturnRequest itself rather than reaching the emitter. An empty
            // list produces no image parts.
            list.forEach { image ->
                add(
                    MultipartBody.Part.createFormData(
                        "images",
                        image.name,
                        image.readBytes().toRequestBody("image/*".toMediaTypeOrNull())
                    )
                )
            }
        }
        return RequestFlow { emitter ->
            RefundOrdersDetailContinuation(
                repository = reviewRepository,
                orderMasterId = orderId,
                orderDetailId = detailId,
                prevData = body,
                imageList = imageBodyList
            ).invoke(emitter)
        }
    }

    override fun createOrder(map: HashMap<String, String>?): RequestFlow<*> {
        // This adds to the caller's map in place, so the caller sees these keys after the call.
        addValueToMapList("device-type", "android", map)
        addValueToMapList("version", "2505", map)
        // Guests always request the "order-new" type
        if (authSession.filterDataSource.isGuest() && map != null) {
            // For guests any type the caller passed is dropped and replaced. This happens only
            // when the map is non-null.
            map.remove("type")
            map.put("type", "order-new")
        }
        return RequestFlow { emitter ->
            GetOrdersTemporaryContinuation(
                productRepository = productRepository,
                queryMap = map
            ).invoke(emitter)
        }
    }

    override fun fetchUserProfile(orderId: String, orderDetailId: String): RequestFlow<*> =
        RequestFlow { emitter ->
            OrderDetailCancelFlow<Any>(
                repository = couponRepository,
                orderId = orderId,
                orderDetailId = orderDetailId
            ).invoke(emitter)
        }

    override fun fetchCartSummary(): RequestFlow< *> =
        RequestFlow { emitter ->
            GetPointContinuation(
                repository = requestFactory
            ).invoke(emitter)

        }

    override fun loadGuestDeliveryAddress(table: GuestDeliveryAddressesDataTable): RequestFlow<*> = RequestFlow { emitter ->
        DeleteDeliveryAddressesContinuation(
            repository = memberRepository,
            table = table
        ).invoke(emitter)
    }

    override fun updateGuestDeliveryAddress(
        table: GuestDeliveryAddressesDataTable,
        isInternationalShipping: Boolean
    ): RequestFlow<*> {
        // Unlike the create body, this is a single address object rather than an array. It also
        // carries the international shipping flag.
        val addressBody = JsonObject().apply {
            addProperty("is_default", table.isDefault)
            addProperty("name", table.name)
            addProperty("telephone", table.telephone)
            addProperty("zipcode", table.zipcode)
            addProperty("address1", table.address1)
            addProperty("address2", table.address2)
            addProperty("legalcode", table.legalcode)
            addProperty("is_international_shipping", isInternationalShipping)
        }
        return RequestFlow { emitter ->
            PutDeliveryAddressesCall(
                repository = memberRepository,
                table = table,
                addressBody = addressBody
            ).invoke(emitter)
        }
    }

    override fun fetchCouponList(orderId: String): RequestFlow<*> =
        RequestFlow { emitter ->
            CheckoutCompleteContinuation<Any>(
                productRepository = productRepository,
                orderNo = orderId
            ).invoke(emitter)
        }

    override fun applyCouponCode(code: String): RequestFlow<*> {
        val requestBody = JsonObject().apply {
            addProperty("code", code)
        }
        return RequestFlow { emitter ->
            PostCouponsPointContinuation(
                memberRepository = memberRepository,
                requestBody = requestBody
            ).invoke(emitter)
        }
    }

    override fun fetchProductOptions(productId: String): RequestFlow<*> =
        RequestFlow {emitter ->
            DeleteProductsNoticeRestockSuspend(
                productRepository = productRepository,
                productId = productId
            ).invoke(emitter)
        }

    override fun fetchInternationalShippingInfo(isInternational: Boolean): RequestFlow<*> {
        val queryMap = HashMap<String, String>().apply {
            // The flag is sent as the literal text "true" or "false".
            addValueToMapList("is-international-shipping", if (isInternational) "true" else "false", this)
            addValueToMapList("version", "207", this)
        }
        return RequestFlow { emitter ->
            DeliveryAddressLambda(
                repository = requestFactory,
                queryMap = queryMap
            ).invoke(emitter)
        }
    }

    override fun fetchMaxDiscountCoupon(
        searchType: String,
        productId: String,
        qty: String?,
        deliveryCode: String?
    ): RequestFlow<*> {
        val queryMap = HashMap<String, String>().apply {
            addValueToMapList("device-type", "android", this)
            addValueToMapList("type", "max-discount-coupon", this)
            addValueToMapList("search-type", searchType, this)
            addValueToMapList("product-id", productId, this)
            // Quantity and delivery code are optional, and a null value adds no query key.
            qty?.let {
                addValueToMapList("qty", qty, this)
            }
            deliveryCode?.let {
                addValueToMapList("delivery-code", deliveryCode, this)
            }
        }
        return RequestFlow { emitter ->
            OrdersCouponsContinuation(
                requestFactory = requestFactory,
                queryMap = queryMap
            ).invoke(emitter)
        }
    }

    override fun fetchMyPageSummary(detailId: String, orderId: String): RequestFlow<*> {
        val map = HashMap<String, String>().apply {
            addValueToMapList("response-type", "default", this)
            addValueToMapList("version", "2305", this)
        }
        return RequestFlow { emitter ->
            OrderDetailContinuation(
                repository = deliveryRepository,
                orderId = orderId,
                orderDetailId = detailId,
                map = map
            ).invoke(emitter)
        }
    }

    override fun fetchProductSearch(orderDetailId: String, orderId: String): RequestFlow<*> {
        val queryMap = hashMapOf<String, String>().apply {
            addValueToMapList("response-type", "default", this)
        }
        return RequestFlow { emitter ->
            OrderDetailCancelCall(
                retrofit = deliveryRepository,
                orderDetailId = orderDetailId,
                orderId = orderId,
                queryMap = queryMap
            ).invoke(emitter)
        }
    }

    override fun fetchDiscountProducts(productId: String): RequestFlow<*> = RequestFlow { emitter ->
        PostOrderDetailConfirmLambda<Any>(
            requestFlow = requestFactory,
            productId = productId
        ).invoke(emitter)
    }

    override fun fetchWishList(): RequestFlow<*> = RequestFlow {emitter ->
        MainTodayInfoContinuation(
            requestFactory = requestFactory
        ).invoke(emitter)
    }

    override fun fetchCart(): RequestFlow<*> = RequestFlow {emitter ->
        OrderStateCountSuspend(
            requestFactory = requestFactory
        ).invoke(emitter)
    }

    override fun fetchHomeBanners() : RequestFlow<*> = RequestFlow {emitter ->
        CartCountCall(
            requestFactory = requestFactory
        ).invoke(emitter)
    }

    /**
     * The caller's map is changed in place, so reusing the same map carries these keys into later
     * calls.
     */
    override fun fetchEventList(map: HashMap<String, String>): RequestFlow<*> {
        addValueToMapList("version", "2305", map)
        addValueToMapList("device-type", "android", map)
        return RequestFlow { emitter ->
            GetCartLambda(
                requestFlow = requestFactory,
                queryMap = map
            ).invoke(emitter)
        }
    }

    override fun fetchProductList(map: HashMap<String, String>): RequestFlow<*> = RequestFlow { emitter ->
        CartAvailabilityCoroutine<Any>(
            requestFlow = requestFactory,
            listMap = map
        ).invoke(emitter)
    }

    override fun fetchProductDetailById(token: String, orderId: String): RequestFlow<*> = RequestFlow { emitter ->
        OrderCancelRequest<Any>(
            requestFlow = requestFactory,
            token = token,
            deliveryTrackingNumber = orderId
        ).invoke(emitter)
    }

    override fun searchProductsWithOptions(token: String, query: String, queryParams: HashMap<String, String>?): RequestFlow<*> {
        // A null map gets no version and is forwarded as null. Otherwise the caller's map gains
        // the version key.
        queryParams?.apply {
            addValueToMapList("version", "2305", this)
        }
        return RequestFlow { emitter ->
            OrderListFetcher(
                requestFactory = requestFactory,
                key = token,
                searchKeyword = query,
                queryMap = queryParams
            ).invoke(emitter)
        }
    }

    override fun fetchOrderHistoryPage(orderNo: String, detailId: String) : RequestFlow<*> = RequestFlow {emitter ->
        RefundDetailCall(
            repository = deliveryRepository,
            orderNo = orderNo,
            orderDetailNo = detailId
        ).invoke(emitter)
    }

    override fun fetchOrderDetailItem(orderId: String, orderDetailId: String): RequestFlow<*> = RequestFlow { emitter ->
        OrderDetailItemCall(
            repository = deliveryRepository,
            orderId = orderId,
            orderDetailId = orderDetailId
        ).invoke(emitter)
    }

    override fun fetchProductAvailability(list: List<CartSimpleProduct>, soldOut: Boolean, map: HashMap<String, String>): RequestFlow<*> {
        // Guests get the map passed through unchanged. Signed-in users get either a sold-out type
        // or a product-id list, never both. For products 11, 12 and 13 with soldOut false,
        // product-id becomes "11,12,13".
        if (!authSession.filterDataSource.isGuest()) {
            if (soldOut) {
                addValueToMapList("type", "sold-out", map)
            } else {
                // Comma-separated ids of all products in the list
                var productIds: String? = null

                // The first id seeds the string so that no leading comma is produced. Every later
                // id is appended after a comma.
                for (i in list.indices) {
                    if (productIds == null) {
                        productIds = list[i].productId
                    } else {
                        val cartSimpleProduct = list[i]

                        val productId = cartSimpleProduct.productId
                        productIds = "$productIds,$productId"
                    }
                }
                // An empty list leaves productIds null, so no product-id key is added and the
                // request goes out with only what the caller put in the map.
                if (productIds != null) {
                    addValueToMapList("product-id", productIds, map)
                }
            }
        }
        return RequestFlow { emitter ->
            DeleteCartSuspend(
                request = requestFactory,
                product = map
            ).invoke(emitter)
        }
    }

    /**
     * Returns an empty string rather than null when the current session has no access token.
     */
    fun getAccessToken(): String = authSession.filterDataSource.accessToken.orEmpty()
}
