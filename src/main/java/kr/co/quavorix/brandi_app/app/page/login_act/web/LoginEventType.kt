/*
 * Upper-case event types that LoginBridge compares against the incoming type string.
 */
package kr.co.quavorix.brandi_app.app.page.login_act.web

enum class LoginEventType {
    CLICK_EVENT,
    DEFAULT_EVENT,
    TRACKING_EVENT,
    TOASTMESSAGE
}
