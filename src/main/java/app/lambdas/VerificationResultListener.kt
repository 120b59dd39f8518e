/*
 * Handles a verification result delivered as a request key and a Bundle. Only a bundle with
 * isResult true and a non-null verificationResultId goes on. Then progress is shown and, by the
 * stored find type, the view model is asked to verify a password with the trimmed ID text or to
 * verify an ID.
 */
package app.lambdas

import android.os.Bundle
import app.epoxy.EditTextUtil
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByNameFragment
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserInfo

internal class VerificationResultListener(
    private val fragment: FindUserByNameFragment
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        with(fragment) {
            val verificationRequestKey = p1 as String
            val resultBundle = p2 as Bundle

            // A bundle without isResult counts as false, so the result is ignored.
            if (resultBundle.getBoolean("isResult", false)) {
                val verificationId = resultBundle.getString("verificationResultId")

                if (verificationId != null) {
                    // Fails early when the find type has not been set yet
                    fragment.findUserInfoType
                    showProgress()

                    val findType = fragment.findUserInfoType.type

                    when (findType) {
                        FindUserInfo.FindType.PASSWORD -> {
                            val email = EditTextUtil.getTrimmedText(
                                editText = binding.d
                            )

                            // findType carries binding.e's selection, the toggle flipped by
                            // FragmentDispatchFunction kind 0.
                            viewModel.postUsersFindPasswordVerification(
                                verificationId = verificationId,
                                id = email,
                                findType = binding.e.isSelected
                            )
                        }
                        // ID verification needs only the verification ID; the typed ID text is not
                        // sent.
                        FindUserInfo.FindType.ID -> {
                            viewModel.postUsersFindIdVerification(
                                verificationId = verificationId
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
