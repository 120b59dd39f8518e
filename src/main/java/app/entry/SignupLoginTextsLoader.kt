package app.entry

import app.model.Result
import brandi.response.SignupLoginTextData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The job EntryViewModel (Java) starts with CoroutineBuildersKt.launch(viewModelScope, null,
 * new SignupLoginTextsLoader(this, null), 3) when a login or signup entry text is not stored yet:
 * it fetches the signup and login texts and stores them as the intro screen does, only on success
 * and with the data passed as it comes. The trailing completion argument of the Java call is not
 * used.
 */
internal class SignupLoginTextsLoader(
    private val viewModel: EntryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authRepository.getSignupLoginTexts()
            .collectLatest {
                when (it) {
                    is Result.Success<*> ->
                        viewModel.session.appPreferences.saveTexts((it.data as SignupLoginTextData?)?.data)
                    else -> {
                    }
                }
            }
    }
}
