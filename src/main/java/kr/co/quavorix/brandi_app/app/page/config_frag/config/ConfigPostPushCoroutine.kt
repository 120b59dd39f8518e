/*
 * Sends the chosen push channel's value to the push setting repository and collects the resulting
 * flow. On success it refreshes the user in its own coroutine, then tracks, saves and applies the
 * marketing push setting. On error it shows a toast.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag.config

import app.model.Result
import app.base.ui.filteredFlow
import androidx.lifecycle.viewModelScope
import app.config.ui.getUsersSelfCoroutine
import app.main.tracking.AlarmType
import app.main.tracking.PushChannel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.message

/**
 * 푸시 설정 변경 API 호출.
 */
suspend fun ConfigListViewModel.postPush(pushParams: PushChannel, pushOption: AlarmType) =
    pushSettingRepository.request(pushParams.value).filteredFlow(this).handleFlowErrors().collectLatest {
        when (it) {
            is Result.Success -> {
                // This is launched in viewModelScope rather than run inline, so it is not
                // cancelled when collectLatest moves on to a newer emission.
                viewModelScope.launch {
                    getUsersSelfCoroutine(pushParams = pushParams)
                }
                // When the response carries no nested data, tracking, saving and applying are all
                // skipped without notice.
                it.data?.data?.let { data ->
                    trackPushSettingEvent(
                        deleteDialog = pushOption,
                        pushType = pushParams,
                        timeStamp = data.completedTime
                    )

                    saveMarketingSettings(pushBean = data.push)

                    applyMarketingPushSetting(deleteDialog = pushOption, pushType = pushParams, isNoti = true)
                }
            }

            is Result.Error -> sendEffect(TrackingEvent.ShowToast(message = it.message))
        }
    }
