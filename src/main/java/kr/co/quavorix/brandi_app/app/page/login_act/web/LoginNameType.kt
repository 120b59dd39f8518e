/*
 * Names matched against upper-cased button_name or event_name to choose a listener callback.
 */
package kr.co.quavorix.brandi_app.app.page.login_act.web

enum class LoginNameType {
    TOAST,
    SOCIAL_LOGIN,
    LOGIN_COMPLETE,
    PASS_AUTHENTICATION,
    GOTOBACK,
    GOTOMAIN,
    CLOSEWINDOW,
    PASS_APP_RESULT,
    GOTOUSERPROFILE
}
