/*
 * Validates the ID field when it loses focus. An empty field shows a prompt in binding.k and swaps
 * to an error stroke background. A filled field hides the prompt and restores the normal stroke.
 * Gaining focus does nothing.
 */
package app.lambdas

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByNameFragment

internal class IdFocusChangeListener(
    private val fragment: FindUserByNameFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            with(fragment) {
                if (binding.d.text.isEmpty()) {
                    binding.d.run {
                        // In this nested run, setText and visibility act on binding.k, while
                        // setBackgroundResource after it acts on binding.d.
                        binding.k.run {
                            setText("아이디를 입력하세요")
                            // The transition must begin before the visibility change so the change
                            // inside binding.c is animated.
                            TransitionManager.beginDelayedTransition(binding.c, AutoTransition())
                            visibility = View.VISIBLE
                        }
                        setBackgroundResource(R.drawable.round_rectangle_stroke_ff204b)
                    }
                } else {
                    binding.d.run {
                        binding.k.run {
                            TransitionManager.beginDelayedTransition(binding.c, AutoTransition())
                            visibility = View.GONE
                        }
                        setBackgroundResource(R.drawable.round_rectangle_stroke_ebeef2_8)
                    }
                }
            }
        }
    }
}
