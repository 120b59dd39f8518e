/*
 * Observer that ignores the emitted value and switches the email-finding fragment from its loading
 * state to its email-sent state.
 */
package app.lambdas

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.lifecycle.Observer
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByEmailFragment

class EmailSentObserver(
    val fragment: FindUserByEmailFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.hideProgress()
        // Must run before the visibility change so the container animates the newly shown section
        // in.
        TransitionManager.beginDelayedTransition(fragment.binding.clContainer, AutoTransition())
        val clEmail = fragment.binding.clEmail
        clEmail.visibility = View.VISIBLE
        fragment.showFragmentSnackbar("이메일 발송되었습니다.\n이메일이 도착하지 않는다면 스팸 메일함을 확인하거나 이메일 주소를 다시 확인주세요.")
    }
}
