package kr.co.quavorix.brandi_app.app.page.payment_act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import app.consent2.DialogBuilder
import app.delivery.DeliveryListViewModel
import app.paymentcomplete.PaymentCompleteViewModel
import brandi.response.DeliveryBeans
import com.brandicorp.brandi3.R
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonPrimitive
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone
import org.junit.Rule
import standin.StandInRule
import standin.answerPayment
import standin.await
import standin.awaitUntil
import standin.shows
import standin.signInMember
import standin.startMainActivity

/**
 * J15: the payment screen, opened with the extras the order sheet passes, asks its web view for
 * the PG checkout request of that checkout id (the web view loads nothing under Robolectric).
 * J19: the sheet's checkout holds the stock; the payment page's stand-in answers unpaid, the page
 * shows the failure and, left, hands the checkout back for its stock to be restored; set to pay, the
 * checkout completes and lists under my orders.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aCardPaymentLoadsTheCheckoutRequest() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra("checkOutId", "c1001")
            .putExtra("paymentType", DeliveryBeans.DataEntity.PayMethod.CARD)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(
            "https://shop-api.example/v1/checkout/nicepay/request?checkout-id=c1001&settlement_code=CR",
            shadowOf(webView).lastLoadedUrl
        )
    }

    @Test
    fun anUnpaidCheckoutFailsAndGivesItsStockBack() {
        val (sheet, id) = checkout()
        val stock = { api.state.product("1001")!!.options.first().quantity }
        assertEquals(14, stock())

        val activity = pay(id)
        val page = activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager
        val failure = page.fragments.filterIsInstance<DialogBuilder>().single()
        assertEquals("The payment was not made.", failure.requireArguments().getParcelable<DialogBuilder.ConfirmDialogParams>("dataModel")!!.message)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // OrderFragment.onActivityResult hands the returned checkout id to the sheet.
        sheet.loadCheckout(shadowOf(activity).resultIntent.getStringExtra("checkoutId"))
        awaitUntil(seconds = 5) { stock() == 16 }
        assertEquals(16, stock())
    }

    @Test
    fun aPaidCheckoutCompletesAndListsUnderMyOrders() {
        api.state.paysCheckouts = true
        val (sheet, id) = checkout()
        // Paid on a machine whose zone is not Seoul's (as CI's UTC), the order is still dated when it was paid.
        val zone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone("UTC")) }
        val activity = try { pay(id) } finally { TimeZone.setDefault(zone) }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // OrderFragment.onActivityResult on RESULT_OK: the complete page opens for the checkout.
        sheet.refreshOrder()
        assertEquals(121800.0, sheet.paymentCompleteEvent.value!!.third, 0.0)
        val koin = KoinPlatform.getKoin()
        val complete = koin.get<PaymentCompleteViewModel>().apply { orderId = id; loadData() }
        val order = await { complete.checkoutLiveData.value }.data
        val orders = koin.get<DeliveryListViewModel>().apply { onLoad() }
        awaitUntil(seconds = 5) { orders.deliveryState.deliveryList.get(orders).isNotEmpty() }
        assertEquals(order.order_cd, orders.deliveryState.deliveryList.get(orders).first().code)
        assertEquals(System.currentTimeMillis() / 1000.0, orders.deliveryState.deliveryList.get(orders).first().created_time!!.toDouble(), 60.0)
    }

    /** Paid, the complete page opens with the arguments the sheet's NavigatePaymentComplete hands it, and shows the paid order. */
    @Test
    fun theCompletePageShowsThePaidOrder() {
        val (activity, id) = paidCompletePage(DeliveryBeans.DataEntity.PayMethod.CARD)
        assertTrue(shows(activity, "주문이 정상적으로\n완료되었습니다", "121,800원"))
        // A tap on the amount opens the order's breakdown.
        fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }
        (activity.window.decorView.withText("121,800원")!!.parent as View).performClick()
        assertTrue(shows(activity, "주문번호", api.state.checkouts[id]!!.order!!["code"]!!.jsonPrimitive.content, "상품금액", "Card"))
    }

    /** Paid by bank deposit, the complete page opens on the account the stand-in issued for the order (102) and names the method. */
    @Test
    fun aBankDepositsCompletePageShowsTheAccountToPayInto() {
        val (activity) = paidCompletePage(DeliveryBeans.DataEntity.PayMethod.BANK)
        assertTrue(shows(activity, "주문이 정상적으로\n예약되었습니다", "KB Kookmin 900100000102 (Stand-in Shop Co.)", "Bank transfer"))
    }

    /** A checkout paid by [method], and the complete page opened with the arguments the sheet's NavigatePaymentComplete hands it; with the checkout id. */
    private fun paidCompletePage(method: DeliveryBeans.DataEntity.PayMethod): Pair<Activity, String> {
        api.state.paysCheckouts = true
        val (sheet, id) = checkout()
        pay(id, method)
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_paymentCompleteFragment, Bundle().apply {
            putParcelable("checkOutData", sheet.checkOutData.value)
            putParcelableArrayList("productsBeanArrayList", arrayListOf())
            putBooleanArray("isPartnerSellerList", BooleanArray(0))
            putSerializable("typePay", method)
        })
        return activity to id
    }

    /** The sheet's checkout of two of product 1001, posted through the order sheet's view model. */
    private fun checkout(): Pair<OrderViewModel, String> {
        api.signInMember()
        val sheet = KoinPlatform.getKoin().get<OrderViewModel>()
        val body = OrderBody(settlement_price = "121800", products = listOf(OrderBody.ProductsEntity(id = "1001", qty = 2)))
        sheet.viewModelScope.launch { sheet.postCheckout(body, JSONObject()) }
        return sheet to await { sheet.checkOutData.value?.data?.checkout_id }
    }

    /** Opens the payment page for a checkout by [method] (card unless told), as the sheet does, and lets the stand-in answer it. */
    private fun pay(checkoutId: String, method: DeliveryBeans.DataEntity.PayMethod = DeliveryBeans.DataEntity.PayMethod.CARD): PaymentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra("checkOutId", checkoutId)
            .putExtra("paymentType", method)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        api.answerPayment(activity.findViewById(R.id.webView))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
