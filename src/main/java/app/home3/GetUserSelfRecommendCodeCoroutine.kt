/*
 * Runs as a suspend block and does not use the scope it is given. It collects the self recommend
 * code from the view model's repository, storing each success in invitationLiveData. Each error
 * goes to handleServerData with the label getUserSelfRecommendCode.
 */
package app.home3

import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class GetUserSelfRecommendCodeCoroutine(
    private val viewModel: InvitationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            repository.getSelfRecommendCode()
                .filteredFlow()
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            invitationLiveData.value = result.data
                        }
                        is Result.Error -> {
                            handleServerData(
                                result,
                                "getUserSelfRecommendCode"
                            )
                        }
                    }
                }
        }
    }
}
