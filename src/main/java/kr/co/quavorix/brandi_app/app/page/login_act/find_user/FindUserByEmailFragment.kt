/*
 * Lets a user find their ID or start a password reset by e-mail, switching between the two flows
 * on the "type" argument. The address is checked as it is typed, then sent for a code with the
 * certify button. The code is checked with the confirm-code button, and the final search runs with
 * the confirm button. Results come back through four view-model LiveData observers registered in
 * onCreate. onEmailVerified stores the certified address in params and email, and
 * onbtnConfirmClick reads them afterwards, so for an ID search the code must be confirmed before
 * the confirm button does anything.
 */
package kr.co.quavorix.brandi_app.app.page.login_act.find_user

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.base2.BaseFragment

import kr.co.quavorix.brandi_app.databinding.FragmentFindUserByEmailBinding

import app.ui.extension.launchInLifecycle
import app.ui.extension.postDelayedAction
import app.ui.extension.throttleLatest

import analytics.payback.NavItem

import app.lambdas.AccountViewModel
import app.lambdas.EmailSentObserver
import app.lambdas.FindEmailSuccessHandler
import app.lambdas.FindUserResultHandler

import app.ui.PriceFormatter
import app.consent2.DialogBuilder
import app.lambdas.checkEmail
import app.lambdas.confirmEmail
import app.lambdas.findUserResultLiveData
import app.lambdas.resetPassword
import app.lambdas.sendEmailForUserInfo
import app.lambdas.verifyPhoneNumber
import app.lambdas.verifySMSCode

import brandi.response.CertificationData
import brandi.response.FindUserData

import app.model.Result

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import reactivecircus.flowbinding.android.widget.textChanges

import com.brandicorp.brandi3.R

class FindUserByEmailFragment :
    BaseFragment<FragmentFindUserByEmailBinding, AccountViewModel>(
    R.layout.fragment_find_user_by_email
) {
    override val bind: (View) -> FragmentFindUserByEmailBinding = FragmentFindUserByEmailBinding::bind
    /**
     * Fixed for both flow types; the type argument does not change it.
     */
    override val pageTrackerType: NavItem get() = NavItem.FindIdAlt
    override val viewModel: AccountViewModel by viewModel()

    /**
     * Read once in onCreate and never reassigned; every button handler branches on it to choose
     * the view-model call.
     */
    lateinit var type : FindUserInfoType.TYPE
    /**
     * May be null; it is copied into params and forwarded unchanged to the phone fragment.
     */
    var enterTrackerType: NavItem? = null
    private lateinit var params : FindUserInfoType

    /** The search this screen runs (type, email) and, once found, the account. */
    val findUserInfoType: FindUserInfoType get() = params

    /**
     * Set only by onEmailVerified. The password reset falls back to the current field text while
     * it is still null.
     */
    var email: String? = null

    var requestCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller must put a FindUserInfoType.TYPE under "type". If it is absent,
        // getSerializable gives null and the non-null cast throws.
        type = requireArguments().getSerializable("type") as FindUserInfoType.TYPE
        enterTrackerType =
            requireArguments().getParcelable<NavItem>("enterTrackerType")
        // params is built once and then changed: the code confirmation fills in its email, and
        // onbtnConfirmClick and onFindEmailSuccess read it later.
        params = FindUserInfoType().apply {
            this.type = this@FindUserByEmailFragment.type
            this.enterTrackerType = this@FindUserByEmailFragment.enterTrackerType
        }

        // The fragment, not viewLifecycleOwner, is the owner here, so these observers live across
        // view recreation and are added once per fragment instance.
        viewModel.valueLiveData.observe(this, EmailSentObserver(this))
        viewModel.eventLiveData.observe(this, ::onEmailVerified)
        viewModel.statusLiveData.observe(this, ::onFindEmailSuccess)
        viewModel.findUserResultLiveData.observe(this, ::onFindUserResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitlePhone.postDelayedAction(1000, this::onTvTitlePhoneClick)
        binding.tvTitleName.postDelayedAction(1000, this::onTvTitleNameClick)
        // skipInitialValue keeps the warning from firing on the empty field at start, and
        // throttleLatest(750) limits validation to the latest text in each window. The branch
        // reads the field itself rather than the emitted value. An emptied field yields NO_EMAIL
        // and falls to else, which hides the warning instead of showing it.
        binding.etEmail.textChanges()
            .skipInitialValue()
            .throttleLatest(750)
            .onEach {
                when (PriceFormatter.validateEmail(binding.etEmail.text.toString().trim(), true)) {
                    PriceFormatter.EmailErrorType.NO_VALIDATE, PriceFormatter.EmailErrorType.NO_DOT -> {
                        binding.tvWarningEmail.text = "이메일 형식이 올바르지 않습니다."
                        // The transition must start before the visibility change so that the
                        // layout shift is animated.
                        TransitionManager.beginDelayedTransition(binding.clRoot, AutoTransition())
                        binding.tvWarningEmail.visibility = View.VISIBLE
                        binding.etEmail.setBackgroundResource(R.drawable.round_rectangle_stroke_ff204b)
                    }

                    else -> {
                        TransitionManager.beginDelayedTransition(binding.clRoot, AutoTransition())
                        binding.tvWarningEmail.visibility = View.GONE
                        binding.etEmail.setBackgroundResource(R.drawable.round_rectangle_stroke_ebeef2_8)
                    }
                }
            }
            .launchInLifecycle(viewLifecycleOwner.lifecycleScope)

        binding.btnCertifyEmail.postDelayedAction(1000, this::onbtnCertifyEmailClick)
        binding.btnConfirmEmail.postDelayedAction(1000, this::onbtnConfirmEmailClick)
        binding.btnConfirm.postDelayedAction(1000, this::onbtnConfirmClick)
    }

    /**
     * Unlike the typing check, an empty field gets its own message here. Only an address that
     * passes both checks reaches the view model.
     */
    private fun onbtnCertifyEmailClick() {
        when (PriceFormatter.validateEmail(binding.etEmail.text.toString().trim(), true)) {
            PriceFormatter.EmailErrorType.NO_EMAIL -> {

                showMessage("이메일 주소를 입력해주세요")
            }

            PriceFormatter.EmailErrorType.NO_VALIDATE, PriceFormatter.EmailErrorType.NO_DOT -> {
                showMessage("이메일 형식이 올바르지 않습니다.")
            }

            else -> {
                if(type == FindUserInfoType.TYPE.ID) {
                    viewModel.checkEmail(binding.etEmail.text.toString().trim())
                }else{
                    // The password flow uses this call with an empty phone number and forReset
                    // set, identifying the user by the e-mail instead.
                    viewModel.verifyPhoneNumber(
                        phoneNumber = "",
                        forReset = true,
                        email = binding.etEmail.text.toString().trim()
                    )
                }
            }
        }
    }

    /**
     * No validation happens here; both fields are sent trimmed, even if they are empty.
     */
    private fun onbtnConfirmEmailClick() {
        if(type == FindUserInfoType.TYPE.ID) {
            viewModel.confirmEmail(
                email = binding.etEmail.text.toString().trim(),
                authCode = binding.etConfirm.text.toString().trim(),

            )
        }else{
            viewModel.verifySMSCode(
                code = binding.etConfirm.text.toString().trim(),
                email = binding.etEmail.text.toString().trim()
            )
        }
    }

    private fun onbtnConfirmClick() {
        // params.email is filled only by onEmailVerified, so an ID search is refused until a code
        // has been confirmed. The password flow has no such gate.
        if (type == FindUserInfoType.TYPE.ID && params.email.isNullOrEmpty()) {
            showMessage("이메일 인증을 완료해주세요")
            return
        }
        // Shown while the search runs; the found-info page or the error hides it.
        showProgress()
        if(type == FindUserInfoType.TYPE.ID) {
            viewModel.sendEmailForUserInfo(params)
        }else{
            // The reset is sent with empty password fields, so it relies only on the address.
            viewModel.resetPassword(
                email = email ?: binding.etEmail.text.toString().trim(),
                password = "",
                passwordConfirm = ""
            )
        }
    }

    private fun onTvTitlePhoneClick() {
        val phoneFindFragment = FindUserByPhoneFragment()
        phoneFindFragment.arguments = bundleOf(
            "type" to type,
            "enterTrackerType" to enterTrackerType
        )

        // replace without addToBackStack: back does not return to the e-mail page after switching
        // to phone.
        requireFragmentManager().beginTransaction()
            .replace(R.id.container_find_user, phoneFindFragment)
            .commit()
    }

    private fun onTvTitleNameClick() {
        val toHtml = PriceFormatter.fromHtml(
            "공식 서비스가 아닌 제 3자를 표방하여 개인정보를 요구하는 곳은" +
                    " <b><font color=#ff204b>절대 이용하지 마시기 바랍니다.</font></b>"
        )
        showMessage(toHtml.toString())
    }

    private fun onEmailVerified(
        event: CertificationData?
    ) {
        // The code was confirmed: the search runs for the certified address.
        params.email = binding.etEmail.text.toString().trim()
        // Both values take the field text as it is when the event arrives, and the event payload
        // itself is not read.
        email = binding.etEmail.text.toString().trim()
        hideProgress()
    }

    private fun onFindEmailSuccess(status: FindUserData?) {
        // Both searches end on the found-info page with the account the server named: the ID for
        // an ID search, the temporary password (or the SNS to log in with) for a password search.
        // The e-mail page is popped first (FindEmailSuccessHandler).
        status?.let { FindEmailSuccessHandler(0, this).invoke(it) }
        // A null status skips the handler but still hides the progress indicator.
        hideProgress()
    }

    /**
     * A request failed: an unknown address (4005, 4010) opens the found-info page as "no account",
     * a wrong code (4008) and other errors show their message (FindUserResultHandler).
     */
    private fun onFindUserResult(status: kotlin.Pair<Result.Error, String>) {
        FindUserResultHandler(0, this).invoke(status)
    }

    /** A message dialog with one confirm button. */
    private fun showMessage(message: String) {
        DialogBuilder.show(this, DialogBuilder.ConfirmDialogParams(title = "메시지", message = message, confirmText = "확인"), null)
    }
}
