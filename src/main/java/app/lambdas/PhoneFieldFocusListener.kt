/*
 * Checks the ID field when it loses focus. An empty field shows a warning text and a red-stroked
 * background. A filled one hides the warning and restores the plain stroke. Gaining focus changes
 * nothing.
 */
package app.lambdas

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.isVisible
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment

class PhoneFieldFocusListener(val fragment: FindUserByPhoneFragment) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    if (!hasFocus && fragment.binding.etId.text.isEmpty()) {
      val editText = fragment.binding.etId
      val errorText = fragment.binding.tvWarningId
      errorText.text = "아이디를 입력하세요"
      // beginDelayedTransition must run before the visibility change so AutoTransition animates
      // the warning and the resulting layout shift in clRoot.
      TransitionManager.beginDelayedTransition(fragment.binding.clRoot, AutoTransition())
      errorText.isVisible = true
      editText.setBackgroundResource(R.drawable.round_rectangle_stroke_ff204b)
    }
    else if (!hasFocus) {
      val editText = fragment.binding.etId
      val errorText = fragment.binding.tvWarningId
      TransitionManager.beginDelayedTransition(fragment.binding.clRoot, AutoTransition())
      errorText.isVisible = false
      editText.setBackgroundResource(R.drawable.round_rectangle_stroke_ebeef2_8)
    }
  }
}
