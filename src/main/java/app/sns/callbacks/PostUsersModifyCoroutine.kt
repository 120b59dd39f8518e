/*
 * Submits an edited profile to the account API and handles each filtered result. The request also
 * carries the privacy-collection flag read from the currently loaded profile and whether the
 * profile image changed. On success, the returned data is patched with the locally entered height
 * and weight, written to shared preferences and published to the modify LiveData. On either
 * outcome, any local file at photoPath is removed.
 */
package app.sns.callbacks

import app.model.Result
import brandi.response.ProfileModifyData
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel

internal class PostUsersModifyCoroutine(
    private val viewModel: ProfileEditViewModel,
    private val userId: String,
    private val nickname: String,
    private val email: String,
    private val height: String?,
    private val weight: String?,
    private val mobile: String,
    private val birthDate: String,
    private val style: String,
    private val bodyType: String,
    private val photoPath: String?,
    private val memo: String
) {
  suspend fun run() {
    val profile = viewModel.getUserLiveData().getValue()
    // A missing profile, data block or agreement yields false rather than throwing.
    val showPrivacyOptionalCollect = profile?.getData()?.getAgreement()?.showPrivacyOptionalCollect ?: false
    val updateProfile = viewModel.isProfileImageChanged()
    val flow = viewModel.getAccountApi().modifyUsers(
        userId, nickname, email, height, weight, mobile,
        birthDate, style, bodyType, photoPath, memo,
        showPrivacyOptionalCollect, updateProfile
    )
    viewModel.filteredFlow(flow).collectLatest(
        PostUsersModifyResultHandler(viewModel, height, weight, photoPath)::handle
    )
  }

  private class PostUsersModifyResultHandler(
      private val viewModel: ProfileEditViewModel,
      private val height: String?,
      private val weight: String?,
      private val photoPath: String?
  ) {
    suspend fun handle(result: Result<*>) {
      when (result) {
        is Result.Success -> {
          val data = result.data as ProfileModifyData
          val profileModifyData = data.getData()
          val brandiPreference = viewModel.getUserPreferences().get()
          // Height and weight come from the submitted strings, not from the response. A null,
          // blank or non-numeric entry such as "17x" stores 0.
          profileModifyData.height = (height ?: "").toIntOrNull() ?: 0
          profileModifyData.weight = (weight ?: "").toIntOrNull() ?: 0
          val editor = brandiPreference.sharedPreferences.edit()
          editor.putString("id", profileModifyData.id)
          editor.putString("user_nickname", profileModifyData.name)
          editor.putString("photo_url", profileModifyData.image_url)
          editor.putInt("weight", profileModifyData.weight)
          editor.putInt("height", profileModifyData.height)
          // commit writes synchronously, so these values are saved before the LiveData below
          // notifies observers.
          editor.commit()
          // The local photo file is deleted on success and on error alike.
          if (photoPath != null) {
            val photoFile = File(photoPath)
            if (photoFile.exists()) photoFile.delete()
          }
          // Stores the dormant user state.
          brandiPreference.sharedPreferences.edit().putInt("state", 1).commit()
          // Observers are notified only after preferences are saved and the photo file has been
          // removed.
          viewModel.getModifyLiveData().setValue(data)
        }
        is Result.Error -> {
          if (photoPath != null) {
            val photoFile = File(photoPath)
            if (photoFile.exists()) photoFile.delete()
          }
          viewModel.handleError(result, "postUsersModify")
        }
      }
    }
  }
}
