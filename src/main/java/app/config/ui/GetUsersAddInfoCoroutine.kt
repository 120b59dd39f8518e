/*
 * Loads the member's additional info and passes it, with the profile already fetched, to
 * UsersSelfMetaCoroutine. The add-info source goes through the view model's filteredFlow and is
 * read with collectLatest. Each Success or Error result starts its own UsersSelfMetaCoroutine in
 * viewModelScope. run() suspends until that flow completes.
 */
package app.config.ui

import androidx.lifecycle.viewModelScope
import app.main.tracking.PushChannel
import app.model.Result
import brandi.response.MyProfileData
import brandi.response.UsersAddInfoData
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel
import kr.co.quavorix.brandi_app.app.page.config_frag.config.UsersSelfMetaCoroutine

class GetUsersAddInfoCoroutine(
    private val viewModel: ConfigListViewModel,
    private val userInfo: MyProfileData.DataBean,
    private val payload: PushChannel,
) {

    suspend fun run() {
        viewModel.filteredFlow(viewModel.userMetaSource.usersAddInfo())
            .collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        // Started with async in viewModelScope, so this work belongs to the view
                        // model and is not cancelled when collectLatest moves on to a newer
                        // result. The data is cast to a nullable UsersAddInfoData: null passes
                        // through, and a value of another type throws ClassCastException.
                        viewModel.viewModelScope.async {
                            UsersSelfMetaCoroutine(
                                viewModel = viewModel,
                                userInfo = userInfo,
                                metaInfo = result.data as UsersAddInfoData?,
                                payload = payload
                            ).run()
                        }
                    }
                    is Result.Error -> {
                        // On error the follow-up still runs with the same profile, but with no
                        // meta info and no push channel.
                        viewModel.viewModelScope.async {
                            UsersSelfMetaCoroutine(
                                viewModel = viewModel,
                                userInfo = userInfo,
                                metaInfo = null,
                                payload = null,
                            ).run()
                        }
                    }
                }
            }
    }
}
