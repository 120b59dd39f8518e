/*
 * Success is ignored; failure cancels any pending job and posts a code "0" error, and loadingState
 * is left untouched.
 */
package app.intro

import app.data.BaseDao
import app.model.Result

class RequestCallback(
    private val viewModel: IntroViewModel,
) : BaseDao.ResultCallback {
    override fun onSuccess() {}

    override fun onError(message: String) {
        viewModel.pendingJob?.cancel()
        viewModel.postResult(Result.Error(code = "0", message = message))
    }
}
