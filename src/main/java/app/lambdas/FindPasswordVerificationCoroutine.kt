/*
 * Sends the password-lookup verification request with the user ID, phone number and sendByPhone
 * flag, then collects the filtered Result flow. Each success payload goes unchanged to
 * statusLiveData, and errors go to handleServerData tagged with the request name.
 */
package app.lambdas

import androidx.lifecycle.MutableLiveData
import app.model.Result

class FindPasswordVerificationCoroutine(
    private val viewModel: VerifyViewModel,
    private val userId: String,
    private val phoneNumber: String,
    private val sendByPhone: Boolean,
) {

    suspend operator fun invoke() {
        viewModel.filteredFlow(
            viewModel.repository.postUsersFindPasswordVerification(userId, phoneNumber, sendByPhone)
        ).collect {
            when (it) {
                is Result.Success -> {
                    (viewModel.statusLiveData as MutableLiveData<Any?>).value = it.data
                }
                is Result.Error -> viewModel.handleServerData(
                    it,
                    "postUsersFindPasswordVerification"
                )
            }
        }
    }
}
