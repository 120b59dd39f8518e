/*
 * Drives a coupon purchase paid with mileage through view models fetched one after another from
 * Koin. The order page's view model pays first. The completion, payment-detail and mileage view
 * models are then fetched for the order id that payment produced, and each is polled until its
 * data arrives. A collector on an unconfined dispatcher gathers the order's side effects, so the
 * list fills in the order they are sent. The second payment runs against the mileage the first one
 * left, and it must end in a cancel effect with no new order stored.
 */
package app.cart.ui

import app.base.ui.Tagged
import app.data.mapping.PaymentViewModel
import app.home.mileage.PbMileagesViewModel
import payback.PbOrderCompleteViewModel
import brandi.response.CouponShopBrandsData
import brandi.response.CouponShopOrdersDetailData
import brandi.response.CouponShopProductsDetailData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule

/**
 * J34: a member buys a gift coupon with payback mileage from the coupon shop's order page: the order's
 * completion and payment detail show and the mileage falls; once the mileage no longer covers it, the
 * payment is cancelled with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class PbOrderTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberPaysAGiftCouponWithMileageUntilItRunsOut() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val voucher = CouponShopProductsDetailData.DataBean(
            id = "g1", code = "G1", name = "Cafe latte voucher", price = 1500, imageUrl = "",
            brand = CouponShopBrandsData.DataBean("cb1", "CB1", "Cafe", ""), text = "", affiliate = "", limitDay = "",
        )
        val order = koin.get<PbOrderViewModel> { parametersOf(voucher, 1) }
        val effects = mutableListOf<Tagged>()
        // Unconfined runs the collector on the thread that emits, so each effect is in the list as
        // soon as it is sent, and the index checks below see the effects in order.
        CoroutineScope(Dispatchers.Unconfined).launch { order.sideEffect.collect { effects += it } }
        val sheet = (order.currentState() as CouponState).couponData
        // The price sheet loads asynchronously, and reading its total before it resolves would
        // give null.
        awaitUntil(seconds = 5) { sheet.resolveValue(order) != null }
        assertEquals(1500, sheet.resolveValue(order)?.total?.price)
        order.onPaymentClick()
        awaitUntil(seconds = 5) { effects.isNotEmpty() }
        assertEquals(OrderEffect.OrderComplete("9001"), effects.firstOrNull())
        assertEquals("{\"telephone\":\"010-0000-0000\"}", api.state.couponshopOrders.single()["orderer"].toString())
        val complete = koin.get<PbOrderCompleteViewModel> { parametersOf("9001") }
        awaitUntil(seconds = 5) { complete.uiState.couponShopOrdersCompleteData.get(complete) != null }
        assertEquals(1500, complete.uiState.couponShopOrdersCompleteData.get(complete)?.settlementPrice)
        val payment = koin.get<PaymentViewModel> { parametersOf("9001") }
        // The page's state is typed non-null but holds null until the detail has loaded.
        val paid = { val detail: CouponShopOrdersDetailData.DataBean? = payment.uiState.couponShopOrdersDetailData.get(payment); detail }
        awaitUntil(seconds = 5) { paid() != null }
        assertEquals("Cafe latte voucher", paid()?.orderDetails?.single()?.product?.name)
        val mileage = koin.get<PbMileagesViewModel>()
        awaitUntil(seconds = 5) { mileage.mileageState.isApiCall.get(mileage) }
        assertEquals(500, mileage.mileageState.mileage.get(mileage))

        // The second payment reuses the same view model and the same effects list, so its effect
        // is the list's second entry.
        order.onPaymentClick()
        awaitUntil(seconds = 5) { effects.size >= 2 }
        assertTrue(effects.getOrNull(1) is OrderEffect.OrderPaymentCancel)
        // Still one stored order, so the cancelled payment added none.
        assertEquals(1, api.state.couponshopOrders.size)
    }
}
