/*
 * Starts a phone-based ID lookup on the view model's repository and routes each result through the
 * nested handler. Success data goes to the view model's status data, and errors go to its
 * server-error handling, tagged with the lookup's name.
 */
package app.lambdas

import app.model.Result
import androidx.lifecycle.t0_2
import kotlinx.coroutines.CoroutineScope

class FindIdByPhoneCoroutine(
    val viewModel: FindUserByPhoneViewModel,
    val name: String,
    val phoneNumber: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Hyphens are stripped first, so "010-1234-5678" is sent as "01012345678".
        bq.j_2.e(viewModel.filteredFlow(viewModel.repository.findIdByPhone(name, phoneNumber
            .replace("-", ""))), FindIdResultCoroutine(viewModel))
    }
    class FindIdResultCoroutine(private val viewModel: FindUserByPhoneViewModel) : suspend (Result) -> Unit {
        override suspend fun invoke(result: Result) {
            when (result) {
                is Result.Success -> {
                    (viewModel.statusLiveData as t0_2<Any?>).k(result.data)
                }
                is Result.Error -> {
                    viewModel.handleServerError(result, "postUsersFindIdByPhone")
                }
            }
        }
    }
}
