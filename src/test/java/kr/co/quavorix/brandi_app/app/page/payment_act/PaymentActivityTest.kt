package kr.co.quavorix.brandi_app.app.page.payment_act

import android.content.Intent
import android.webkit.WebView
import brandi.response.DeliveryBeans
import com.brandicorp.brandi3.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import standin.StandInRule

/**
 * J15: the payment screen, opened with the extras the order sheet passes, asks its web view for
 * the PG checkout request of that checkout id (the web view loads nothing under Robolectric).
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
}
