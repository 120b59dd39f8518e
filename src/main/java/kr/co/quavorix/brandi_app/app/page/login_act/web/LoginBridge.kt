/*
 * Receives string events from page JavaScript and turns them into LoginBridgeListener calls on the
 * main thread. The type string picks a parser. The three UI event types decode JSON into
 * LoginCallbackData and dispatch on its button and event names. Tracking events are read field by
 * field with JSONObject. Unknown types and names are ignored.
 */
package kr.co.quavorix.brandi_app.app.page.login_act.web

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import org.json.JSONObject

class LoginBridge(val loginBridgeListener: LoginBridgeListener) {
    @JavascriptInterface
    fun eventJavaScriptHandler(type: String, value: String) {
        AppLogger.d("eventJavaScriptHandler > $type $value")
        // JavaScript interface methods run on a WebView background thread, so dispatch is launched
        // on the main dispatcher before any listener, which may touch UI, is called.
        CoroutineScope(Dispatchers.Main).launch {
            // Matching ignores case, because the type is upper-cased and compared with enum
            // constant names, so "click_event" selects the same branch as "CLICK_EVENT".
            when (type.uppercase()) {
                LoginEventType.TOASTMESSAGE.name,
                LoginEventType.CLICK_EVENT.name,
                LoginEventType.DEFAULT_EVENT.name,
                -> {
                    val callbackData = Gson().fromJson(value, LoginCallbackData::class.java)
                    // Button and event names are checked independently, so a payload carrying both
                    // can fire two listener calls. A null eventValue is passed on as an empty
                    // string.
                    callbackData.buttonName?.uppercase()?.let {
                        when (it) {
                            LoginNameType.SOCIAL_LOGIN.name ->
                                loginBridgeListener.socialLogin(callbackData.eventValue.orEmpty())
                            LoginNameType.LOGIN_COMPLETE.name ->
                                loginBridgeListener.loginComplete(callbackData.eventValue.orEmpty())
                            LoginNameType.PASS_AUTHENTICATION.name ->
                                loginBridgeListener.loadPassUrl(callbackData.eventValue.orEmpty())
                            else -> Unit
                        }
                    }

                    callbackData.eventName?.uppercase()?.let {
                        when (it) {
                            LoginNameType.TOAST.name ->
                                loginBridgeListener.toastMessage(callbackData.eventValue.orEmpty())
                            LoginNameType.GOTOMAIN.name -> loginBridgeListener.goToMain(callbackData.id.orEmpty())
                            LoginNameType.CLOSEWINDOW.name -> loginBridgeListener.closeWindow(callbackData.eventValue.orEmpty())
                            LoginNameType.PASS_APP_RESULT.name -> loginBridgeListener.postPassResultNo(callbackData.eventValue.orEmpty())
                            LoginNameType.GOTOUSERPROFILE.name -> loginBridgeListener.goToUserProfile()
                            // This branch passes the whole raw JSON string rather than a single
                            // field.
                            LoginNameType.GOTOBACK.name -> { loginBridgeListener.goToMain(value) }
                            else -> Unit
                        }
                    }
                }
                LoginEventType.TRACKING_EVENT.name -> {
                    val trackerObj = JSONObject(value)
                    if (trackerObj.has("tracker") and trackerObj.has("event_name")) {
                        val tracker = trackerObj.getString("tracker")
                        val eventName = trackerObj.getString("event_name")
                        // A missing event_value becomes an empty JSON object, so trackingEvent
                        // always receives a string. Without both tracker and event_name, nothing
                        // is sent.
                        val eventValue = if (trackerObj.has("event_value")) {
                            trackerObj.getString("event_value")
                        } else {
                            "{}"
                        }
                        loginBridgeListener.trackingEvent(tracker, eventName, eventValue)
                    }
                }
                else -> Unit
            }
        }
    }
}
