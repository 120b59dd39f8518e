/*
 * Observes (Result.Error, tag) pairs and acts only on the loginError and reqLogin tags. It resets
 * both login flags on the view model, then shows a retry/quit dialog whose result
 * DelayedRestartHandler handles.
 */
package app.intro

import app.consent2.DialogBuilder
import app.model.Result
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment

class LoginErrorHandler(
    private val fragment: IntroFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val event = p1 as Pair<*, *>?
        val tag = event?.second as String?
        if (tag != "loginError" && tag != "reqLogin") return

        fragment.viewModel.let {
            it.loginInProgress = false
            it.reloginPending = false
        }

        // A null event yields a null tag and returns above, so the non-null assertion holds here.
        val error = event!!.first as Result.Error
        // Code "0" gets fixed connection-check text; any other code shows the error's own message.
        val body =
            if (error.code == "0") {
                "인터넷 연결 상태를 확인하고\n다시 시도해 주세요"
            } else {
                error.getMessage()
            }

        DialogBuilder.LoginDialogEvents.show(
            fragment,
            DialogBuilder.ConfirmDialogParams(
                description = body,
                confirmText = "재시도",
                cancelText = "종료",
            ),
            DelayedRestartHandler(fragment),
        )
    }
}
