/*
 * Small selectors are chosen by kind. Kind 0 reads the status of a SelectFilter action, kind 1
 * returns its captured target unchanged, and any other kind passes a URL string to
 * LoginWebFragment.handleUrl.
 */
package app.ui.action

import kr.co.quavorix.brandi_app.app.page.login_act.web.LoginWebFragment

// Each kind is a separate lambda sharing this class.
class SelectorFunction(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> (target as InquiryEvent.Action.SelectFilter).status
            1 -> target
            else -> LoginWebFragment.handleUrl(target as LoginWebFragment, value as String)
        }
    }
}
