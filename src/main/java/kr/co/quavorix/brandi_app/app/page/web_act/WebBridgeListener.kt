/*
 * Handles calls from the NATIVE_BRIDGE page bridge for WebFragment and acts on that fragment's
 * activity, WebView and tracker service. Login-related callbacks are left empty.
 */
package kr.co.quavorix.brandi_app.app.page.web_act

import app.databinding.WebAppBarBinding
import util.toMap
import app.util.showFragmentSnackbar
import logging.AppLogger as Logger
import fastpay.LoadUrlRunnable
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.login_act.web.LoginBridgeListener
import org.json.JSONObject

class WebBridgeListener(private val fragment: WebFragment) : LoginBridgeListener {

    override fun goToMain(value: String) {
        fragment.activity?.finish()
    }

    /**
     * Only the exact string "true" does anything. The WebView steps back through its history first
     * and finishes the activity only when there is no page to go back to.
     */
    override fun closeWindow(value: String) {
        if (value == "true") {
            val binding = fragment.binding as WebAppBarBinding
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                fragment.activity?.finish()
            }
        }
    }

    override fun toastMessage(message: String) {
        fragment.showFragmentSnackbar(message)
    }

    override fun socialLogin(socialType: String) {

    }

    override fun loginComplete(accessToken: String) {

    }

    override fun goToUserProfile() {

    }

    /**
     * The load is queued on the WebView's message queue through post rather than run on the
     * calling thread.
     */
    override fun loadPassUrl(url: String) {
        val binding = fragment.binding as WebAppBarBinding
        var runnable: Runnable = LoadUrlRunnable(fragment, url)
        binding.webView.post(runnable)
    }

    override fun postPassResultNo(resultNo: String) {

    }

    /**
     * Only the "appsflyer" branch forwards an event. It parses eventValue as JSON and logs it
     * under eventName. Tracker names not listed fall through with no effect. A JSON parse error in
     * any branch is caught and logged, so it does not propagate back into the bridge call.
     */
    override fun trackingEvent(tracker: String, eventName: String, eventValue: String) {
        val app = RootApplication.instance
        try {
            when(tracker){
                "amplitude" -> {
                    JSONObject(eventValue)
                }
                "braze" -> {
                    fragment.trackerService.analytics
                }
                "appsflyer" -> {
                    val jsonObject = JSONObject(eventValue)
                    fragment.trackerService.appsFlyerTracker.logEvent(eventName, jsonObject.toMap().toMutableMap())
                }
            }
        } catch (e:Exception){
            Logger.error(e, "web bridge trackingEvent parser Error")
        }
    }
}
