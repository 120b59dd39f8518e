package app.sns.callbacks

import androidx.lifecycle.viewModelScope
import app.base.StringPrefs
import app.model.Result
import brandi.response.PasswordTokenData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Sets a password for a member who signs in only through SNS accounts (users/self/password, with
 * no current password), then turns off the SNS account that could not be turned off while it was
 * the only way in (users/sns/account/{id}/off). The token the password change returns replaces
 * the stored one before the second request. Success goes to events, which MakePasswordObserver
 * turns into the e-mail login; a failure goes to the common error handling under the call's name.
 */
fun SnsViewModelBase.makePassword(offAccountId: String, password: String) {
    viewModelScope.launch {
        filteredFlow(repository.requestPutUsersSelfPassword(CharArray(0), password.toCharArray())).collectLatest { result ->
            when (result) {
                is Result.Success<*> -> {
                    (result.data as PasswordTokenData?)?.data?.brandi_token?.let { token ->
                        StringPrefs.savePrefString(session.prefs, "access_token", token)
                    }
                    filteredFlow(repository.putUsersSnsAccountOff(offAccountId)).collectLatest { off ->
                        when (off) {
                            is Result.Success<*> -> events.value = off.data
                            is Result.Error -> handleError(off, "putUsersSnsAccountOff")
                            else -> Unit
                        }
                    }
                }
                is Result.Error -> handleError(result, "requestPutUsersSelfPassword")
                else -> Unit
            }
        }
    }
}
