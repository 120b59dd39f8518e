package handler

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import app.lambdas.findUser
import app.ui.extension.showToast
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserInfoType

/**
 * The confirm button of the find-by-phone page (kind 1, the only kind): the number must be
 * verified first, and a password search also needs the login ID; then the account is looked up.
 */
class ConfirmClickHandler(private val kind: Int, private val fragment: FindUserByPhoneFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.phoneNumber.isNullOrEmpty()) {
            fragment.showToast("휴대폰 인증이 필요합니다.")
            return
        }
        val userName = fragment.binding.etId.text.toString().trim()
        if (fragment.type == FindUserInfoType.TYPE.PASSWORD && userName.isEmpty()) {
            // The same warning the ID field shows when it loses focus empty.
            TransitionManager.beginDelayedTransition(fragment.binding.clRoot, AutoTransition())
            fragment.binding.tvWarningId.text = "아이디를 입력하세요"
            fragment.binding.tvWarningId.visibility = View.VISIBLE
            fragment.binding.etId.setBackgroundResource(R.drawable.round_rectangle_stroke_ff204b)
            return
        }
        fragment.viewModel.findUser(fragment.type, userName)
    }
}
