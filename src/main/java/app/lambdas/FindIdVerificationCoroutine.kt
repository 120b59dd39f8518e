/*
 * Runs the ID-lookup verification request for inputValue and collects its filtered Result flow.
 * Each success is published to statusLiveData, and each error is passed to handleServerData under
 * a fixed tag.
 */
package app.lambdas

import androidx.lifecycle.MutableLiveData
import app.model.Result
import brandi.response.FindUserData

class FindIdVerificationCoroutine(
    private val inputValue: String?,
    private val viewModel: VerifyViewModel,
) {

    suspend operator fun invoke() {
        viewModel.filteredFlow(viewModel.repository.postUsersFindIdVerification(inputValue))
            .collect {
                when (it) {
                    is Result.Success -> {
                        (it.data as FindUserData?)?.verificationResultId = inputValue.orEmpty()
                        (viewModel.statusLiveData as MutableLiveData<Any?>).value = it.data
                    }
                    is Result.Error -> viewModel.handleServerData(
                        it,
                        "postUsersFindID_Verification"
                    )
                }
            }
    }
}
