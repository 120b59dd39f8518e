/*
 * Implements DeliveryApi as a set of order, cart, delivery-address, coupon, point and refund
 * operations, and most of them return a cold Flow. A typical method first builds its inputs when
 * it is called: Gson JsonObject bodies, query maps with fixed keys such as version or device-type,
 * or multipart parts. It then returns a flow builder that creates a call object or calls a helper,
 * passing this repository and often the flow's collector. The API services and the auth session
 * are public vals, so helpers holding the repository reference can reach them. The auth session's
 * guest check changes the query maps in getOrdersTemporary and deleteCart.
 */
package market.repository

import api2.DeliveryApi
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import brandi.response.ProductPage.CartData.CartProductGroup.CartSimpleProduct
import kotlinx.coroutines.flow.emitAll
import market.repository.getCart as getCartFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import session.AuthSessionHolder
import app.text2.TextHelper.addValueToMapList

/**
 * Every method builds its request body or query map as soon as it is called and returns a
 * Flow whose call object only runs when the flow is collected. Caller maps and bodies
 * are therefore mutated here, before the request is sent.
 */
class OrderRepositoryImpl(
    val authSession: AuthSessionHolder,
    val userService: api.UserService,
    val deliveryApi: api.DeliveryApi,
    val homeCartApi: api.HomeCartApi,
    val homeApi: api.HomeApi,
    val shopApi: api.ShopApi,
    val reviewApi: api.ReviewApi
) : DeliveryApi {
    /**
     * The call object is only constructed when the flow is collected. It receives the flow
     * collector through invoke(this), so any values this flow emits come from that object.
     */
    override fun postReview(orderNo: String?, orderItem: String, reasonId: String): Flow<*> =
        flow<Any?> {
            RefundEstimateCall(
                reasonId = reasonId,
                repository = this@OrderRepositoryImpl,
                orderNo = orderNo,
                orderItem = orderItem
            ).invoke(this)
        }

    /**
     * postOrderDetailConfirm is called with the repository, order number and token, but it is not
     * given the collector. Nothing in this block emits a value directly.
     */
    override fun fetchOrderStatus(orderNo: String, confirmToken: String): Flow<*> =
        flow<Any?> {
            postOrderDetailConfirm(
                repository = this@OrderRepositoryImpl,
                orderNo = orderNo,
                token = confirmToken
            )
        }

    /**
     * Mutates the caller's map in place when it is non-null. A null map gets no embed or version
     * keys and is forwarded as null.
     */
    override fun getPoint(map: HashMap<String, String>?): Flow<*> {
        map?.apply {
            addValueToMapList("embed", "user-point,extinction-point", this)
            addValueToMapList("version", "2303", this)
        }
        return flow<Any?> {
            OrderPointSafeCall(
                repository = this@OrderRepositoryImpl,
                queryParams = map
            ).invoke(this)
        }
    }

    /**
     * The body wraps a single address object inside a one-element "delivery_addresses" array. The
     * body is built from the table when this method is called, so later changes to the table do
     * not affect it.
     */
    override fun postGuestDeliveryAddresses(table: GuestDeliveryAddressesDataTable): Flow<*> {
        val deleteAddressBody = JsonObject().apply {
            add(
                "delivery_addresses",
                JsonArray().apply {
                    add(
                        JsonObject().apply {
                            addProperty("is_default", table.is_default)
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
        return flow<Any?> {
            PostDeliveryAddressesCall(
                repository = this@OrderRepositoryImpl,
                requestBody = deleteAddressBody
            ).invoke(this)
        }
    }

    /**
     * Both fields are always sent. addressId is not part of the body and is passed separately to
     * the call object.
     */
    override fun updateDeliveryMemo(
        addressId: String,
        deliveryRequestId: String,
        deliveryMemo: String
    ): Flow<*> {
        val requestInfoBody = JsonObject().apply {
            addProperty("delivery_request_id", deliveryRequestId)
            addProperty("delivery_memo", deliveryMemo)
        }
        return flow<Any?> {
            PostDeliveryAddressesIdRequestInfo(
                repository = this@OrderRepositoryImpl,
                addressId = addressId,
                requestBody = requestInfoBody
            ).invoke(this)
        }
    }

    override fun requestRestock(productCode: String): Flow<*> =
        flow<Any?> {
            RestockNoticeLambda(
                repository = this@OrderRepositoryImpl,
                productCode = productCode
            ).invoke(this)
        }

    override fun fetchDeliveryStatus(): Flow<*> =
        flow<Any?> {
            emitAll(OrderCompleteAdFunction(
                repository = this@OrderRepositoryImpl
            ).invoke())
        }

    /**
     * lobbyId is forwarded as the call object's addressId.
     */
    override fun updateLobbyAccess(
        lobbyId: String,
        accessMethodId: String,
        notificationOptionId: String,
        memo: String?
    ): Flow<*> {
        val infoBody = JsonObject().apply {
            addProperty("lobby_access_method_id", accessMethodId)
            addProperty("notification_option_id", notificationOptionId)
            // When memo is null the "lobby_access_memo" key is left out rather than sent as JSON
            // null.
            memo?.let {
                addProperty("lobby_access_memo", memo)
            }
        }
        return flow<Any?> {
            PostAddressAdditionalInfoContinuation(
                repository = this@OrderRepositoryImpl,
                addressId = lobbyId,
                additionalInfo = infoBody
            ).invoke(this)
        }
    }

    /**
     * orderNo is passed separately from the verification body, which holds only code, telephone
     * and name.
     */
    override fun requestOrderLookup(
        orderNo: String,
        telephone: String,
        code: String,
        name: String
    ): Flow<*> {
        val verificationBody = JsonObject().apply {
            addProperty("code", code)
            addProperty("telephone", telephone)
            addProperty("name", name)
        }
        return flow<Any?> {
            PostOrdersVerificationContinuation(
                repository = this@OrderRepositoryImpl,
                orderNo = orderNo,
                requestBody = verificationBody
            ).invoke(this)
        }
    }

    /**
     * The body always carries both cancel-reason fields, and the bank and agreement objects are
     * added only when their conditions hold. The query map is created fresh here, so no caller map
     * is mutated.
     */
    override fun cancelOrder(
        orderId: String,
        orderDetailId: String,
        bankId: String?,
        accountNumber: String?,
        accounter: String?,
        cancelReasonCn: String,
        cancelReasonNo: String,
        agreed: Boolean
    ): Flow<*> {
        val cancelBody = JsonObject().apply {
            addProperty("cancel_reason_cn", cancelReasonCn)
            addProperty("cancel_reason_no", cancelReasonNo)
            // The bank object is present only when bankId is non-null. If accountNumber or
            // accounter is null, Gson's addProperty still writes the key, with a JSON null value.
            bankId?.let {
                add(
                    "bank", JsonObject().apply {
                        addProperty("id", it)
                        addProperty("account_number", accountNumber)
                        addProperty("accounter", accounter)
                    }
                )
            }
            // When agreed is false the "agreement" key is omitted entirely rather than sent with
            // privacy_collect set to false.
            if (agreed) {
                add("agreement", JsonObject().apply {
                    addProperty("privacy_collect", true)
                })
            }
        }
        val queryMap = HashMap<String, String>().apply {
            addValueToMapList("response-type", "default", this)
            addValueToMapList("version", "2207", this)
        }
        return flow<Any?> {
            CancelOrderDetailCoroutine(
                repository = this@OrderRepositoryImpl,
                orderId = orderId,
                orderDetailId = orderDetailId,
                body = cancelBody,
                queryParams = queryMap
            ).invoke(this)
        }
    }

    override fun getCouponCount(): Flow<*> {
        // The key is set with a plain put rather than addValueToMapList.
        val queryMap = hashMapOf<String, String>().apply {
            put("device-type", "android")
        }
        return flow<Any?> {
            CouponsCountFlow(
                orderRepository = this@OrderRepositoryImpl,
                queryParams = queryMap
            ).invoke(this)
        }
    }

    /**
     * invoke() here returns a Flow, and emitAll re-emits every element of that flow into this one,
     * in order.
     */
    override fun putCheckoutInventoryRestore(checkoutId: String): Flow<*> =
        flow<Any?> {
            emitAll(InventoryRestoreFunction(
                repository = this@OrderRepositoryImpl,
                checkoutId = checkoutId
            ).invoke())
        }

    override fun postCart(list: CartBodyList): Flow<*> {
        // jsonObject is read when postCart is called, not when the flow is collected. Changes made
        // to the list afterwards are not sent.
        val addCartRequestBody = list.jsonObject
        return flow<Any?> {
            postCartsCall(
                repository = this@OrderRepositoryImpl,
                cartRequest = addCartRequestBody
            )
        }
    }

    override fun fetchRelatedItems(orderDetailNo: String): Flow<*> =
        flow<Any?> {
            RefundReasonListRequest(
                repository = this@OrderRepositoryImpl,
                orderDetailNo = orderDetailNo
            ).invoke(this)
        }

    /**
     * Sets device_type on the caller's OrderBody immediately, so the caller's object is changed
     * even if the returned flow is never collected.
     */
    override fun postCheckout(body: OrderBody): Flow<*> {
        body.device_type = "G"
        return flow<Any?> {
            PostCheckoutSuspend(
                repository = this@OrderRepositoryImpl,
                body = body
            ).run(this)
        }
    }

    /**
     * Returns putCartCount's flow directly instead of wrapping it in a flow builder, so whatever
     * putCartCount does at call time happens here.
     */
    override fun updateCartCount(
        cartProduct: CartProduct,
        quantity: Int
    ): Flow<*> =
        putCartCount(
            data = cartProduct,
            count = quantity
        )

    override fun getPaymentMethods(): Flow<*> {
        val queryMap = HashMap<String, String>().apply {
            addValueToMapList("is_discount", "true", this)
        }
        return flow<Any?> {
            GetPaymentMethodsCoroutine(
                repository = this@OrderRepositoryImpl,
                param = queryMap
            ).invoke(this)
        }
    }

    /**
     * The JSON body always has a "reason" object. For example, reasonId "3", reasonText "size",
     * agreed null and paymentMethod "" produce {"reason":{"id":"3","text":"size"}} with no bank,
     * agreement or payment_method keys.
     */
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
    ): Flow<*> {
        val jsonObject = JsonObject()
        val reasonObject = JsonObject().apply {
            addProperty("id", reasonId)
            addProperty("text", reasonText)
        }
        jsonObject.add("reason", reasonObject)
        // The bank block is added only when bankId is present. Null accountNumber or accounter
        // become JSON null values inside it.
        bankId?.let {
            val bankObject = JsonObject().apply {
                addProperty("id", it)
                addProperty("account_number", accountNumber)
                addProperty("accounter", accounter)
            }
            jsonObject.add("bank", bankObject)
        }
        // agreed is nullable, and both null and false leave out the agreement object.
        if (agreed == true) {
            val agreementObject = JsonObject().apply {
                addProperty("privacy_collect", true)
            }
            jsonObject.add("agreement", agreementObject)
        }
        // An empty paymentMethod string leaves out the key instead of sending an empty value.
        if (paymentMethod.isNotEmpty()) {
            jsonObject.addProperty("payment_method", paymentMethod)
        }

        val bodyStr = jsonObject.toString()

        // The whole JSON text becomes one request body labelled with OkHttp's multipart/form-data
        // media type. The image parts are built separately and passed alongside it.
        val body = RequestBody.create(MultipartBody.FORM, bodyStr)
        // Each image is read fully into memory and sent as a form part
        val imageBodyList = arrayListOf<MultipartBody.Part>().apply {
            // The files are read when this method runs, not when the flow runs. An unreadable file
            // throws from submitReturnRequest itself rather than reaching the collector. An empty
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
        return flow<Any?> {
            refundOrdersDetail(
                repository = this@OrderRepositoryImpl,
                orderId = orderId,
                detailId = detailId,
                refundRequest = body,
                items = imageBodyList
            )
        }
    }

    /**
     * Mutates the caller's map at call time: the device-type and version values are added before
     * the flow exists.
     */
    override fun getOrdersTemporary(map: HashMap<String, String>?): Flow<*> {
        addValueToMapList("device-type", "android", map)
        addValueToMapList("version", "2505", map)
        // Guests always request the "order-new" type
        if (authSession.filterDataSource.isGuest() && map != null) {
            // This replacement only happens when the map is non-null. Whatever "type" a guest
            // caller supplied is discarded and replaced by "order-new".
            map.remove("type")
            map.put("type", "order-new")
        }
        return flow<Any?> {
            GetOrdersTemporaryContinuation(
                orderRepository = this@OrderRepositoryImpl,
                elements = map
            ).invoke(this)
        }
    }

    /**
     * The call object gets both identifiers and the collector, and no query map is built for this
     * request.
     */
    override fun fetchUserProfile(orderId: String, orderDetailId: String): Flow<*> =
        flow<Any?> {
            OrderDetailCancelFlow(
                repository = this@OrderRepositoryImpl,
                orderId = orderId,
                orderDetailId = orderDetailId
            ).invoke(this)
        }

    /**
     * The helper gets only the repository, with no query map, unlike the map-based getPoint
     * overload above.
     */
    override fun getPointNoFilter(): Flow<*> =
        flow<Any?> {
            getPoint(
                repository = this@OrderRepositoryImpl
            )

        }

    override fun loadGuestDeliveryAddress(table: GuestDeliveryAddressesDataTable): Flow<*> = flow<Any?> {
        deleteDeliveryAddresses(
            repository = this@OrderRepositoryImpl,
            table = table
        )
    }

    /**
     * The body mirrors the table's fields plus the is_international_shipping flag. The table
     * itself is also passed to the helper along with the body.
     */
    override fun updateGuestDeliveryAddress(
        table: GuestDeliveryAddressesDataTable,
        isInternationalShipping: Boolean
    ): Flow<*> {
        val addressBody = JsonObject().apply {
            addProperty("is_default", table.is_default)
            addProperty("name", table.name)
            addProperty("telephone", table.telephone)
            addProperty("zipcode", table.zipcode)
            addProperty("address1", table.address1)
            addProperty("address2", table.address2)
            addProperty("legalcode", table.legalcode)
            addProperty("is_international_shipping", isInternationalShipping)
        }
        return flow<Any?> {
            putDeliveryAddressesSuspend(
                repository = this@OrderRepositoryImpl,
                deliveryAddressTable = table,
                body = addressBody
            )
        }
    }

    /**
     * Only orderId is forwarded, and the helper is not given the collector.
     */
    override fun fetchCouponList(orderId: String): Flow<*> =
        flow<Any?> {
            checkoutComplete(
                repository = this@OrderRepositoryImpl,
                orderId = orderId
            )
        }

    /**
     * The inner call resolves to a different postCouponsPoint that takes repository and body
     * parameters. The code string is sent wrapped as {"code": code}.
     */
    override fun postCouponsPoint(code: String): Flow<*> {
        val requestBody = JsonObject().apply {
            addProperty("code", code)
        }
        return flow<Any?> {
            postCouponsPoint(
                repository = this@OrderRepositoryImpl,
                body = requestBody
            )
        }
    }

    override fun cancelRestock(productId: String): Flow<*> =
        flow<Any?> {
            DeleteProductsNoticeRestockSuspend(
                repository = this@OrderRepositoryImpl,
                productIds = productId
            )
        }

    /**
     * The Boolean is written as the literal strings "true" or "false" because the query map holds
     * only String values.
     */
    override fun fetchInternationalShippingInfo(isInternational: Boolean): Flow<*> {
        val queryMap = HashMap<String, String>().apply {
            addValueToMapList("is-international-shipping", if (isInternational) "true" else "false", this)
            addValueToMapList("version", "207", this)
        }
        return flow<Any?> {
            DeliveryAddressLambda(
                repository = this@OrderRepositoryImpl,
                queryParams = queryMap
            ).invoke(this)
        }
    }

    override fun getOrdersCoupons(
        searchType: String,
        productId: String,
        qty: String?,
        deliveryCode: String?
    ): Flow<*> {
        // qty and deliveryCode are optional. When either is null its key is absent from the query,
        // while the four other keys are always present.
        val queryMap = HashMap<String, String>().apply {
            addValueToMapList("device-type", "android", this)
            addValueToMapList("type", "max-discount-coupon", this)
            addValueToMapList("search-type", searchType, this)
            addValueToMapList("product-id", productId, this)
            qty?.let {
                addValueToMapList("qty", qty, this)
            }
            deliveryCode?.let {
                addValueToMapList("delivery-code", deliveryCode, this)
            }
        }
        return flow<Any?> {
            emitOrdersCoupons(
                repository = this@OrderRepositoryImpl,
                queryParams = queryMap
            )
        }
    }

    /**
     * orderId is passed as qParams and detailId as type to getOrdersDetail, together with the
     * fixed response-type and version keys.
     */
    override fun fetchMyPageSummary(detailId: String, orderId: String): Flow<*> {
        val map = HashMap<String, String>().apply {
            addValueToMapList("response-type", "default", this)
            addValueToMapList("version", "2305", this)
        }
        return flow<Any?> {
            getOrdersDetail(
                repository = this@OrderRepositoryImpl,
                qParams = orderId,
                type = detailId,
                paramMap = map
            )
        }
    }

    override fun fetchProductSearch(orderDetailId: String, orderId: String): Flow<*> {
        val queryMap = hashMapOf<String, String>().apply {
            addValueToMapList("response-type", "default", this)
        }
        return flow<Any?> {
            getOrdersDetailByOrderDetailIdCancel(
                repository = this@OrderRepositoryImpl,
                orderDetailId = orderDetailId,
                orderId = orderId,
                orderDetailCancelRequestJsonMap = queryMap
            )
        }
    }

    /**
     * Returns postOrderDetailConfirm's result directly without a flow builder. productId is passed
     * in as its orderId argument.
     */
    override fun fetchDiscountProducts(productId: String): Flow<*> = postOrderDetailConfirm(
        orderId = productId
    )

    override fun getTodayInfo(): Flow<*> = getMainTodayInfo()

    override fun getOrderStateCount(): Flow<*> = flow<Any?> {
        orderStateCountSuspend(
            repository = this@OrderRepositoryImpl
        )
    }

    override fun getCartCount() : Flow<*> = flow<Any?> {
        CartCountCall(
            repository = this@OrderRepositoryImpl
        ).invoke(this)
    }

    /**
     * Adds the version and device-type values to the caller's map in place. The import alias
     * getCartFlow sends the call to the top-level market.repository.getCart rather than to this
     * member of the same name.
     */
    override fun getCart(map: HashMap<String, String>): Flow<*> {
        addValueToMapList("version", "2305", map)
        addValueToMapList("device-type", "android", map)
        return getCartFlow(
            params = map
        )
    }

    /**
     * The caller's map is forwarded unchanged, with no keys added here.
     */
    override fun fetchProductList(map: HashMap<String, String>): Flow<*> = flow<Any?> {
        CartAvailabilityCoroutine(
            repository = this@OrderRepositoryImpl,
            queryParams = map
        ).invoke(this)
    }

    /**
     * The flow emits exactly one item, the value returned by fetch(), unless fetch throws. In that
     * case the exception reaches the collector.
     */
    override fun fetchProductDetailById(token: String, orderId: String): Flow<*> = flow<Any?> {
        emit(OrderCancelRequest(
            repository = this@OrderRepositoryImpl,
            token = token,
            orderId = orderId
        ).fetch())
    }

    /**
     * The version is added only when queryParams is non-null. token and query are forwarded as
     * given, including null.
     */
    override fun getOrderList(token: String?, query: String?, queryParams: HashMap<String, String>?): Flow<*> {
        queryParams?.apply {
            addValueToMapList("version", "2305", this)
        }
        return flow<Any?> {
            emit(OrderListFetcher(
                repository = this@OrderRepositoryImpl,
                token = token,
                query = query,
                queryParams = queryParams
            ).fetch())
        }
    }

    override fun fetchOrderHistoryPage(orderNo: String, detailId: String) : Flow<*> = flow<Any?> {
        refundDetailCall(
            repository = this@OrderRepositoryImpl,
            orderNo = orderNo,
            detailId = detailId
        )
    }

    override fun fetchOrderDetailItem(orderId: String, orderDetailId: String): Flow<*> = flow<Any?> {
        DeleteOrderDetailRefundContinuation(
            repository = this@OrderRepositoryImpl,
            orderId = orderId,
            detailId = orderDetailId
        ).invoke(this)
    }

    /**
     * Only signed-in users get extra keys. For guests the map is forwarded without changes,
     * whatever list or soldOut hold.
     */
    override fun deleteCart(list: List<CartSimpleProduct>, soldOut: Boolean, map: HashMap<String, String>): Flow<*> {
        if (!authSession.filterDataSource.isGuest()) {
            // With soldOut set, only type=sold-out is added and the product list is ignored.
            if (soldOut) {
                addValueToMapList("type", "sold-out", map)
            } else {
                // Comma-separated ids of all products in the list
                var productIds: String? = null

                // The ids are built up one by one. For products with ids 11, 12 and 13 the result
                // is "11,12,13"; a single product gives "11" with no comma.
                for (i in list.indices) {
                    if (productIds == null) {
                        productIds = list[i].productId
                    } else {
                        val cartSimpleProduct = list[i]

                        val productId = cartSimpleProduct.productId
                        productIds = "$productIds,$productId"
                    }
                }
                // An empty list leaves productIds null, so no "product-id" key is added.
                if (productIds != null) {
                    addValueToMapList("product-id", productIds, map)
                }
            }
        }
        return flow<Any?> {
            DeleteCartSuspend(
                repository = this@OrderRepositoryImpl,
                params = map
            ).run(this)
        }
    }

    /**
     * A missing access token becomes an empty string, so callers always get a non-null String.
     */
    fun getAccessToken(): String = authSession.filterDataSource.accessToken.orEmpty()
}
