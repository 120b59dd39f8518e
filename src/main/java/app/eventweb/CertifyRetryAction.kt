/*
 * Handles a tap in the phone certification view. While the phone input is enabled, it reports the
 * click, then either throttles or sends a certification request for a valid number. While the
 * input is disabled, it reopens the input to start again.
 */
package app.eventweb

import app.databinding.MemberInfoModifyCertifyPhoneBinding
import app.util.showContextSnackbar
import kr.co.quavorix.brandi_app.app.view.MemberInfoModifyCertifyPhoneView
import scheduler.ThreadSchedulers
import task.DelayTask

class CertifyRetryAction(
    private val binding: MemberInfoModifyCertifyPhoneBinding,
    private val certifyPhoneView: MemberInfoModifyCertifyPhoneView
) : () -> Unit {

    override fun invoke() {
        binding.run phoneView@ {
            when (phoneInput.isEnabled) {
                true -> {
                    certifyPhoneView.certifyListener?.onCertifyClick()

                    // The count is checked before it is incremented, so throttling starts once
                    // requestCount passes 5. Throttling disables confirm and schedules
                    // MemberInfoResetConsumer to run after 60000 ms on the main thread.
                    if (certifyPhoneView.requestCount > 5) {
                        confirmButton.isEnabled = false
                        confirmButton.context.showContextSnackbar("인증번호 재전송이 제한 되었어요! 1분 후 다시 시도해주세요.")
                        DelayTask.of("delay")
                            .delay(60000L, ThreadSchedulers.mainThread())
                            .subscribe(
                                MemberInfoResetConsumer(
                                    MemberInfoResetListener(binding, certifyPhoneView)
                                )
                            )
                    } else {
                        if (certifyPhoneView.isValidPhoneNumber()) {
                            certifyPhoneView.requestCount += 1
                            certifyPhoneView.certifyListener?.onRequestCertify(certifyPhoneView.getPhoneNumber())
                            // Returning here skips the error message below for a number that
                            // passed validation.
                            return
                        }
                        // An empty number shows no error; only a non-empty invalid number does.
                        if (certifyPhoneView.getPhoneNumber().isNotEmpty()) {
                            certifyPhoneView.showErrorMessage("휴대폰 번호가 올바르지 않습니다.")
                        }
                    }
                }
                false -> {
                    phoneInput.isEnabled = true
                    // Clears any previously entered code before switching back to the request
                    // state.
                    certifyPhoneView.binding.certifyNumberInput.setText("")
                    certifyPhoneView.changeState(MemberInfoModifyCertifyPhoneView.CertifyState.CERTIFY_REQUEST)
                }
            }
        }
    }
}
