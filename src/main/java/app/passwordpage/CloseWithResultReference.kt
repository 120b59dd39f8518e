/*
 * Closes a change-password screen without a result: its listener gets a bundle with isResult
 * false, then onFinish, the same steps as ActionThunk selector 0.
 */
package app.passwordpage

import androidx.core.os.bundleOf
import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordScreen

class CloseWithResultReference(val receiver: ChangePasswordScreen): Function0<Unit> {
    override fun invoke() {
        receiver.apply {
            val bundle = bundleOf(Pair("isResult", false))
            listener.apply {
                onResult(bundle)
                onFinish()
            }
        }
    }
}
