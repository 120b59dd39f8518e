/*
 * Routes each username-transform Result. Success signals usernameTransformed with null via k, and
 * errors go to handleServerData tagged putUsersUsernameTransform.
 */
package app.sns.callbacks

import model.Result

internal class PutUsernameTransformCollector(private val viewModel: MakePasswordViewModel) {

    suspend fun emit(value: Result) {
        when (value) {
            is Result.Success<*> -> viewModel.usernameTransformed.k(null)
            is Result.Error -> viewModel.handleServerData(value, "putUsersUsernameTransform")
        }
    }
}
