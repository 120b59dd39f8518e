/*
 * Fetches the member's own profile through filteredFlow and collectLatest. On success with
 * non-null data, it saves the profile to the session's user store and then chains into
 * GetUsersAddInfoCoroutine with the same push channel. An Error result, or a success whose data is
 * null, stops the chain without any action.
 */
package app.config.ui

import androidx.lifecycle.viewModelScope
import app.main.tracking.PushChannel
import app.model.Result
import brandi.response.MyProfileData
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel

class GetUsersSelfCoroutine(
    private val viewModel: ConfigListViewModel,
    private val payload: PushChannel,
) {
    suspend fun run() {
        viewModel.filteredFlow(viewModel.userMetaSource.getUsersSelf())
            .collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        (result.data as MyProfileData?)?.data?.let { info ->
                            viewModel.session.userStore().saveUser(info)
                            // The user is saved before this starts, so later steps see the stored
                            // profile. Running it in viewModelScope keeps it alive when
                            // collectLatest receives a newer result.
                            viewModel.viewModelScope.async {
                                GetUsersAddInfoCoroutine(
                                    viewModel = viewModel,
                                    userInfo = info,
                                    payload = payload
                                ).run()
                            }
                        }
                    }
                    is Result.Error -> {

                    }
                }
            }
    }
}

/**
 * After a push setting change: reloads the member's profile and add-info for the changed channel.
 */
suspend fun ConfigListViewModel.getUsersSelfCoroutine(pushParams: PushChannel) =
    GetUsersSelfCoroutine(this, pushParams).run()
