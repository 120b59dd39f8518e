/*
 * Holds the state and handles input for the order compose screen. It is built from the order's
 * parameters and three repositories. createInitialState seeds OrderComposeState from the price
 * info, and loadData starts the text load and the temporary order load side by side. The extension
 * functions in this package use the public repositories and composeState. onEvent checks orderer
 * input and copies it into ordererInfoState.
 */
package app.order.compose2

import androidx.lifecycle.viewModelScope
import api2.AccountApi
import api2.DeliveryApi
import api2.RequestFactory
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.data.OrderSessionStore
import app.listing.query.SearchQueryBuilder
import app.tabs.TabViewModel
import brandi.response.DeliveryBeans
import brandi.response.OrdersCouponsData
import brandi.response.TodayDeliveryData
import kotlinx.coroutines.async
import java.util.regex.Pattern
import app.base.ui.state

/**
 * The String parameters go into the temporary order request as-is. priceInfo seeds the discount
 * state, and orderSource backs todayDelivery.
 */
class OrderComposeViewModel(
    private val orderType: String,
    private val productIds: String,
    private val productQty: String,
    private val deliveryCode: String,
    private val productQtyForCoupon: String,
    private val priceInfo: OrdersCouponsData.DataBean?,
    private val simpleList: ArrayList<*>,
    private val fastPayEnterType: String,
    private val payMethod: DeliveryBeans.DataEntity.PayMethod?,
    private val orderSource: TodayDeliveryData?,
    val pointRepository: DeliveryApi,
    val textRepository: RequestFactory,
    private val orderRepository: AccountApi
) : TabViewModel() {

    override fun isMainMyPage() = true

    /**
     * The cast succeeds only while state holds the OrderComposeState built by createInitialState.
     */
    val composeState: OrderComposeState = state as OrderComposeState

    /** The same screen state, as the order sheet loaders and the screen read it. */
    val eventIds: OrderComposeState
        get() = composeState

    override fun createInitialState(): PagerScreenState {
        // Missing price info counts as zero discount for both kinds.
        val productDiscountPrice = priceInfo?.productDiscountPrice ?: 0.0
        val cartDiscountPrice = priceInfo?.cartDiscountPrice ?: 0.0
        // The larger discount is used: product 3000.0 and cart 5000.0 give 5000.0. When they are
        // equal, or both are missing (0.0), the product value is kept.
        return OrderComposeState(
            unsetState(priceInfo),
            (if (cartDiscountPrice > productDiscountPrice) cartDiscountPrice
            else productDiscountPrice).createValueState(),
            (priceInfo?.isAvailableDiscount ?: false).createValueState(),
            unsetState(),
            unsetState(),
            valueStateOf(TypePayState()),
            valueStateOf(OrdererInfoState()),
            unsetState(),
            listStateOf(listOf()),
            valueStateOf(null),
            unsetState(),
            unsetState(),
            unsetState(),
        )
    }
    /**
     * A holder that starts empty (or with the given value) for a state field whose type is not
     * nullable; readers see null until the first load.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unsetState(value: T? = null): SavedValueState<T> = valueStateOf(value) as SavedValueState<T>

    val scope = createEffectFlow()

    val orderState: OrderSessionStore = session.orderSession

    /**
     * The fast and today delivery windows the order was opened with; the order sheet offers a
     * delivery option for each window that is still open.
     */
    val todayDelivery: TodayDeliveryData?
        get() = orderSource

    override fun loadData() {
        // getTexts runs in its own coroutine and is not awaited, so it runs alongside the
        // temporary order load below.
        viewModelScope.async {
            getTexts()
        }
        if(isLoggedIn().not()) {
            composeState.maxCoupon
        }

        // All four params are always added, because productQty and deliveryCode are non-null
        // Strings and their let blocks always run.
        val body = SearchQueryBuilder().apply {
            putParam("type", orderType)
            putParam("product-id", productIds)
            productQty?.let { putParam("qty", productQty) }
            deliveryCode?.let { putParam("delivery-code", deliveryCode) }
        }

        // The builder itself is passed here, not its hashMap.
        viewModelScope.async { GetOrdersTemporaryAction(this@OrderComposeViewModel, body).invoke() }
    }
    fun onStop() {
        TODO("Not yet implemented")
    }
    override fun onEvent(viewEvent: PagerScreenEvent) {
        // Orderer names may only contain Hangul syllables and jamo, including archaic forms
        val patternName = "^[ㄱ-ㅎㅏ-ㅣ가-힣ᆞᆢㆍᆢᄀᆞᄂᆞᄃᆞᄅᆞᄆᆞᄇᆞᄉᆞᄋᆞᄌᆞᄎᆞᄏᆞᄐᆞᄑᆞᄒᆞ]*\$"
        // Events other than the four orderer inputs are ignored.
        when (viewEvent) {
            is OrdererEvent.OrdererInputEvent.OrdererNameEvent -> {
                with(viewEvent) {
                    // Pattern.matches needs the whole text to match, and the star also lets empty
                    // text match, so clearing the field is accepted. "가나" is stored, but "Hong" or
                    // a name with a space is rejected, and the field keeps its last value.
                    if (Pattern.matches(patternName, name.text)) {
                        updateState(composeState.ordererInfoState) { it.copy(ordererName = name) }
                    }
                }
            }
            is OrdererEvent.OrdererInputEvent.OrdererPhoneNumberEvent -> {
                with(viewEvent) {
                    // Phone number, email and verification number are stored with no format check.
                    updateState(composeState.ordererInfoState) { it.copy(ordererPhoneNumber = phoneNumber) }
                }
            }
            is OrdererEvent.OrdererInputEvent.OrdererEmailEvent -> {
                with(viewEvent) {
                    updateState(composeState.ordererInfoState) { it.copy(ordererEmail = email) }
                }
            }
            is OrdererEvent.OrdererInputEvent.OrdererVerificationNumberEvent -> {
                with(viewEvent) {
                    updateState(composeState.ordererInfoState) { it.copy(guestVerificationNumber = verificationNumber) }
                }
            }
            else -> {}
        }
    }

}
