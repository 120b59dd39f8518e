/*
 * Zero-argument action whose behaviour is chosen by type. Type 0 submits an email verification
 * code from the find-user fragment, and every other type inflates a popup binding for a modal
 * host.
 */
package app.lambdas

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.popup.ModalPopupBinding
import kotlinx.coroutines.launch
import app.util.showFragmentSnackbar

class ModalPopupFunction0(val target: Fragment, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when(type) {

            // ################ kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByEmailFragment##Function0<Unit> ################
            0 -> {
                val self = target as kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByEmailFragment
                // Without a stored email no request is sent; the user is only asked to finish
                // email verification first.
                if (self.email == null) {
                    showFragmentSnackbar(self, "이메일 인증을 완료해주세요.")
                } else {
                    val authenticationCode = self.binding.etConfirm.text.toString().trim()
                    self.showProgress()
                    val viewModel = self.viewModel
                    // The coroutine runs in the view model's scope, so it is cancelled with the
                    // view model rather than with the fragment's view.
                    viewModel.viewModelScope.launch(block = FindUserByEmailCoroutine(viewModel, self.email!!, authenticationCode))
                }
                Unit
            }

            // ################ app.modal.ModalHost##Function0<ModalPopupBinding> ################
            else -> {
                val self = target as app.modal.ModalHost
                ModalPopupBinding.inflate(LayoutInflater.from(self.context))
            }
        }
}
