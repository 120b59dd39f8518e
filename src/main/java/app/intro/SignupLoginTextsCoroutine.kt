package app.intro

import app.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun getSignupLoginTexts(viewModel: IntroViewModel) {
    viewModel.requestFactory.getSignupLoginTexts()
        .collectLatest {
            when (it) {
                is Result.Success -> {
                    // Texts are saved only on success, and a null meta is passed as is. Errors are
                    // ignored and the stored texts stay unchanged.
                    viewModel.repository.appPreferences.saveTexts(it.data?.meta)
                }
                is Result.Error -> {
                }
            }
        }
}
