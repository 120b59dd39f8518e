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
                // Runs in its own coroutine on viewModelScope, so collection does not wait for it
                // and collectLatest does not cancel it when a newer value arrives.
                viewModelScope.launch {
                    getUsersSelfCoroutine(pushParams = pushParams)
                }
                // When the response or its data is null, tracking, saving and applying the setting
                // are all skipped.
                it.data?.data?.let { data ->
                    trackPushSettingEvent(
                        pushOption = pushOption,
                        pushChannel = pushParams,
                        completedTime = data.completedTime
                    )

                    saveMarketingSettings(push = data.push)

                    applyMarketingPushSetting(pushOption = pushOption, pushParams = pushParams, isApiSuccess = true)
                }
            }

            is Result.Error -> sendEffect(Effect.ShowToast(message = it.message))
        }
    }
