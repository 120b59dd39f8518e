/*
 * Runs one of three unrelated actions chosen by kind, casting the payload to the type that branch
 * expects. Kind 0 calls an optional callback. Kind 1 checks the find-user form of a
 * FindUserByPhoneFragment and starts the lookup. Any other kind handles an option pick. Every
 * branch returns Unit. A payload of the wrong type, or a null payload outside kind 0, throws
 * ClassCastException.
 */
package app.banner

import analytics.OrderEvents
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.TextView
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUser
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment
import message.showToast
import ui.OptionItem
import ui.textOf
import util.isAnyNull

/**
 * Action shared by several call sites; [kind] selects which one runs.
 */
class DeferredAction(val kind: Int, val payload: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val onSuccess = payload as (() -> Any?)?
            if (onSuccess != null) {
                onSuccess()
            }
            Unit
        }

        1 -> {
            val fragment = payload as FindUserByPhoneFragment
            val name = textOf(fragment.binding.editId)
            val userPhoneNumber = fragment.binding.phoneInput.getPhoneNumber()

            // Only the password flow checks the ID field. The other type goes straight to the
            // phone check.
            if (fragment.type == FindUser.Type.PASSWORD) {
                if (fragment.binding.textIdError.visibility == View.VISIBLE) {
                    fragment.showToast("일치하는 회원 정보가 없습니다")
                    return Unit
                }
                if (name.isEmpty()) {
                    val root: View = fragment.binding.editId
                    val l: TextView = fragment.binding.textIdError

                    l.setText("아이디를 입력하세요")
                    // The transition has to begin before the visibility change, so that
                    // AutoTransition animates the error text appearing.
                    TransitionManager.beginDelayedTransition(fragment.binding.layoutContent, AutoTransition())
                    l.setVisibility(View.VISIBLE)
                    root.setBackgroundResource(R.drawable.round_rectangle_stroke_ff204b)
                    fragment.showToast("일치하는 회원 정보가 없습니다")
                    return Unit
                }
            }

            // A missing or empty phone number, or a missing verification key, only shows the
            // no-match toast and sends no request.
            if (userPhoneNumber == null || userPhoneNumber.isEmpty()) {
                fragment.showToast("일치하는 회원 정보가 없습니다")
            } else {
                val verificationKey = fragment.verificationKey
                if (!verificationKey.isNullOrEmpty()) {
                    fragment.activity?.hideKeyboard()
                    fragment.showProgress()
                    // Ordinal 0 looks up by name, key and phone, and ordinal 1 by key and phone
                    // only.
                    when (fragment.type.ordinal) {
                        0 -> fragment.viewModel.findUserByName(name, verificationKey, userPhoneNumber)
                        1 -> fragment.viewModel.findUserByPhone(verificationKey, userPhoneNumber)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    fragment.showToast("일치하는 회원 정보가 없습니다")
                }
            }
            Unit
        }

        else -> {
            val item = payload as OptionItem.Model

            OrderEvents.ModifyOption.send()

            val code: String? = item.option?.code
            val onSelected = item.onSelected

            // ModifyOption is sent before this check in every case. The callback fires only when
            // the option code and the callback exist and the code differs from the current
            // selection, so picking the selected option again does nothing else.
            if (!isAnyNull(null, arrayOf<Any?>(code, onSelected))) {
                if (item.selectedCode != code) {
                    onSelected!!.invoke(item.option)
                }
            }
            Unit
        }
    }
}
