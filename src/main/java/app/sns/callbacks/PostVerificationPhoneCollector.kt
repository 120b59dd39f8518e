/*
 * Routes each phone-verification Result to the view model. Success data is passed to
 * resultLiveData via k, and errors go to handleServerData tagged with the request name.
 */
package app.sns.callbacks

import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel
import model.Result

internal class PostVerificationPhoneCollector(private val viewModel: ProfileEditViewModel) {

    suspend fun emit(value: Result) {
        when (value) {
            is Result.Success<*> -> viewModel.resultLiveData.k(value.data)
            is Result.Error -> viewModel.handleServerData(value, "postUsersVerificationPhone")
        }
    }
}
