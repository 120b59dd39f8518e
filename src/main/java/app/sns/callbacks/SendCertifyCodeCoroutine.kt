/*
 * Verifies an SMS certification code for a phone number. The repository flow is wrapped by
 * filteredFlow and collected with collectLatest. Success data is pushed into certCodeData, and
 * errors go to handleApiError under the "getSmsCertifyPhoneNumberCertCode" tag.
 */
package app.sns.callbacks

import androidx.lifecycle.t0_2
import app.model.Result
import app.text.StringReplacer
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel

suspend fun getSmsCertifyPhoneNumberCertCode(viewModel: ProfileEditViewModel, phoneNumber: String, certifyCode: String) {
    // The phone number goes through StringReplacer.replace with "-" and an empty string before it
    // and the code are sent for verification.
    viewModel.certifyRepository.verifyCertCode(StringReplacer.replace("-", phoneNumber, ""), certifyCode)
        .let { viewModel.filteredFlow(it) }
        .collectLatest { result ->
            when (result) {
                is Result.Success ->
                    ((viewModel.certCodeData as t0_2<Any?>).k(result.data))

                is Result.Error -> {
                    // A "400" response is reported as an invalid certification code.
                    viewModel.handleApiError(
                        if (result.code == "400") {
                            // Only code "400" is replaced, with a fixed invalid-code message and
                            // no requestValue. Every other error is forwarded unchanged.
                            Result.Error(
                                code = "400",
                                errorMessage = "인증번호가 유효하지 않습니다."
                            )
                        } else {
                            result
                        },
                        "getSmsCertifyPhoneNumberCertCode"
                    )
                }
            }
        }
}
