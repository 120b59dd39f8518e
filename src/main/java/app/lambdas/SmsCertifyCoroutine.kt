/*
 * Submits an SMS certification code for a phone number and routes the result. Success data goes to
 * the view model's event data, and errors go to its server-error handling.
 */
package app.lambdas

import app.model.Result
import androidx.lifecycle.t0_2
import kotlinx.coroutines.CoroutineScope

class SmsCertifyCoroutine(
    val viewModel: FindUserByPhoneViewModel,
    val phone: String,
    val certCode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Hyphens are stripped from the phone before sending, so "010-1234-5678" becomes
        // "01012345678"; the code is sent as given.
        bq.j_2.e(viewModel.filteredFlow(viewModel.repository.certifySmsCode(phone
            .replace("-", ""), certCode)), SmsCertifyResultCoroutine(viewModel))
    }
    class SmsCertifyResultCoroutine(private val viewModel: FindUserByPhoneViewModel) : suspend (Result) -> Unit {
        override suspend fun invoke(result: Result) {
            when (result) {
                is Result.Success -> {
                    (viewModel.eventLiveData as t0_2<Any?>).k(result.data)
                }
                is Result.Error -> {
                    // a "400" response is reported with a fixed message
                    viewModel.handleServerError(
                        if (result.code == "400") Result.Error(code = "400", message = "인증번호가 유효하지 않습니다.") else result,
                        "getSmsCertifyPhoneNumberCertCode"
                    )
                }
            }
        }
    }
}
