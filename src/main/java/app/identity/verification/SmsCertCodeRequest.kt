/*
 * Checks an SMS certification number for a phone number through accountApi. A success is published
 * to smsCertResult, and errors are routed to handleError.
 */
package app.identity.verification

import app.model.Result
import app.tooltip.TooltipHelper
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationViewModel

suspend fun IdentityVerificationViewModel.getSmsCertifyPhoneNumberCertCode(phoneNumber: String, certNumber: String) {
    bindFlow(
        accountApi.certifyPhoneNumber(
            TooltipHelper.formatTemplate(
                "-",
                phoneNumber,
                ""
            ), certNumber
        )
    ).smartCollect {
        when (this) {
            is Result.Success -> smsCertResult.value = this.data
            is Result.Error -> {
                // An error with code "400" is replaced by a new Result.Error that carries a fixed
                // message saying the number is invalid, keeping code "400". Every other error
                // reaches handleError unchanged.
                val fixedResult = when (code) {
                    "400" -> Result.Error(message = "인증번호가 유효하지 않습니다.", code = "400")
                    else -> this
                }
                handleError(fixedResult, "getSmsCertifyPhoneNumberCertCode")
            }
        }
    }
}
