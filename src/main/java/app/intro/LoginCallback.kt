/*
 * Login-time DAO callback: success sets loadingState true, and failure cancels any pending job,
 * clears loadingState and posts an error.
 */
package app.intro

import app.data.BaseDao
import app.model.Result

class LoginCallback(
    private val viewModel: IntroViewModel,
) : BaseDao.ResultCallback {
    override fun onSuccess() {
        viewModel.loadingState.setValue(true)
    }

    override fun onError(message: String) {
        viewModel.pendingJob?.cancel()
        viewModel.loadingState.setValue(false)
        // LoginErrorHandler replaces a code "0" error's message with its own connection-check
        // text.
        viewModel.postResult(Result.Error(code = "0", message = message))
    }
}
