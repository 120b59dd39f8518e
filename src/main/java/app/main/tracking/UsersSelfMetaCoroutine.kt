/*
 * Fetches the user's own meta data and collects the stream. Each success passes the meta, even
 * when it is null, to the payback component's userStatusResend with true. Each error goes to the
 * callback screen's handleServerData under "getUsersSelfMeta".
 */
package app.main.tracking

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import app.tabs.TabViewModel
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import brandi.response.UserMetaData

internal suspend fun MainViewModel.getUsersSelfMetaCoroutine(callback: TabViewModel) {

    val flow = requestFactory.getUsersSelfMeta()
    flow.collectLatest { usersSelfMetaResult ->
        when (usersSelfMetaResult) {
            is Result.Success -> {

                val meta = (usersSelfMetaResult.data as UserMetaData?)

                paybackComponent.userStatusResend(meta, true)

            }
            is Result.Error -> {
                callback.handleServerData(usersSelfMetaResult,"getUsersSelfMeta")
            }
        }
    }
}
