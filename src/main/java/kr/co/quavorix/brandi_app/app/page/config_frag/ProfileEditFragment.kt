/*
 * Shows a form where a signed-in member edits profile fields (name, email, birth date, gender,
 * height, weight, phone number) and saves them. initAfterBinding either fetches the profile
 * through the view model or binds one that is already set. It also attaches the name filter, the
 * debounced email and height checks, and the phone-certification callbacks. initDataBinding routes
 * each view-model LiveData to a handler method. The save button compares the form with `profile`,
 * requires phone certification when something changed, applies the body-size and consent rules,
 * then calls modifyProfile. `profile`, `certificationToken` and `verificationId` carry state
 * between these steps, and saving needs `profile` loaded first.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import app.model.Result
import analytics.payback.firebase
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope

import app.base2.BaseActivity
import app.base2.BaseFragment
import app.base2.NavigationAction
import click.click
import click.throttleClickListener

import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.brandicorp.brandi3.R

import kr.co.quavorix.brandi_app.databinding.ActivityProfileEditBinding
import app.consent2.ConsentDialogFragment as AgeLimitNoticeDialog
import dialog.CertifyGuideDialog
import app.consent2.DialogBuilder

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern


import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView

import app.bundle.BundleWriter
import app.util.createRequestKey
import brandi.response.MyProfileData
import brandi.response.ProfileModifyData
import brandi.response.VerificationData

import network.RequestParams

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import reactivecircus.flowbinding.android.widget.textChanges
import status.StatusLayout
import app.ui.extension.showToast
import analytics.payback.NavItem
import validator.checkEmailFormat
import viewext.applyFilledStyle
import viewext.applyInputStyle

class ProfileEditFragment :
    BaseFragment<ActivityProfileEditBinding, ProfileEditViewModel>(R.layout.activity_profile_edit) {
    /**
     * Binds the already inflated root view to the generated binding class; the base class reaches
     * it through `bind`.
     */
    private val bindingInflater: (View) -> ActivityProfileEditBinding = ActivityProfileEditBinding::bind
    /**
     * Stays null until set from outside or filled by onProfileLoaded; the save handler,
     * bindProfile and onProfileDataChanged dereference it with `!!`.
     */
    var profile: MyProfileData? = null
    /**
     * Created at the start of initAfterBinding; onProfileLoaded and onErrorMessage use it with
     * `!!`, so they depend on that having run.
     */
    var loadingHolder: StatusLayout.Holder? = null

    /**
     * Filled by onPhoneVerified from the identity-verification result; the save handler sends it
     * as certify type "2" only when `certificationToken` is empty.
     */
    var verificationId: String? = null
    /**
     * Filled by onVerifyCodeResult after an SMS code is accepted; when present the save handler
     * sends it as certify type "1".
     */
    var certificationToken: String? = null

    /**
     * The email loaded from the profile. The email watcher asks the server to check an address
     * only when it differs from this value. While this is null, a well-formed address just clears
     * the warning.
     */
    var previousEmail: String? = null

    /**
     * Resolved lazily through the Koin `viewModel()` delegate; the overriding `viewModel` getter
     * reads it on each access.
     */
    private val viewModelLazy: Lazy<ProfileEditViewModel> = viewModel()

    override val bind get() = bindingInflater

    /** The page's views; only while the view exists (the form's text collectors run then). */
    fun requireBinding(): ActivityProfileEditBinding = binding

    override val pageTrackerType: NavItem get() = NavItem.ProfileEdit

    override val viewModel: ProfileEditViewModel get() {
        return viewModelLazy.value
    }

    override fun initStartView() {}

    override val isVisibleGnb: Boolean get() = false

    /**
     * Creates `loadingHolder` before the profile request is sent, because the success and error
     * handlers both touch it.
     */
    override fun initAfterBinding() {
        loadingHolder = StatusLayout.Holder(StatusLayout(activity, view))

        // Resize mode lets the window shrink above the keyboard, so lower fields stay reachable
        // while typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Any scroll of the form closes the keyboard.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> activity?.hideKeyboard() })

        // Rejects a name edit by putting back the text from before the change. This happens when
        // the new text is longer than 10 characters or fails the character pattern.
        binding.etName.addTextChangedListener(object : TextWatcher {
            private var previousText = ""

            override fun afterTextChanged(s: Editable?) {}

            // Saves the pre-change text so onTextChanged can restore it.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.etName.applyInputStyle()

                if (s != null) {
                    // The setText calls below re-enter this watcher. previousText then holds the
                    // rejected text, so the restored text is compared and checked again.
                    if (previousText != s.toString()) {
                        // Hangul, Latin letters and a few dot-like characters only
                        val pattern =
                            Pattern.compile("^[\u3131-\u3163\uac00-\ud7a3a-zA-Z\u318d\u119e\u11a2\u2022\u2025\u00b7\ufe55\u4e10\u3163\u3161]*$")
                        // With 10 characters present, typing an 11th restores the 10-character
                        // text and shows the length toast.
                        if (s.length > 10) {
                            binding.etName.setText(previousText)
                            // setText puts the cursor at the start, so it is moved back to the
                            // end.
                            binding.etName.setSelection(binding.etName.length())

                            showToast("10자 이내로 입력해 주세요.")
                        }
                        if (!pattern.matcher(s).matches()) {
                            binding.etName.setText(previousText)
                            binding.etName.setSelection(binding.etName.length())
                        }
                    }
                }
            }

        })

        // Without a profile, hides the error view and shows the progress overlay until
        // onProfileLoaded or the "getUserSelf" error branch replaces it.
        if (profile == null) {
            val layout = loadingHolder!!.layout
            layout.errorLayout.visibility = View.GONE
            layout.progressBar.visibility = View.VISIBLE
            layout.overlay.visibility = View.VISIBLE
            viewModel.getUserProfile()
        } else {
            bindProfile()
        }

        // Throttled to one run per 1000 ms so a double tap cannot send two saves.
        binding.btnNext.throttleClickListener(1000L) {
            activity?.hideKeyboard()
            // `tvId` shows the profile's userName, set by bindProfile, and the user cannot edit it
            // here.
            val userName = binding.tvId.text.toString()
            var birthday = ""
            var sex: String? = null

            val birthText = binding.tvContentsBirth.text
            // Turns the displayed date back into ISO form by fixed positions. For example, "1990년
            // 01월 05일" gives "1990" (0..4), "01" (6..8) and "05" (10..12), which become
            // "1990-01-05".
            if (birthText.isNotEmpty()) {
                birthday = "${birthText.subSequence(0, 4)}-${birthText.subSequence(6, 8)}-${birthText.subSequence(10, 12)}"
            }
            // A phone view with no number counts as an empty string, which the certification
            // checks below treat as "no number".
            val mobile = binding.cvMemberInfoModifyCertifyPhone.phoneNumber ?: ""
            val email = binding.etEmail.text.toString()
            val height = binding.etHeight.text.toString()
            val weight = binding.etWeight.text.toString()
            val name = binding.etName.text.toString()

            // An empty email stops the save; confirming the dialog marks the field and focuses it.
            if (binding.etEmail.text.isNullOrEmpty()) {
                showEmailErrorDialog("이메일을 입력해 주세요.", "이메일을 입력해 주세요.")
                return@throttleClickListener
            }

            // The warning is visible when the debounced check or the server email check rejected
            // the address, and its text is reused in the dialog.
            if (binding.tvEmailWarning.visibility == View.VISIBLE) {
                showEmailErrorDialog("이메일을 확인해 주세요.", binding.tvEmailWarning.text.toString())
                return@throttleClickListener
            }

            // When neither radio button is checked (the "none" button), `sex` stays null and is
            // sent as null.
            if (binding.rbGenderMale.isChecked) {
                sex = "M"
            } else if (binding.rbGenderFemale.isChecked) {
                sex = "F"
            }

            var certifyType = ""
            var certifyValue = ""

            var isChangedProfile = false
            // Stored values are compared with null read as empty, so a missing stored email and an
            // empty field count as equal.
            if ((profile!!.result.mobile ?: "") != mobile || (profile!!.result.email ?: "") != email ||
                (profile!!.result.birthday ?: "") != birthday || (profile!!.result.gender ?: "") != sex
            ) {
                isChangedProfile = true
            }
            // An empty height or weight field is compared as "0". For example, a stored height of
            // 0 and an empty field count as unchanged, and 165 against "165" is unchanged.
            if (profile!!.result.height.toString() != height.ifEmpty { "0" } ||
                profile!!.result.weight.toString() != weight.ifEmpty { "0" } ||
                (profile!!.result.name ?: "") != name
            ) {
                isChangedProfile = true
            }

            // Certification is checked only when at least one field differs from the loaded
            // profile.
            if (isChangedProfile) {
                val profileMobile = profile?.result?.mobile
                // Stops the save in two cases: a number was entered but the phone view is not
                // certified, or the field was cleared while the profile still has a number.
                if (mobile.isNotEmpty() && !binding.cvMemberInfoModifyCertifyPhone.isCertified ||
                    mobile.isEmpty() && !profileMobile.isNullOrEmpty()
                ) {
                    DialogBuilder.show(
                        this,
                        DialogBuilder.ConfirmDialogParams(message = "휴대폰 인증을 진행해 주세요.", confirmText = "확인")
                    ) {
                        binding.cvMemberInfoModifyCertifyPhone.requestFocus()
                    }
                    return@throttleClickListener
                }
                // Reached only when both the field and the stored number are empty; a changed
                // profile still needs a certified number.
                if (mobile.isEmpty()) {
                    DialogBuilder.show(
                        this,
                        DialogBuilder.ConfirmDialogParams(
                            message = "회원정보 수정 시\n휴대폰 번호 인증이 필요해요.\n(최초 1회)",
                            confirmText = "확인"
                        )
                    ) {
                        binding.cvMemberInfoModifyCertifyPhone.requestFocus()
                    }
                    return@throttleClickListener
                }

                // "1": code verified on this page, "2": identity verification result
                val token = certificationToken
                val certId = verificationId
                // The SMS token takes precedence over the identity-verification id. With neither
                // present, both values are sent empty.
                if (!token.isNullOrEmpty()) {
                    certifyType = "1"
                    certifyValue = token
                } else if (!certId.isNullOrEmpty()) {
                    certifyType = "2"
                    certifyValue = certId
                } else {
                    certifyType = ""
                    certifyValue = ""
                }
            }

            // The allowed range is 120 to 200 inclusive: 119 or 201 stops the save with the field
            // warning. Weight has no range check here.
            if (height.isNotEmpty() && (height.toInt() < 120 || height.toInt() > 200)) {
                showFieldError(binding.etHeight, binding.tvHeightWarning, "120 ~ 200cm 사이로 입력해 주세요.")
                return@throttleClickListener
            }

            // The consent rules below apply only when the loaded profile says the consent section
            // is shown.
            val isAgreeTarget = profile?.result?.privacyAgreement?.isShow ?: false
            val isPrivacyAgree = viewModel.isPrivacyAgree
            if (isAgreeTarget) {
                // Valid when empty or nonzero, so "0" is rejected and "" or "170" pass.
                val isValidHeight = height != "" && height.toInt() != 0 || height == ""
                // This reduces to "empty or nonzero": "" passes, "0" fails and "55" passes.
                val isValidWeight = !((weight == "" || weight.toInt() == 0) && weight != "")
                if (isPrivacyAgree) {
                    // With consent given, height, weight and gender must not all be blank; if they
                    // are, a notice is shown and nothing is saved.
                    if (height == "" && weight == "" && sex == null) {
                        DialogBuilder.show(
                            this,
                            DialogBuilder.ConfirmDialogParams(
                                message = getString(R.string.setting_profile_edit_dialog_option),
                                confirmText = "확인"
                            )
                        ) { }
                        return@throttleClickListener
                    }
                    if (!isValidHeight || !isValidWeight) {
                        showToast("신체사이즈 정보가 올바르지 않습니다")
                        return@throttleClickListener
                    }
                } else {
                    // Without consent, bad sizes are rejected first. Then any entered height,
                    // weight or gender needs an extra confirmation before saving.
                    if (!isValidHeight || !isValidWeight) {
                        showToast("신체사이즈 정보가 올바르지 않습니다")
                        return@throttleClickListener
                    }
                    if (height != "" || weight != "" || sex != null) {
                        DialogBuilder.show(
                            this,
                            DialogBuilder.ConfirmDialogParams(
                                message = getString(R.string.setting_profile_edit_dialog_not_agree),
                                confirmText = getString(R.string.dialog_share_confirm),
                                cancelText = getString(R.string.dialog_share_cancel)
                            )
                        ) { bundle ->
                            if (bundle.getBoolean("isResult", false)) {
                                showProgress("잠시만 기다려주세요.")
                                viewModel.modifyProfile(
                                    userName, birthday, sex, height, weight, email, mobile,
                                    certifyType, certifyValue, null, name
                                )
                            }
                        }
                        return@throttleClickListener
                    }
                }
            }

            // Sends when a field changed or consent is checked. With nothing to send, it shows the
            // same "saved" dialog as a real save and closes the page.
            if (isChangedProfile || isPrivacyAgree) {
                showProgress("잠시만 기다려주세요.")
                viewModel.modifyProfile(
                    userName, birthday, sex, height, weight, email, mobile,
                    certifyType, certifyValue, null, name
                )
            } else {
                DialogBuilder.show(
                    this,
                    DialogBuilder.ConfirmDialogParams(message = "회원정보를 수정했어요.", confirmText = "확인")
                ) {
                    closePage()
                }
            }
        }

        // Collection is tied to the view lifecycle. The 750 ms debounce runs the check only after
        // typing pauses, and `isAdded` drops text events that arrive while the fragment is
        // detached.
        binding.etEmail.textChanges()
            .filter { isAdded }
            .debounce(750L)
            .onEach { text ->
                val email = text.toString().trim()
                // Branches on the ordinal of checkEmailFormat's result. 1 shows the empty-email
                // warning, 2 shows the bad-format warning, and any other ordinal counts as
                // well-formed.
                when (checkEmailFormat(email, false).ordinal) {
                    1 -> showFieldError(binding.etEmail, binding.tvEmailWarning, "이메일을 입력해 주세요.")
                    2 -> showFieldError(binding.etEmail, binding.tvEmailWarning, "이메일 형식이 올바르지 않습니다.")
                    else -> {
                        val oldEmail = previousEmail
                        // Only a changed address goes to the server. A pass arrives at
                        // onEmailChecked; a failure arrives at onErrorMessage under
                        // "getMembersEmail".
                        if (oldEmail != null && oldEmail != email) {
                            viewModel.checkEmailValid(email)
                        } else {
                            clearFieldError(binding.etEmail, binding.tvEmailWarning)
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Same 750 ms debounce as the email field. An empty field leaves the current warning state
        // untouched, and a number from 120 to 200 clears it.
        binding.etHeight.textChanges()
            .filter { isAdded }
            .debounce(750L)
            .onEach { text ->
                val heightText = text.toString()
                if (heightText.isNotEmpty()) {
                    val number = heightText.toInt()
                    if (number >= 120 && number <= 200) {
                        clearFieldError(binding.etHeight, binding.tvHeightWarning)
                    } else {
                        showFieldError(binding.etHeight, binding.tvHeightWarning, "120 ~ 200cm 사이로 입력해 주세요.")
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // An empty date first shows the age notice dialog, which opens the picker when it returns
        // a result; a filled date opens the picker directly.
        binding.clBirthdateInput.throttleClickListener(1000L) {
            val currentBirthdate = binding.tvContentsBirth.text

            if (currentBirthdate.isNullOrEmpty()) {
                showBirthDatePickerDialog()
            } else {
                showBirthDatePicker()
            }
        }

        // Keeps the bold style on whichever gender button the user checks.
        binding.rgGender.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<RadioButton>(checkedId)?.let { selectGenderButton(it) }
        }

        // Connects the phone view's actions to view-model requests; each request shows progress,
        // and the matching LiveData handler hides it.
        binding.cvMemberInfoModifyCertifyPhone.setChangeListener(object : CertifyPhoneView.ChangeListener {
            override fun onRequestCertify(phoneNumber: String) {
                activity?.hideKeyboard()
                showProgress()
                val params = RequestParams()
                params.put("refer", "profile")
                // The reply arrives at onPhoneVerify through `certifyCodeResult`, or at
                // onErrorMessage on failure.
                viewModel.requestCertifyCode(phoneNumber, params)
            }

            override fun onRetry() {}

            // A confirm without a code is reported with the same dialog as a wrong code.
            override fun onConfirm() {
                showCertifyError(CertifyPhoneView.CertifyError.WRONG_NUMBER)
            }

            override fun onError(error: CertifyPhoneView.CertifyError) {
                showCertifyError(error)
            }

            override fun onConfirmWithCode(phoneNumber: String, sms: String) {
                activity?.hideKeyboard()
                showProgress()
                // The reply arrives at onVerifyCodeResult, which stores `certificationToken` on
                // success.
                viewModel.requestVerifyCode(phoneNumber, sms)
            }

            override fun onResend() {
                CertifyGuideDialog.show(this@ProfileEditFragment) { _, _ -> }
            }
        })

        // Stores the checkbox state on the view model, where bindProfile restores it and the save
        // handler reads it.
        binding.cbPrivacyAgree.click(viewLifecycleOwner.lifecycleScope) {
            viewModel.isPrivacyAgree = binding.cbPrivacyAgree.isChecked
        }

        binding.tvPrivacyAgree.click(viewLifecycleOwner.lifecycleScope) {
            val context = activity ?: return@click

            // Reads the page address from preferences, falling back to an empty string when the
            // key is missing.
            val url = dataManager.appPreferences.prefs.getString("my_page_personal_info_url", "") ?: ""
            val title =
                resources.getString(R.string.order_privacy_collect_agree_optional_title)
            context.startActivity(WebActivity.newIntent(context, url, title))
        }
    }

    /**
     * Each observer uses the fragment itself as lifecycle owner and sends one LiveData to its
     * handler method.
     */
    override fun initDataBinding() {
        viewModel.modifyResult.observe(this) { onProfileDataChanged(it) }
        viewModel.userProfile.observe(this) { onProfileLoaded(it) }
        viewModel.certifyCodeResult.observe(this) { onPhoneVerify(it) }
        viewModel.userCertResult.observe(this) { onPhoneVerified(it) }
        viewModel.verifyCodeResult.observe(this) { onVerifyCodeResult(it) }
        viewModel.emailCheckResult.observe(this) { onEmailChecked() }
        viewModel.errorResult.observe(this) { onErrorMessage(it) }

        // The identity-verification page answers under this key. A positive result with an id
        // fetches the certificate info, and its reply reaches onPhoneVerified, whose second value
        // becomes `verificationId`.
        setFragmentResultListener("request_certification") { _, bundle ->
            if (bundle.getBoolean("isResult", false)) {
                bundle.getString("verificationResultId")?.let { id ->
                    val params = RequestParams()
                    params.put("refer", "profile")
                    viewModel.requestUserCertInfo(id, params)
                }
            }
        }
    }

    override fun printTracker() {
        // requireArguments throws when no arguments were set; newAction always sets a bundle,
        // though the entry point in it may be null.
        val properties = JSONObject().put("진입지점", requireArguments().getString("entryPoint"))
        trackerService.eventTracker.track(NavItem.ProfileEdit.breadcrumb.orEmpty(), properties)
        trackerService.analytics.logEvent("회원정보 수정 페이지 방문하다")
    }

    /**
     * Hides progress, shares the saved data through the activity view model, shows a dialog that
     * closes the page, then updates analytics from the form.
     */
    private fun onProfileDataChanged(response: ProfileModifyData) {
        hideProgress()
        activityViewModel.userInfo.value = response.data
        val couponPopup = response.data.completed_phrase
        // When the server returns a completion phrase, its title and contents replace the plain
        // "saved" message; either button closes the page.
        if (couponPopup != null) {
            DialogBuilder.show(
                this,
                DialogBuilder.ConfirmDialogParams(
                    title = couponPopup.title,
                    message = couponPopup.contents,
                    confirmText = "쿠폰 확인",
                    cancelText = "닫기"
                )
            ) {
                closePage()
            }
        } else {
            DialogBuilder.show(
                this,
                DialogBuilder.ConfirmDialogParams(message = "회원정보를 수정했어요.", confirmText = "확인")
            ) {
                closePage()
            }
        }

        val userProperties = JSONObject()
        // Birth date analytics are sent only when the profile had no birthday, meaning this save
        // is the first entry. The displayed date is sliced the same way as in the save handler.
        if (profile!!.result.birthday.isNullOrEmpty()) {
            if (!binding.tvContentsBirth.text.isNullOrEmpty()) {
                val birthText = binding.tvContentsBirth.text
                val list = ArrayList<String>()
                list.add(birthText.subSequence(0, 4).toString())
                list.add(birthText.subSequence(6, 8).toString())
                list.add(birthText.subSequence(10, 12).toString())
                val birthday = list[0] + "-" + list[1] + "-" + list[2]
                val brazeBirthday = birthday
                // Only the year goes into the event user properties; the full "yyyy-MM-dd" goes to
                // the other trackers.
                userProperties.put("생년", list[0])
                val properties = AppboyProperties()
                properties.addProperty("birthdate", brazeBirthday)
                trackerService.analytics.logEventWithProperties("생년월일을 입력하다", properties)
                trackerService.userTracker().setBirthday(birthday)
            }
        }

        // Height and weight are pushed as integer custom attributes only when their fields are
        // non-empty.
        if (binding.etHeight.text.toString().isNotEmpty()) {
            Appboy.getInstance(context).currentUser
                ?.setCustomUserAttribute("신체사이즈_키", binding.etHeight.text.toString().toInt())
        }
        if (binding.etWeight.text.toString().isNotEmpty()) {
            Appboy.getInstance(context).currentUser
                ?.setCustomUserAttribute("신체사이즈_몸무게", binding.etWeight.text.toString().toInt())
        }

        val name = binding.etName.text.toString()
        // The name is written to `filterDataSource` only when it is non-empty and differs from the
        // profile's `userName` value; setName below runs either way.
        if (!binding.etName.text.isNullOrEmpty()) {
            if (profile!!.result.userName != name) {
                dataManager.filterDataSource.userName = name
            }
        }
        trackerService.userTracker().setName(name)

        val profileGender = profile!!.result.gender
        val gender = if (binding.rbGenderFemale.isChecked) {
            "F"
        } else if (binding.rbGenderMale.isChecked) {
            "M"
        } else {
            null
        }
        // Gender is added only when it differs from the loaded value. An unchecked female and male
        // pair gives null.
        if (profileGender != gender) {
            userProperties.put("성별", gender)
        }
        trackerService.eventTracker.setUserProperties(userProperties)
    }

    /**
     * Hides the overlay that initAfterBinding showed, stores the profile and fills the form.
     */
    private fun onProfileLoaded(response: MyProfileData) {
        loadingHolder!!.layout.progressBar.visibility = View.GONE
        loadingHolder!!.layout.overlay.visibility = View.GONE
        profile = response
        bindProfile()
    }

    private fun onPhoneVerify(response: VerificationData?) {
        hideProgress()
        val result = response?.data ?: return
        // There are three outcomes. A number already joined asks the user to certify anew, an
        // unavailable number shows the withdrawal notice, and otherwise the phone view moves to
        // code entry.
        if (result.isJoined) {
            DialogBuilder.show(
                this,
                DialogBuilder.ConfirmDialogParams(
                    title = "변경된 번호가 맞나요?",
                    message = "이전에 인증 받은 계정이 확인 되었어요.\n번호 변경을 계속 진행하시려면,\n'새로 인증하기' 버튼을 눌러주세요.",
                    confirmText = "새로 인증하기",
                    cancelText = "취소"
                )
            ) {
                binding.cvMemberInfoModifyCertifyPhone.requestFocus()
            }
        } else if (!result.join.available) {
            showWithdrawalNotice(result.join.withdrawalDays)
        } else {
            binding.cvMemberInfoModifyCertifyPhone.onCodeSent(viewModel.certifyState, true)
            showToast("인증번호를 발송했습니다.\n인증번호가 오지 않는 경우 정보를 다시 확인해 주세요.")
        }
    }

    private fun onPhoneVerified(response: Pair<VerificationData?, String>) {
        hideProgress()
        // Marks the phone view certified. setNameField then keeps the typed name and makes the
        // field editable.
        binding.cvMemberInfoModifyCertifyPhone.onCertified(viewModel.certifyState, false)
        showToast("인증이 완료 됐어요!")
        trackerService.eventTracker.track("회원정보 수정 - 본인인증 완료", null)
        // A separate event is tracked when the certified number differs from the stored one.
        if (profile?.result?.mobile != binding.cvMemberInfoModifyCertifyPhone.phoneNumber) {
            trackerService.eventTracker.track("회원정보수정_다른번호인증_완료", null)
        }
        verificationId = response.second
        setNameField(binding.etName.text.toString(), true)
    }

    private fun onVerifyCodeResult(pair: Pair<VerificationData, String>) {
        hideProgress()
        val result = pair.first.data ?: return
        // A number joined to a different account is refused. A number not joined but unavailable
        // shows the withdrawal notice.
        if (result.isJoined && !result.isSameUser) {
            DialogBuilder.show(
                this,
                DialogBuilder.ConfirmDialogParams(
                    title = "알림",
                    message = "이미 가입되어 있는 계정이 있어 해당 번호로 변경이 불가합니다.\n기존 가입된 계정으로 로그인 후 이용해주세요",
                    confirmText = "확인"
                )
            ) {
                binding.cvMemberInfoModifyCertifyPhone.requestFocus()
            }
        } else if (!result.isJoined && !result.join.available) {
            showWithdrawalNotice(result.join.withdrawalDays)
        } else {
            binding.cvMemberInfoModifyCertifyPhone.onCertified(viewModel.certifyState, true)
            showToast("인증이 완료 됐어요!")
            certificationToken = pair.second
            // On success the name from the result replaces the field and is locked; a missing name
            // clears the field.
            setNameField(result.name ?: "", false)
        }
    }

    private fun onEmailChecked() {
        // Drops focus before clearing the email warning after the server accepted the address.
        activity?.clearCurrentFocus()
        clearFieldError(binding.etEmail, binding.tvEmailWarning)
    }

    /**
     * Chooses the reaction by the API name in the pair's second value; progress is hidden first
     * for every error.
     */
    private fun onErrorMessage(pair: Pair<Result.Error, String>?) {
        hideProgress()
        val api = pair?.second
        if (api == "getMembersEmail") {
            activity?.clearCurrentFocus()
            showFieldError(binding.etEmail, binding.tvEmailWarning, pair!!.first.errorMessage())
        } else if (api == "getUserSelf") {
            // A failed profile fetch turns the loading layout into its error state with the server
            // message.
            loadingHolder!!.layout.errorMessage = pair!!.first.errorMessage()
            loadingHolder!!.showError()
        } else if (api != "postUsersModify") {
            // For other APIs, codes 4024, 4008 and 400 get their own handling. Any other code, or
            // a null pair, falls through to a plain toast of the message when one exists.
            when (pair?.first?.code) {
                "4024" -> {
                    DialogBuilder.show(
                        this,
                        DialogBuilder.ConfirmDialogParams(message = "기존과 다른 번호를 입력해 주세요.", confirmText = "확인")
                    ) {
                        binding.cvMemberInfoModifyCertifyPhone.requestFocus()
                    }
                    return
                }
                "4008" -> {
                    showCertifyError(CertifyPhoneView.CertifyError.WRONG_NUMBER)
                    return
                }
                "400" -> {
                    showToast(pair!!.first.errorMessage())
                    return
                }
            }
            pair?.first?.errorMessage()?.let { showToast(it) }
        } else {
            // A failed save only shows the server message; the form keeps its input for another
            // try.
            showToast(pair!!.first.errorMessage())
        }
    }

    /**
     * Fills the form from `profile`, which must be non-null here.
     */
    private fun bindProfile() {
        binding.clPrivacyAgree.visibility =
            if (profile?.result?.privacyAgreement?.isShow == true) View.VISIBLE else View.GONE

        binding.cbPrivacyAgree.isChecked = viewModel.isPrivacyAgree
        binding.tvId.text = profile!!.result.userName

        if (!profile!!.result.name.isNullOrEmpty()) {
            // Trims a stored name to 10 characters to match the name watcher's limit. For example,
            // a 12-character name keeps its first 10.
            val name = profile!!.result.name.let {
                if (it == null) {
                    ""
                } else if (it.length > 10) {
                    it.substring(0, 10)
                } else {
                    it
                }
            }
            setNameField(name, profile!!.result.isNameEditable)
        }

        if (!profile?.result?.email.isNullOrEmpty()) {
            binding.etEmail.setText(profile?.result?.email)
            binding.etEmail.applyFilledStyle()
            // Setting `previousEmail` here makes the email watcher skip the server check until the
            // address is changed.
            previousEmail = profile?.result?.email
        }
        if (!profile?.result?.mobile.isNullOrEmpty()) {
            binding.cvMemberInfoModifyCertifyPhone.setText(profile?.result?.mobile!!)
            binding.cvMemberInfoModifyCertifyPhone.setStatus(2)
        }

        // Accepts upper- or lower-case codes; null or any other value checks the "none" button.
        val checked = when (profile?.result?.gender) {
            "F", "f" -> {
                binding.rbGenderFemale.isChecked = true
                binding.rbGenderFemale
            }
            "M", "m" -> {
                binding.rbGenderMale.isChecked = true
                binding.rbGenderMale
            }
            else -> {
                binding.rbGenderNone.isChecked = true
                binding.rbGenderNone
            }
        }
        // When `profile` was set before the view was built, this runs before the gender listener
        // is attached. The bold style is therefore applied directly here.
        selectGenderButton(checked)

        // Birth date can be entered only when none is stored, and the coupon and one-time hints
        // are shown only then.
        val isEnableBirth = profile?.result?.birthday.isNullOrEmpty()
        binding.clBirthdate.isEnabled = isEnableBirth
        binding.tvInfoBirthDescCoupon.visibility = if (isEnableBirth) View.VISIBLE else View.GONE
        binding.tvInfoBirthDescOneTime.visibility = if (isEnableBirth) View.VISIBLE else View.GONE

        if (profile!!.result.birthday.isNullOrEmpty().not()) {
            // A stored "1990-01-05" becomes "1990년 01월 05일", which is the fixed layout that the
            // save handler and the picker slice.
            val birthday = profile!!.result.birthday!!.split("-")
            binding.tvContentsBirth.text =
                birthday[0] + "년" + " " + birthday[1] + "월" + " " + birthday[2] + "일"
            binding.tvContentsBirth.applyFilledStyle()
            binding.ivDropDown.visibility = View.GONE
            binding.tvInfoBirthDescCoupon.visibility = View.GONE
            binding.clBirthdateInput.isEnabled = false
        } else {
            binding.ivDropDown.visibility = View.VISIBLE
            binding.tvInfoBirthDescCoupon.visibility = View.VISIBLE
            binding.clBirthdateInput.isEnabled = true
        }

        // Null or 0 leaves the field empty, which the save handler reads back as "0".
        val weight = profile!!.result.weight
        if (weight != null && weight != 0) {
            binding.etWeight.setText(profile!!.result.weight.toString())
        }

        val height = profile!!.result.height
        if (height != null && height != 0) {
            binding.etHeight.setText(profile!!.result.height.toString())
        }
    }

    /**
     * Resets all three buttons to normal weight before bolding the chosen one, so only one stays
     * bold.
     */
    private fun selectGenderButton(button: RadioButton) {
        binding.rbGenderNone.typeface = Typeface.create(binding.rbGenderNone.typeface, Typeface.NORMAL)
        binding.rbGenderFemale.typeface = Typeface.create(binding.rbGenderFemale.typeface, Typeface.NORMAL)
        binding.rbGenderMale.typeface = Typeface.create(binding.rbGenderMale.typeface, Typeface.NORMAL)
        button.setTypeface(button.typeface, Typeface.BOLD)
    }

    private fun showCertifyError(error: CertifyPhoneView.CertifyError) {
        // Ordinal 0 shows the wrong-code message and 1 shows the expired message; any other
        // ordinal shows an empty message.
        val content = when (error.ordinal) {
            0 -> {
                "인증번호가 올바르지 않습니다.\n다시 입력해 주세요."
            }
            1 -> {
                "유효 시간이 초과 되었습니다.\n다시 인증 요청해 주세요."
            }
            else -> ""
        }

        DialogBuilder.show(this, DialogBuilder.ConfirmDialogParams(message = content, confirmText = "확인")) {
            onCertifyErrorConfirm()
        }
    }

    /**
     * Logs the notice event, then shows the dialog. A positive day count adds the day part; for
     * example, 3 gives "3일 전". Zero or less omits it.
     */
    fun showWithdrawalNotice(emptyDay: Int) {
        val trackService = trackerService.firebase()

        trackService.logEvent(
            Bundle().apply { putString("공통_탈퇴팝업_리퍼럴_1D", NavItem.ProfileEdit.breadcrumb) },
            "공통_탈퇴팝업"
        )

        DialogBuilder.show(
            this,
            DialogBuilder.ConfirmDialogParams(
                message = buildString {
                    append("이 번호로 가입된 계정이\n");
                    if (emptyDay > 0) append("${emptyDay}일 전 ");
                    append("탈퇴 처리되었습니다.")
                },
                description = "가입은 탈퇴 후 30일이 지나야 가능합니다.",
                confirmText = "확인"
            )
        ) {
            onWithdrawalConfirm()
        }
    }

    /**
     * Shows the age notice with a fresh request key. The result listener is registered on the same
     * parent manager, with this fragment as lifecycle owner. Any result then opens the picker.
     */
    private fun showBirthDatePickerDialog() {
        val requestKey = createRequestKey(this)
        val dialog = AgeLimitNoticeDialog()
        val bundle = Bundle()
        bundle.putString("requestKey", requestKey)
        bundle.putBoolean("isSignUpPage", false)
        bundle.putBoolean("isCancel", false)
        dialog.arguments = bundle
        val fragmentManager = parentFragmentManager
        dialog.show(fragmentManager, requestKey)

        fragmentManager.setFragmentResultListener(requestKey, this) { _: String, _: Bundle ->
            showBirthDatePicker()
        }
    }

    /**
     * Marks and focuses the email field only when the dialog bundle carries a true "isResult".
     */
    private fun showEmailErrorDialog(message: String, emailErrorMsg: String) {
        DialogBuilder.show(this, DialogBuilder.ConfirmDialogParams(message = message, confirmText = "확인")) { bundle ->
            if (bundle.getBoolean("isResult", false)) {
                showFieldError(binding.etEmail, binding.tvEmailWarning, emailErrorMsg)
                binding.etEmail.requestFocus()
            }
        }
    }

    /**
     * Shows the message under the field and switches the field to the red-outline background;
     * clearFieldError undoes both.
     */
    internal fun showFieldError(text: EditText, errorText: TextView, errorMsg: String) {
        errorText.text = errorMsg
        errorText.visibility = View.VISIBLE
        text.setBackgroundResource(R.drawable.round_rectangle_stroke_red100)
    }

    internal fun clearFieldError(editText: EditText, errorText: TextView) {
        errorText.visibility = View.GONE
        editText.setBackgroundResource(R.drawable.enable_round_rectangle_ffffff_fafafb)
    }

    /**
     * setText runs the name watcher, so the new text goes through the same length and character
     * checks. A disabled field is drawn in the grey colour.
     */
    fun setNameField(name: String, editable: Boolean) {
        binding.etName.setText(name)
        binding.etName.isEnabled = editable
        binding.etName.setTextColor(if (editable) Color.parseColor("#202429") else Color.parseColor("#9e9e9e"))
    }

    /**
     * The picker starts at the displayed date or at 1 January 1990. The month is passed
     * zero-based, so "01" becomes 0.
     */
    private fun showBirthDatePicker() {
        activity?.let {
            val currentYear = SimpleDateFormat("yyyy", Locale.KOREA).format(System.currentTimeMillis())
                .toInt()

            val day = binding.tvContentsBirth.text
            var birthYear = 1990
            var birthMonth = 1
            var birthDay = 1

            if (day.isNotEmpty()) {
                birthYear = day.subSequence(0, 4).toString().toInt()
                birthMonth = day.subSequence(6, 8).toString().toInt()
                birthDay = day.subSequence(10, 12).toString().toInt()
            }

            val datePickerDialog = DatePickerDialog(
                it, R.style.MySpinnerDatePickerStyle,
                { _, year, month, dayOfMonth -> onBirthDateSet(year, month, dayOfMonth) },
                birthYear, birthMonth - 1, birthDay
            )

            datePickerDialog.setOnDismissListener {
                onBirthDateDismiss()
            }
            datePickerDialog.setOnShowListener {
                onBirthDateShow(datePickerDialog)
            }

            // Users must be at least 14 years old
            val maxYear: Int = currentYear - 14

            // A parse failure falls back to 0 ms for minDate and leaves maxDate at 0.
            val minDate = try {
                SimpleDateFormat("yyyyMMdd").parse("19000101")!!.time
            } catch (e: ParseException) {
                e.printStackTrace()
                0L
            }
            datePickerDialog.datePicker.minDate = minDate

            var maxDate = 0L
            try {
                maxDate = SimpleDateFormat("yyyyMMdd").parse("${maxYear}1231")!!.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            datePickerDialog.datePicker.maxDate = maxDate

            datePickerDialog.show()
        }
    }

    /**
     * The picker month is zero-based, hence +1. Zero-padding keeps the fixed positions that the
     * slicing code reads.
     */
    private fun onBirthDateSet(year: Int, month: Int, dayOfMonth: Int) {
        binding.tvContentsBirth.text =
            String.format(Locale.KOREA, "%04d년 %02d월 %02d일", year, month + 1, dayOfMonth)
        binding.tvContentsBirth.applyFilledStyle()
    }

    private fun onBirthDateDismiss() {
        activity?.hideKeyboard()
    }

    private fun onBirthDateShow(datePickerDialog: DatePickerDialog) {
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
    }

    private fun onCertifyErrorConfirm() {
        binding.cvMemberInfoModifyCertifyPhone.requestFocus()
    }

    private fun onWithdrawalConfirm() {
        binding.cvMemberInfoModifyCertifyPhone.requestFocus()
    }

    /**
     * Leaves the page the same way the back button does, through the activity.
     */
    private fun closePage() {
        activity?.onBackPressed()
    }

    /** The age notice's answer: any answer opens the birth date picker. */
    fun handleEditResult() {
        showBirthDatePicker()
    }

    /** Takes the focus away from the field that has it, closing its error-free edit state. */
    private fun BaseActivity<*>.clearCurrentFocus() {
        currentFocus?.clearFocus()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newAction(entryPoint: String? = null): NavigationAction {
            // The entry point is stored even when null; printTracker reads it back as the
            // analytics entry point.
            val args = BundleWriter()
            args.bundle.putString("entryPoint", entryPoint)
            return NavigationAction(R.id.action_global_profileEditFragment, args)
        }
    }
}
