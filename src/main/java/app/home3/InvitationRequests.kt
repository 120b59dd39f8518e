package app.home3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.RecommendData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Loads the member's own recommend code (users/self/recommend-code) into invitationLiveData; an
 * error goes to the common error handling.
 */
fun InvitationViewModel.getUserSelfRecommendCode() {
    viewModelScope.launch {
        filteredFlow(handleFlowErrors(repository.fetchSettings())).collectLatest { result ->
            when (result) {
                is Result.Success<*> -> invitationLiveData.postValue(result.data as RecommendData?)
                is Result.Error -> handleError(result, "getUserSelfRecommendCode")
                else -> Unit
            }
        }
    }
}

/**
 * Copies the loaded recommend code to the clipboard; nothing is copied while no code is loaded.
 */
fun InvitationViewModel.copyRecommendCode(context: Context) {
    val code = invitationLiveData.value?.data?.recommendCode ?: return
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("recommend_code", code))
}

/**
 * The invitation button: loads the recommend code again (users/self/recommend-code) into
 * invitationLiveData; when it cannot be loaded, the error's message goes to eventResponse for the
 * advice area instead of the common error handling.
 */
fun InvitationViewModel.getRecommendData() {
    viewModelScope.launch {
        filteredFlow(handleFlowErrors(repository.fetchSettings())).collectLatest { result ->
            when (result) {
                is Result.Success<*> -> invitationLiveData.postValue(result.data as RecommendData?)
                is Result.Error -> eventResponse.postValue(result.errorMessage())
                else -> Unit
            }
        }
    }
}
