/*
 * Runs one of two unrelated callbacks, chosen by kind. Kind 0 treats target as a
 * FindUserByEmailFragment and the argument as nullable CertificationData. Any other kind treats
 * target as a ProductFilter and the argument as a Boolean. Because target and argument are both
 * typed Any, pairing a kind with the wrong target or argument type fails only when invoke runs,
 * with a ClassCastException.
 */
package app.lambdas

import android.graphics.Color
import androidx.core.view.isVisible
import app.filter.ProductFilter
import app.util.showFragmentSnackbar
import brandi.response.CertificationData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByEmailFragment

class EmailVerifiedHandler(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Email certification succeeded: lock the email and code inputs
            0 -> {
                val _this = target as FindUserByEmailFragment
                // p1 may be null; the safe calls then set email to null, but every input below is
                // still locked.
                val data = p1 as CertificationData?
                _this.hideProgress()
                _this.email = data?.data?.certificationId
                _this.showFragmentSnackbar("인증이 완료되었습니다.")
                _this.binding.emailInput.isEnabled = false
                _this.binding.emailInput.setTextColor(Color.parseColor("#acb3bd"))
                // Each button is marked selected and also disabled, so it keeps its selected
                // styling while ignoring further taps.
                _this.binding.sendButton.isSelected = true
                _this.binding.sendButton.isEnabled = false
                _this.binding.codeInput.setBackgroundResource(R.drawable.round_rectangle_f2f4f7_ebeef2_8)
                _this.binding.codeInput.setTextColor(Color.parseColor("#acb3bd"))
                _this.binding.codeInput.isEnabled = false
                _this.binding.verifyButton.isSelected = true
                _this.binding.verifyButton.isEnabled = false
                _this.binding.tvConfirmEmailInfo.isVisible = false
                // Kind 0 always yields Unit as the result of invoke.
                Unit
            }
            else -> {
                val _this = target as ProductFilter
                // The cast only checks the type; the Boolean itself is unused, and the result is
                // whatever selection holds right now.
                p1 as Boolean
                _this.selection.value
            }
        }
    }
}
