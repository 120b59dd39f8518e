package standin

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import kr.co.quavorix.brandi_app.app.page.login_act.web.LoginBridge
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * Does the login page's part (Robolectric's web view runs no JavaScript): asks the stand-in for the page the web
 * view was sent to, posts [loginId] and [password] to its form's sign-in route, and hands the page's bridge what
 * the page's script hands it: the token as login_complete, else the stand-in's message as a toast.
 */
fun StandIn.signInOnLoginPage(webView: WebView, loginId: String, password: String) {
    val client = OkHttpClient()
    val page = baseUrl.toHttpUrl().resolve(shadowOf(webView).lastLoadedUrl.toHttpUrl().encodedPath)!!
    val html = client.newCall(Request.Builder().url(page).build()).execute().use { it.body!!.string() }
    val action = page.resolve(Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1])!!
    val form = FormBody.Builder().add("login_id", loginId).add("password", password).build()
    val answer = JSONObject(client.newCall(Request.Builder().url(action).post(form).build()).execute().use { it.body!!.string() })
    val bridge = shadowOf(webView).getJavascriptInterface("NATIVE_BRIDGE") as LoginBridge
    if (answer.getJSONObject("meta").getInt("code") == 200) {
        bridge.eventJavaScriptHandler("DEFAULT_EVENT", JSONObject().put("button_name", "login_complete").put("event_value", answer.getJSONObject("data").getString("access_token")).toString())
    } else {
        bridge.eventJavaScriptHandler("TOASTMESSAGE", JSONObject().put("event_name", "toast").put("event_value", answer.getJSONObject("meta").getString("message")).toString())
    }
}

/** Taps the link named [text] on the page the web view shows: hands its address to the web view's client, as a tap does. */
fun StandIn.tapLinkOnPage(webView: WebView, text: String) {
    val shown = shadowOf(webView).lastLoadedUrl.toHttpUrl()
    val html = OkHttpClient().newCall(Request.Builder().url(baseUrl.toHttpUrl().resolve(shown.encodedPath)!!).build()).execute().use { it.body!!.string() }
    val link = Uri.parse(shown.resolve(Regex("<a href=\"([^\"]+)\">${Regex.escape(text)}</a>").find(html)!!.groupValues[1]).toString())
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
        override fun getUrl() = link
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })
}

/** Does the page's part for its form [formId] (the page's script, which Robolectric's web view doesn't run): posts [fields] to the form's action and gives the answer. */
fun StandIn.submitOnPage(webView: WebView, formId: String, fields: Map<String, String>): JSONObject {
    val client = OkHttpClient()
    val page = baseUrl.toHttpUrl().resolve(shadowOf(webView).lastLoadedUrl.toHttpUrl().encodedPath)!!
    val html = client.newCall(Request.Builder().url(page).build()).execute().use { it.body!!.string() }
    val action = page.resolve(Regex("<form id=\"$formId\" action=\"([^\"]+)\"").find(html)!!.groupValues[1])!!
    val form = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
    return JSONObject(client.newCall(Request.Builder().url(action).post(form).build()).execute().use { it.body!!.string() })
}
