package app.intro

import app.model.Result
import brandi.response.SignupLoginTextData
import kotlinx.coroutines.flow.collectLatest

suspend fun getSignupLoginTexts(viewModel: IntroViewModel) {
    viewModel.requestFactory.getSignupLoginTexts()
        .collectLatest {
            when (it) {
                is Result.Success<*> -> {
                    // Texts are saved only on success, and null data is passed as is. Errors are
                    // ignored and the stored texts stay unchanged.
                    viewModel.repository.appPreferences.saveTexts((it.data as SignupLoginTextData?)?.data)
                }
                is Result.Error -> {
                }
            }
        }
}
