/*
 * Validates the profile-edit form when the save button is pressed and then saves, asks for
 * confirmation, or stops with a message. onProfileEditButtonClicked reads the form's fields from
 * the ProfileBinding, compares them with the loaded profile to decide whether anything changed,
 * and derives the certification type and code from primaryCertCode and secondaryCertCode. Checks
 * run in a fixed order, each ending the call on failure: email, phone certification, height range,
 * then the optional body-data consent rules. A save runs postUsersModify in the view model's scope
 * under a progress message; otherwise a done dialog leads back.
 */
package app.delivery

import android.text.TextUtils
import android.view.View.VISIBLE
import androidx.lifecycle.viewModelScope
import app.databinding.ProfileBinding
import app.consent2.DialogBuilder
import app.page.handlers.ProfileEditResultHandler
import app.sns.callbacks.BackPressResultCallback
import app.sns.callbacks.EmptyBundleListener
import app.sns.callbacks.ProfileEditFocusListener
import app.sns.callbacks.ProfileSaveResultCallback
import app.util.showFragmentSnackbar
import com.brandicorp.brandi3.R
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment

internal fun ProfileEditFragment.onProfileEditButtonClicked() {
    activity?.hideKeyboard()
    val certType: String
    val certCode: String
    val binding = this.binding as ProfileBinding
    val userId = binding.userIdEdit.text.toString()
    var birthday = ""
    // The assertion throws on a null text; an empty text leaves birthday as the empty string.
    val text = binding.birthdayText.text!!
    val length = text.length
    if (length > 0) {
        // Non-empty text needs at least 12 characters: "1990. 05. 17" yields year "1990", month
        // "05", day "17", so birthday becomes "1990-05-17"; shorter text throws.
        val mBirthday = text.subSequence(0, 4).toString()
        val mMonth = text.subSequence(6, 8).toString()
        val mDay = text.subSequence(10, 12).toString()
        birthday = "$mBirthday-$mMonth-$mDay"
    }
    val mobile = binding.phoneCertView.phoneNumber ?: ""
    val email = binding.emailEdit.text.toString()
    val height = binding.heightEdit.text.toString()
    val weight = binding.weightEdit.text.toString()
    val certifiedName = binding.certifiedNameEdit.text.toString()
    val checkMessage = "이메일을 입력해 주세요."
    if (TextUtils.isEmpty(binding.emailEdit.text)) {
        showFieldError(checkMessage, checkMessage)
        return
    }
    // A visible email error label counts as invalid input, and its current text is reused as the
    // message.
    if (binding.emailErrorText.visibility == VISIBLE) {
        showFieldError("이메일을 확인해 주세요.", binding.emailErrorText.text.toString())
        return
    }
    var gender: String?
    gender = when {
        binding.maleRadio.isChecked -> "M"
        binding.femaleRadio.isChecked -> "F"
        else -> null
    }
    val mCertType = primaryCertCode
    val mCertCode = secondaryCertCode
    // Throws if no profile has been loaded.
    val mProfile = profile!!
    val data = mProfile.data
    val oldGender = data.gender ?: ""
    val oldEmail = data.email ?: ""
    val oldMobile = data.telephone ?: ""
    val oldBirthday = data.birthDate ?: ""
    val oldCertifiedName = data.certifiedName ?: ""
    // Empty height and weight are compared as "0" against the stored values' string form.
    val postHeight = if (height == "") "0" else height
    val postWeight = if (weight == "") "0" else weight
    // True when any profile field differs from the saved profile
    val phoneNumberModifyEnabled = oldMobile != mobile || oldEmail != email || oldBirthday != birthday || oldGender != gender
            || data.height.toString() != postHeight || data.weight.toString() != postWeight || oldCertifiedName != certifiedName

    // A changed profile needs a certified phone: a primary code gives type "1", else a secondary
    // code gives "2", else both stay empty; the primary code wins when both exist.
    if (phoneNumberModifyEnabled) {
        if (mobile.isNotEmpty() && binding.phoneCertView.isCertified) {
            when {
                !mCertType.isNullOrEmpty() -> {
                    certType = "1"
                    certCode = mCertType
                }
                !mCertCode.isNullOrEmpty() -> {
                    certType = "2"
                    certCode = mCertCode
                }
                else -> {
                    certCode = ""
                    certType = ""
                }
            }
        } else if (mobile.isEmpty() && data.telephone.isNullOrEmpty()) {
            DialogBuilder.show(this@onProfileEditButtonClicked, DialogBuilder.ConfirmDialogParams(
                    message = "회원정보 수정 시\n휴대폰 번호 인증이 필요해요.\n(최초 1회)", okText = "확인"), listener = ProfileEditResultHandler(1, this@onProfileEditButtonClicked))
            return
        } else {
            DialogBuilder.show(this@onProfileEditButtonClicked, DialogBuilder.ConfirmDialogParams(
                    message = "휴대폰 인증을 진행해 주세요.", okText = "확인"), listener = ProfileEditFocusListener(this@onProfileEditButtonClicked))
            return
        }
    } else {
        certCode = ""
        certType = ""
    }

    // Inclusive range: 120 and 200 pass, 119 and 201 fail; non-numeric text makes toInt throw.
    if (height.isNotEmpty() && (height.toInt() < 120 || height.toInt() > 200)) {
        ProfileEditFragment.showInputError(binding.heightEdit, binding.heightErrorText, "120 ~ 200cm 사이로 입력해 주세요.")
        return
    }

    // Body-size consent rules apply only when the agreement asks for optional collection.
    if (data.agreement?.showPrivacyOptionalCollect == true) {
        // && binds tighter than ||, so each value is valid when empty or a nonzero integer: "" and
        // "165" pass, "0" fails.
        val legHeightValid = height != "" && height.toInt() != 0 || height == ""
        val weightValid = weight == "" || weight != "" && weight.toInt() != 0

        if (viewModel.isOptionalCollectAgreed) {
            // With consent given, leaving all three optional values empty stops with a dialog.
            if (height == "" && weight == "" && gender == null) {
                DialogBuilder.show(this@onProfileEditButtonClicked,
                    DialogBuilder.ConfirmDialogParams(
                        message = getString(R.string.setting_profile_edit_dialog_option),
                        okText = "확인"),
                    listener = EmptyBundleListener()
                )
                return
            }
            if (!legHeightValid || !weightValid) {
                showFragmentSnackbar(this, "신체사이즈 정보가 올바르지 않습니다")
                return
            }
        } else {
            if (!legHeightValid || !weightValid) {
                showFragmentSnackbar(this, "신체사이즈 정보가 올바르지 않습니다")
                return
            }

            // Without consent, any optional value entered needs confirmation;
            // ProfileSaveResultCallback carries every value for the save.
            if (height != "" || weight != "" || gender != null) {
                DialogBuilder.show(this@onProfileEditButtonClicked,
                    DialogBuilder.ConfirmDialogParams(
                        message = getString(R.string.setting_profile_edit_dialog_not_agree),
                        okText = getString(R.string.dialog_share_confirm),
                        cancelText = getString(R.string.dialog_share_cancel)
                    ),
                    listener = ProfileSaveResultCallback(
                        this@onProfileEditButtonClicked,
                        userId,
                        birthday,
                        gender,
                        height,
                        weight,
                        email,
                        mobile,
                        certType,
                        certCode,
                        kidsBirthday = null,
                        certifiedName =  certifiedName
                    )
                )
                return
            }
        }
    }

    // Saving happens when something changed or optional collection is agreed; otherwise nothing is
    // sent.
    if (phoneNumberModifyEnabled || viewModel.isOptionalCollectAgreed) {
        showProgress("잠시만 기다려주세요.")
        // The property is read once so the launch and the call use the same instance.
        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            viewModel.postUsersModify(
                userId, birthday, gender, height, weight, email, mobile, certType,
                    certCode, kidsBirthday = null, certifiedName =  certifiedName)
        }
    } else {
        // Nothing to save: shows the done message, and BackPressResultCallback handles its result.
        DialogBuilder.show(this@onProfileEditButtonClicked,
            DialogBuilder.ConfirmDialogParams(
                message = "회원정보를 수정했어요.",
                okText = "확인"),
            listener = BackPressResultCallback(this@onProfileEditButtonClicked)
        )
    }
}
