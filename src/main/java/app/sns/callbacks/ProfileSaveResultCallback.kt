/*
 * Handles the confirmation result for saving the profile. On a true "isResult" flag it shows a
 * progress message and launches SaveProfileCoroutine in the view model's scope with the captured
 * values. Since the coroutine runs in viewModelScope, it keeps going after invoke returns and is
 * cancelled when the view model is cleared.
 */
package app.sns.callbacks

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment

/**
 * Five fields are Ref.ObjectRef holders whose element is read only when invoke runs. Changes made
 * through those shared holders before the result arrives are what get saved. The plain String
 * fields keep their construction-time values.
 */
class ProfileSaveResultCallback(
    private val fragment: ProfileEditFragment,
    private val email: String,
    private val name: Ref.ObjectRef<String>,
    private val birthDate: String,
    private val gender: String,
    private val address: String,
    private val detailAddress: String,
    private val nickname: Ref.ObjectRef<String>,
    private val phoneNumber: Ref.ObjectRef<String>,
    private val zipCode: Ref.ObjectRef<String>,
    private val mobileCertCode: Ref.ObjectRef<String>,
    private val password: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            // The progress message appears before the save is launched, and this class never hides
            // it.
            fragment.showProgress("잠시만 기다려주세요.")
            val viewModel = fragment.viewModel
            // Runs the view model's save coroutine in its own scope.
            @Suppress("UNCHECKED_CAST")
            viewModel.viewModelScope.launch(
                block = SaveProfileCoroutine(
                    viewModel,
                    email,
                    name.element,
                    birthDate,
                    gender,
                    address,
                    detailAddress,
                    nickname.element,
                    phoneNumber.element,
                    zipCode.element,
                    mobileCertCode.element,
                    password,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
