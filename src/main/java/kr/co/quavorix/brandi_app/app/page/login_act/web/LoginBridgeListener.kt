/*
 * Callbacks that LoginBridge invokes on the main thread after parsing page events; missing payload
 * fields reach them as empty strings, never null.
 */
package kr.co.quavorix.brandi_app.app.page.login_act.web

interface LoginBridgeListener {
    fun closeWindow(value: String)
    fun toastMessage(message: String)
    fun loginComplete(accessToken: String)
    fun goToMain(value: String)
    fun socialLogin(socialType: String)
    fun loadPassUrl(url: String)
    fun trackingEvent(tracker: String, eventName: String, eventValue: String)
    fun postPassResultNo(resultNo: String)
    fun goToUserProfile()
}
