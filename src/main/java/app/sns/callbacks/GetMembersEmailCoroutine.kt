/*
 * Checks whether an email is already registered and routes the outcome. The repository's flow is
 * first wrapped by the view model's filteredFlow and then collected with collectLatest, so a newer
 * emission cancels handling of an older one. A duplicate is turned into a synthetic API error. A
 * free address is handed to membersEmailData. Repository errors are passed on with the queried
 * email attached.
 */
package app.sns.callbacks

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel
import kr.co.quavorix.design_system.domain.brandi.model.response.AuthDuplicateData

suspend fun getMembersEmail(viewModel: ProfileEditViewModel, email: String) {
    viewModel.authRepository.checkEmailDuplicate(email).let {
        viewModel.filteredFlow(it)
    }.collectLatest { result ->
        when (result) {
            is Result.Success -> {

                (result.data as AuthDuplicateData).let {
                    // The queried address is written onto the response before the duplicate check,
                    // so the data sent onward carries the email that was checked.
                    it.email = email

                    val data = it.data
                    // A successful call can still mean failure. When isDuplicate is true, the
                    // result goes to handleApiError as code "4007" with the email as requestValue
                    // instead of being stored.
                    if (data.isDuplicate) {
                        viewModel.handleApiError(
                            Result.Error(
                                code = "4007",
                                errorMessage = "이미 존재하는 이메일입니다.",
                                requestValue = email
                            ),
                            "getMembersEmail"
                        )
                    } else {
                        viewModel.membersEmailData.k(data)
                    }
                }
            }
            is Result.Error -> viewModel.handleApiError(
                Result.Error(
                    code = result.code,
                    errorMessage = result.errorMessage,
                    requestValue = email
                ),
                "getMembersEmail"
            )
        }
    }
}
