/*
 * Loads the current user's profile through the account API, passes the flow through the view
 * model's filter, and routes each result either into the user LiveData or to the view model's
 * error handler.
 */
package app.sns.callbacks

import androidx.lifecycle.MutableLiveData
import app.model.Result
import brandi.response.MyProfileData
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel

internal class GetUserSelfCoroutine(private val viewModel: ProfileEditViewModel) {
  suspend fun run() {
    val flow = viewModel.getAccountApi().getUserSelf()
    // With collectLatest, a newer emission cancels any handle call that is still suspended on an
    // older one.
    viewModel.filteredFlow(flow).collectLatest(GetUserSelfResultHandler(viewModel)::handle)
  }

  private class GetUserSelfResultHandler(private val viewModel: ProfileEditViewModel) {
    suspend fun handle(result: Result<MyProfileData>) {
      when (result) {
        is Result.Success -> (viewModel.getUserLiveData() as MutableLiveData<MyProfileData>).setValue(result.data)
        is Result.Error -> viewModel.handleError(result, "getUserSelf")
      }
    }
  }
}
