/*
 * Turns one payment web event and its JSON result into a page load or an activity result for the
 * PaymentFragment. The JSON is parsed before the event name is checked, and unknown names only
 * log.
 */
package payment

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import fastpay.FastPayResult
import kr.co.quavorix.brandi_app.app.page.payment_act.PaymentFragment
import logging.AppLogger

class PaymentResultHandler(
    private val resultJson: String,
    private val eventName: String,
    private val fragment: PaymentFragment
) : Runnable {
    override fun run() {
        AppLogger.log("eventJavaScriptHandler $resultJson")
        val result = Gson().fromJson(resultJson, FastPayResult::class.java)

        if (eventName == "complete") {
            AppLogger.log("eventJavaScriptHandler ${result.getQueryParams()}")
            val query = result.getQueryParams()
            // Without query params nothing happens: the result code stays unset and the activity
            // stays open. With them, RESULT_OK is set before loading, and the activity is not
            // finished here.
            if (query != null && query.isNotEmpty()) {
                val getDataUrl = fragment.postUrl + query
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.loadUrlWithAuth(getDataUrl)
            }
        } else if (eventName == "cancel") {
            AppLogger.log("eventJavaScriptHandler ${result.getErrorMessage()}")
            val activity = fragment.activity
            // Both cancel and error hand back the checkout id and ask the caller to scroll to the
            // payment type. Only error adds a toast message, and only when the message is
            // non-null.
            activity?.setResult(Activity.RESULT_CANCELED, Intent().apply {
                putExtra("checkoutId", fragment.checkOutId)
                putExtra("isScrollToPaymentType", true)
            })
            activity?.finish()
        } else if (eventName == "error") {
            AppLogger.log("eventJavaScriptHandler ${result.getErrorMessage()}")
            val activity = fragment.activity
            activity?.run {
                setResult(Activity.RESULT_CANCELED, Intent().apply {
                    result.getErrorMessage()
                        ?.let { putExtra("activity_result_toast_message", it) }
                    putExtra("checkoutId", fragment.checkOutId)
                    putExtra("isScrollToPaymentType", true)
                })
                finish()
            }
        }


    }

}
