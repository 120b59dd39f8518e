package kr.co.quavorix.brandi_app.app.page.order_frag

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.AccountApi
import api2.DeliveryApi
import api2.RequestFactory
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base2.NavigationAction
import app.epoxy.CashReceiptData
import app.model.Result
import app.order2.InventoryRestoreCoroutine
import app.order2.TextsCoroutine
import app.order2.fetchPaymentMethods
import app.order2.fetchPoint
import app.tabs.TabViewModel
import com.brandicorp.brandi3.R
import brandi.response.CheckOutData
import brandi.response.DeliveryBeans
import brandi.response.FastPayData
import brandi.response.FastPayMethodResponse
import brandi.response.PointData
import brandi.response.ProductPage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import org.json.JSONObject
import today.TodayListValue

/**
 * Order sheet (checkout) screen. The sheet is loaded from texts -> orders/temporary, points and
 * fast pay methods load beside it, and postCheckout sends the order built by OrderPaymentTask.
 * The three APIs come from OrderViewModelDefinition in constructor order.
 */
class OrderViewModel(
    val deliveryApi: DeliveryApi,
    val requestFactory: RequestFactory,
    val accountApi: AccountApi,
) : TabViewModel() {

    // API names passed with errors, so the screen can tell which call failed.
    val getSmsCertify = "getSmsCertify"
    val getSmsCertifyPhoneNumberCertCode = "getSmsCertifyPhoneNumberCertCode"
    val getOrdersTemporary = "getOrdersTemporary"
    val getPoint = "getPoint"
    val postCheckout = "postCheckout"

    /** Arguments of the screen, copied in by OrderFragment.onCreate. */
    var orderType: String? = null
    var productIds: String? = null
    var productQty: String? = null
    var productQtyForCoupon: String? = null

    /** The names the orders/temporary query is built from (type, product-id, qty, delivery-code). */
    val type: String? get() = orderType
    val productId: String? get() = productIds
    val qty: String? get() = productQty
    var deliveryCode: String? = null

    val orderSheet = MutableLiveData<DeliveryBeans.DataEntity?>()
    val todayListLiveData = MutableLiveData<TodayListValue>()
    val shippingInfoLiveData = MutableLiveData<Any?>()
    val textsLiveData = MutableLiveData<String?>()
    val pointLiveData = MutableLiveData<PointData>()
    val paymentMethodsLiveData = MutableLiveData<FastPayMethodResponse.DataEntity?>()
    val smsCertifyLiveData = MutableLiveData<Boolean>()
    val certCodeLiveData = MutableLiveData<Any?>()
    val checkOutData = MutableLiveData<CheckOutData>()
    val errorLiveData = MutableLiveData<AgreementState>()
    val paymentFailEvent = MutableLiveData<PaymentFailCode>()
    /** A checkout the sheet cannot start, with the reason the screen explains to the user. */
    val dispatchEvent = MutableLiveData<PaymentFailReason>()
    val clearanceEvent = MutableLiveData<ClearanceCode>()
    val agreementEvent = MutableLiveData<CustomsCodeState>()

    /** Whether a request of the sheet is running (catchFlow and showLoading set it). */
    val loadingEvent: LiveData<Boolean>
        get() = loadingState

    /** A checkout posted by postCheckout; the screen opens the payment page for it. */
    val checkoutEvent: LiveData<CheckOutData>
        get() = checkOutData

    /** A personal customs code check that failed at checkout; the screen explains it. */
    val customsCodeEvent: LiveData<AgreementState>
        get() = errorLiveData

    /** An SMS certification code was sent to the orderer's phone (true); the screen says so. */
    val orderEvent: LiveData<Boolean>
        get() = smsCertifyLiveData

    /** A request to close the order sheet. */
    val closeEvent = MutableLiveData<Boolean>()

    /** The amount under which the order now falls, so only a lump-sum payment is possible. */
    val couponSheetEvent = MutableLiveData<Int>()

    /** A payment check that failed when the pay button was pressed (OrderPaymentTask posts it). */
    val paymentTypeEvent: LiveData<PaymentFailCode>
        get() = paymentFailEvent

    /** The user's registered fast pay methods, loaded beside the sheet. */
    val fastPayEvent: LiveData<FastPayMethodResponse.DataEntity?>
        get() = paymentMethodsLiveData

    /** A change of the sheet's delivery address list. */
    val addressEvent = MutableLiveData<Any?>()

    /** The section of the sheet to fill in before payment (OrderPaymentTask posts it). */
    val prePaymentEvent: LiveData<ClearanceCode>
        get() = clearanceEvent

    /** The sheet's delivery address turned out invalid; the screen asks the user to edit it. */
    val deliveryEvent = MutableLiveData<Any?>()

    /** A navigation the sheet asks the screen to push. */
    val actionEvent = MutableLiveData<NavigationAction>()

    /** The result bundle of a screen opened from the sheet ("isResult" reloads the lists). */
    val resultEvent = MutableLiveData<Bundle>()

    /**
     * The web page the customs code guide's "go to web" button leads to: the sheet opens its
     * linkUrl in a WebActivity when the guide reports isGoToWeb. Without a value nothing opens.
     */
    val storeLiveData = MutableLiveData<WebLink?>()

    /** A web page to open, by its address. */
    data class WebLink(val linkUrl: String?)

    /** The sellers' product groups of the order being paid, as OrderPaymentTask collected them. */
    val selectedProducts = ArrayList<ProductPage.CartData.CartProductGroup>()

    var agreementState: AgreementState = AgreementState.NONE

    /** The delivery address last picked for the sheet; null until one is picked. */
    var selectedAddress: GuestDeliveryAddressesDataTable? = null
    var agreementError: AgreementState? = null
    var customsCodeState: CustomsCodeState = CustomsCodeState.NONE

    /** The fast pay method picked on the sheet, and the cash receipt typed for it. */
    var selectedPaymentMethod: FastPayMethodResponse.PaymentMethodBean? = null
    var cashReceipt: CashReceiptData? = null
    /** Whether the cash receipt typed on the sheet is kept for the next order. */
    var saveCashReceipt = false
    var fastPayData: FastPayData? = null

    /** The picked fast pay method and the registered ones, as the order payment reads them. */
    val selectedFastPayMethod: FastPayMethodResponse.PaymentMethodBean?
        get() = selectedPaymentMethod
    val fastPayMethodsLiveData: LiveData<FastPayMethodResponse.DataEntity?>
        get() = paymentMethodsLiveData

    /** Whether the sheet's cash receipt row is on (the controller draws it from saveCashReceipt). */
    val cashReceiptEnabled: Boolean
        get() = saveCashReceipt

    /**
     * A finished order for the complete page: the ordered products, their partner-seller flags
     * and the paid price (NavigatePaymentComplete reads it in that order).
     */
    val paymentCompleteEvent = MutableLiveData<Triple<ArrayList<Parcelable>, ArrayList<Boolean>, Double>>()

    /**
     * The least amount the chosen pay method's PG accepts, set by whoever reports a
     * PG_MIN_AMOUNT failure; the failure message names it.
     */
    var payMethodMinAmount: Int = 0

    /** Set once the payment-complete tracking has been sent for this order. */
    var isTracked = false

    override fun onLoad() = refresh()

    /** The sheet keeps its state in the live data above, so the screen state holds nothing. */
    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /** The screen talks to this view model by calls, not by screen events. */
    override fun onEvent(event: PagerScreenEvent) {
    }

    /**
     * The payment page came back paid (OrderFragment's payment result): the complete page opens for
     * the posted checkout with the ordered products and its settlement price. No product carries a
     * partner-seller flag, so each is false.
     */
    fun refreshOrder() {
        val products = ArrayList<Parcelable>(selectedProducts.flatMap { it.products })
        paymentCompleteEvent.value = Triple(products, ArrayList(products.map { false }), checkOutData.value?.orderBody?.settlementPrice ?: 0.0)
    }

    /**
     * Loads the sheet from scratch: texts first, whose success starts the orders/temporary fetch,
     * then the user's points.
     */
    fun refresh() {
        viewModelScope.launch { TextsCoroutine(this@OrderViewModel).invoke() }
        if (isLoggedIn()) {
            viewModelScope.launch { fetchPoint(false) }
        }
    }

    /**
     * A checkout whose settlement price is 0 (all paid by points and coupons) needs no payment
     * page: the order is complete as it is, with nothing paid.
     */
    fun completeFreeOrder() {
        val products = ArrayList<Parcelable>(selectedProducts.flatMap { it.products })
        paymentCompleteEvent.value = Triple(products, ArrayList(products.map { false }), 0.0)
    }

    /**
     * Loads the delivery addresses the sheet offers into shippingInfoLiveData. The flag goes to
     * the addresses request as DeliveryChangeListViewModel passes its guest mode; the sheet passes
     * false for a member and true for a guest.
     */
    suspend fun loadShippingInfo(isGuest: Boolean) {
        deliveryApi.fetchInternationalShippingInfo(isGuest).catchFlow().filteredFlow().collectLatest {
            if (it is Result.Success<*>) {
                shippingInfoLiveData.value = it.data
            } else if (it is Result.Error) {
                handleError(it, "getShippingInfo")
            }
        }
    }

    /** A guest's delivery addresses, loaded the same way. */
    suspend fun loadGuestShippingInfo(isGuest: Boolean) = loadShippingInfo(isGuest)

    /** Reloads the registered fast pay methods, e.g. after a card was added. */
    fun refreshPaymentMethods() {
        viewModelScope.launch { fetchPaymentMethods() }
    }

    /**
     * A checkout that came back from the PG page unfinished: its reserved stock is released.
     * A null id does nothing.
     */
    fun loadCheckout(checkoutId: String?) {
        if (checkoutId == null) return
        viewModelScope.launch { InventoryRestoreCoroutine(this@OrderViewModel, checkoutId).invoke() }
    }

    /** POST checkout; the result goes to checkOutData or to the error handling. */
    suspend fun postCheckout(orderBody: OrderBody, resultJson: JSONObject) {
        PostCheckoutCoroutine(this, orderBody, resultJson).run()
    }

    /**
     * A guest has no saved address or member identity, so the orderer's phone must be certified
     * and the address is sent in full instead of by delivery_address_id.
     */
    fun needsCertification(): Boolean = !isLoggedIn()

    /**
     * The orderer section can only be checked once the sheet has loaded; until then the pay
     * button does nothing.
     */
    fun validateOrderer(): Boolean = orderSheet.value != null

    /** Re-posts the sheet so its observers redraw with the changed state. */
    fun updateOrderState() {
        orderSheet.value = orderSheet.value
    }

    fun notifyChanged() {
        updateOrderState()
    }

    /** Agreement state of the personal customs code, as reported by the sheet and by checkout. */
    /**
     * In the order the recipient item reads them: NONE and PASSED leave the field normal, the
     * typed code's own faults (IS_EMPTY, NOT_CONTAINS_P, NOT_ENOUGH_LENGTH) and the checkout's
     * verdicts on it (INVALID_CODE to NOT_EQUALS_PHONE) show messageRes as its warning.
     */
    enum class AgreementState(@StringRes val messageRes: Int = 0) {
        NONE,
        PASSED,
        IS_EMPTY(R.string.order_personal_customs_code_is_empty),
        NOT_CONTAINS_P(R.string.order_personal_customs_code_not_contains_p),
        NOT_ENOUGH_LENGTH(R.string.order_personal_customs_code_not_enough_length),
        INVALID_CODE(R.string.order_personal_customs_code_invalid),
        NOT_USING_CODE(R.string.order_personal_customs_code_not_using),
        NOT_EQUALS_NAME(R.string.order_personal_customs_must_change_address_contents),
        NOT_EQUALS_PHONE(R.string.order_personal_customs_must_change_address_contents),
        FOREIGNER_PERSONAL_INPUT,
        PERSONAL_NO_BRIDGE,
    }

    enum class CustomsCodeState {
        NONE,
        PASSED,
        IS_EMPTY,
        NOT_AGREE,
    }

    /**
     * The section of the sheet that needs the user's attention; the list scrolls to it. messageRes
     * is the message shown with it, for the codes the app has one for.
     */
    enum class ClearanceCode(@StringRes val messageRes: Int? = null) {
        ORDER_NAME,
        ORDER_PHONE,
        ORDER_PHONE_WRONG,
        ORDER_PHONE_AUTH,
        ORDER_EMAIL,
        ORDER_EMAIL_FAIL(R.string.c_invalid_email),
        RECIPIENT_INFO_FAIL,
        RECIPIENT_REQUEST,
        PAYMENT_TYPE,
        TERMS_AGREE(R.string.c_need_agree),
        PERSONAL_CLEARANCE_CODE(R.string.order_personal_customs_code_is_empty),
        /** The one-day (haru) delivery needs its delivery request before checkout. */
        HARU_REQUEST_REQUIRED,
        /** The chosen payment method cannot take this order right now. */
        PAYMENT_METHOD_ERROR,
    }

    /** What the orderer form does after an SMS certification step. */
    sealed class OrdererSmsResult {
        /** The code was accepted; the id goes with the order. */
        class Verified(val certificationId: String?) : OrdererSmsResult()

        /** A code was sent, so the countdown starts again. */
        object TimerReset : OrdererSmsResult()

        /** The typed code is wrong and is cleared. */
        object Cleared : OrdererSmsResult()
    }

    enum class PaymentFailCode {
        DISABLED_FAST_PAY,
        EMPTY_FAST_PAY,
        INVALID_CASH_RECEIPT,
        PHONE,
        PRICE_LACK,
        TOTAL_PRICE,
    }

    enum class PaymentFailReason {
        EMPTY_CASH_RECEIPT,
        INVALID_AMOUNT,
        NO_PAYMENT_METHOD,
        PG_MIN_AMOUNT,
        PHONE_MIN_AMOUNT,
        QUICK_PAY_NOT_REGISTERED,
    }

    enum class CheckOutType {
        CASH_RECEIPT,
    }
}
