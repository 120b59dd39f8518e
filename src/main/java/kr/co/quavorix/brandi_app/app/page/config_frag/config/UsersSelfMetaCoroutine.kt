package kr.co.quavorix.brandi_app.app.page.config_frag.config

import app.model.Result
import androidx.lifecycle.viewModelScope
import app.config.ui.ConfigViewModelFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.compose.mypage.MultiModeLambda
import brandi.response.MyProfileData
import brandi.response.UsersAddInfoData
import app.main.tracking.PushChannel

fun ConfigListViewModel.getUsersSelfMeta(
    pushBean: MyProfileData.DataBean,
    usersAddInfoData: UsersAddInfoData?,
    pushType: PushChannel?,
){
    // collectLatest cancels a pending effect from an older emission when a newer one arrives.
    viewModelScope.launch {
        (userMetaSource.getUsersSelfMeta()).filteredFlow()
            .collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        sendEffect(ConfigViewModelFactory(pushBean,usersAddInfoData,result,pushType))

                    }
                    is Result.Error -> {

                        // On error the effect carries only the profile, without the add-info data
                        // or channel.
                        sendEffect(MultiModeLambda(2,pushBean))


                    }
                }
            }
    }
}

/**
 * The users/self/meta step after the add-info request: sends the member tracking event with the
 * profile, the add-info data (null when that request failed) and the changed push channel.
 */
class UsersSelfMetaCoroutine(
    private val viewModel: ConfigListViewModel,
    private val userInfo: MyProfileData.DataBean,
    private val metaInfo: UsersAddInfoData?,
    private val payload: PushChannel?,
) {
    fun run() = viewModel.getUsersSelfMeta(userInfo, metaInfo, payload)
}
