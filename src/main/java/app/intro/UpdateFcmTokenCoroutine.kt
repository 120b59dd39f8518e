/*
 * Sends the FCM token through the request factory's flow. On success it saves the token, and on
 * error it resets login state and saves an empty token. Results of any other type are ignored.
 */
package app.intro

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
class UpdateFcmTokenCoroutine(
    private val viewModel: IntroViewModel,
    private val fcmToken: String,
) {
    suspend fun run() {
        val token = viewModel.requestFactory.fcmTokenFlow(fcmToken)
        val flow = viewModel.filteredFlow(token)
        // collectLatest cancels the handling of an earlier result when a newer one arrives.
        flow.collectLatest { result ->
            when (result) {
                is Result.Success<*> -> viewModel.repository.filterDataSource.saveFcmToken(fcmToken)
                is Result.Error -> {
                    viewModel.resetLoginState()
                    viewModel.repository.filterDataSource.saveFcmToken("")
                }
            }
        }
    }
}
