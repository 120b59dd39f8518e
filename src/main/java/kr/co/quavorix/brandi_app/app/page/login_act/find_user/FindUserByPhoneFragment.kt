/*
 * Runs a phone-verification screen that serves either ID lookup or password lookup, chosen by the
 * "type" argument, which decides which fields and button label show and which tracker item the
 * page reports. onCreate reads the arguments and connects the view model's result, event, status
 * and navigate streams to handler objects. onViewCreated wires the verification view: its requests
 * and confirmations go to the view model's send and confirm calls, and its errors go to
 * showCertifyError, which shows a confirm dialog. The view model's outputs are handled by those
 * handler objects, not in this class.
 */
package kr.co.quavorix.brandi_app.app.page.login_act.find_user

import analytics.payback.NavItem
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.lifecycle.Observer
import app.base2.BaseFragment
import callback.CertifyErrorDialogCallback
import com.brandicorp.brandi3.R
import app.consent2.DialogBuilder
import dialog.DialogResultListener
import app.consent2.PhoneAdviceDialogFragment
import app.ui.extension.postDelayedAction
import finduser.FindUserEventHandler
import finduser.FindUserNavigateHandler
import finduser.FindUserResultHandler
import finduser.FindUserStatusHandler
import app.lambdas.FindUserByEmailNavigator
import app.lambdas.FindUserByPhoneNavigator
import app.lambdas.PhoneAuthViewModel
import app.lambdas.PhoneFieldFocusListener
import app.lambdas.confirmCertifyNumber
import app.lambdas.sendCertifyNumber
import handler.ConfirmClickHandler
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView
import kr.co.quavorix.brandi_app.databinding.FragmentFindUserByPhoneBinding
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import result.PhoneAdviceResultCallback
import app.util.createRequestKey

class FindUserByPhoneFragment : BaseFragment<FragmentFindUserByPhoneBinding, PhoneAuthViewModel>(R.layout.fragment_find_user_by_phone) {

    lateinit var type: FindUserInfoType.TYPE

    var enterTrackerType: NavItem? = null

    var infoArgs: FindUserInfoType? = null

    var phoneNumber: String? = null

    override val bind: (View) -> FragmentFindUserByPhoneBinding = FragmentFindUserByPhoneBinding::bind

    override val viewModel: PhoneAuthViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because pageTrackerType reads type, and reading a lateinit
        // property before it is assigned throws. A missing "type" argument makes the cast of null
        // to a non-null type throw here.
        type = requireArguments().getSerializable("type") as FindUserInfoType.TYPE
        super.onCreate(savedInstanceState)
        enterTrackerType = requireArguments().getParcelable("enterTrackerType") as NavItem?
        val info = FindUserInfoType()
        infoArgs = info
        info.type = type
        info.enterTrackerType = enterTrackerType

        // The fragment itself is the lifecycle owner, so these four observers are added once per
        // fragment instance and not again each time the view is recreated.
        viewModel.resultLiveData.observe(this, Observer(FindUserResultHandler(this)))
        viewModel.eventLiveData.observe(this, Observer(FindUserEventHandler(0, this)))
        viewModel.statusLiveData.observe(this, Observer(FindUserStatusHandler(0, this)))
        viewModel.navigateLiveData.observe(this, Observer(FindUserNavigateHandler(0, this)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both enum values are covered, so this when is exhaustive. The ID screen hides the ID
        // input, its warning and the info block. The password screen keeps them but hides the
        // email title and subtitle.
        when (type) {
            FindUserInfoType.TYPE.PASSWORD -> {
                binding.tvTitleEmail.visibility = View.GONE
                binding.tvSubTitle.visibility = View.GONE
                binding.btnConfirm.text = "비밀번호 확인"
            }
            FindUserInfoType.TYPE.ID -> {
                binding.tvId.visibility = View.GONE
                binding.etId.visibility = View.GONE
                binding.tvWarningId.visibility = View.GONE
                binding.clInfo.visibility = View.GONE
                binding.btnConfirm.text = "아이디 확인"
            }
        }

        binding.cvCertifyPhone.setVisibleTitle(false)
        binding.cvCertifyPhone.setChangeListener(object : CertifyPhoneView.ChangeListener {
            // The progress indicator is shown before the request, so the user sees it while the
            // view model sends the code.
            override fun onRequestCertify(phoneNumber: String) {
                showProgress()
                viewModel.sendCertifyNumber(phoneNumber)
            }

            override fun onRetry() {
                val jsonObject = JSONObject().apply {
                    val method = when (type) {
                        FindUserInfoType.TYPE.ID -> {
                            "휴대폰번호인증"
                        }

                        FindUserInfoType.TYPE.PASSWORD -> {
                            "휴대폰번호인증"
                        }
                    }
                    put("시도방법", method)
                }
            }

            // A confirm with no code entered is treated the same as a wrong code.
            override fun onConfirm() {
                showCertifyError(CertifyPhoneView.CertifyError.WRONG_NUMBER)
            }

            override fun onError(errorType: CertifyPhoneView.CertifyError) {
                showCertifyError(errorType)
            }

            // The keyboard is hidden first so the progress indicator and any later dialog are not
            // covered by it.
            override fun onConfirmWithCode(phoneNumber: String, sms: String) {
                activity?.hideKeyboard()
                showProgress()
                viewModel.confirmCertifyNumber(phoneNumber, sms)
            }

            // The resend flow opens the advice dialog under a request key. The same key is used as
            // the dialog tag and as the result-listener key, so the dialog's result reaches the
            // listener registered below.
            override fun onResend() {
                val callback = PhoneAdviceResultCallback(1)
                val requestKey = createRequestKey(this@FindUserByPhoneFragment)
                val dialog = PhoneAdviceDialogFragment()
                dialog.arguments = Bundle().apply {
                    putString("requestKey", requestKey)
                    putBoolean("isSignUp", false)
                    putBoolean("isFullHeight", true)
                }
                val fragmentManager = parentFragmentManager
                dialog.show(fragmentManager, requestKey)
                // With this fragment as lifecycle owner, FragmentManager delivers the result only
                // while the fragment is at least STARTED, and it removes the listener when the
                // fragment is destroyed.
                fragmentManager.setFragmentResultListener(requestKey, this@FindUserByPhoneFragment, DialogResultListener(callback))
            }
        })

        binding.tvTitleName.postDelayedAction(1000L, FindUserByPhoneNavigator(0, this))
        binding.tvTitleEmail.postDelayedAction(1000L, FindUserByEmailNavigator(0, this))

        binding.etId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // This fires only when the field goes from empty to non-empty. Typing "a" into ""
                // gives s="" and after=1, so it runs; typing "b" after that gives s="a", so it is
                // skipped. The ID warning is cleared once, on the first input.
                if (after != 0 && s.isNullOrEmpty()) {
                    val shouldDisable = binding.etId
                    val shouldVisible = binding.tvWarningId
                    // Animates the warning's disappearance within the root layout. It must be
                    // called before the visibility change so the change is captured.
                    TransitionManager.beginDelayedTransition(binding.clRoot, AutoTransition())
                    shouldVisible.visibility = View.GONE
                    shouldDisable.setBackgroundResource(R.drawable.round_rectangle_stroke_ebeef2_8)
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun afterTextChanged(s: Editable?) { }
        })
        binding.etId.onFocusChangeListener = PhoneFieldFocusListener(this)

        binding.btnConfirm.postDelayedAction(1000L, ConfirmClickHandler(1, this))
    }

    /**
     * Turns each of the two error kinds into its message. The dialog callback receives the same
     * error kind, so it can tell a wrong code from a timeout.
     */
    fun showCertifyError(type: CertifyPhoneView.CertifyError) {
        val errorMsg = when (type) {
            CertifyPhoneView.CertifyError.WRONG_NUMBER -> {
                "인증번호가 올바르지 않습니다.\n다시 입력해 주세요."
            }
            CertifyPhoneView.CertifyError.TIME_OUT -> {
                "유효 시간이 초과 되었습니다.\n다시 인증 요청해 주세요."
            }
        }
        val p = DialogBuilder.ConfirmDialogParams(message = errorMsg, confirmText = "확인")
        DialogBuilder.LoginDialogEvents.show(this, p, CertifyErrorDialogCallback(type, 2, this))
    }

    /**
     * This getter reads type, so it cannot be used before onCreate assigns it.
     */
    override val pageTrackerType: NavItem
        get() = when (type) {
            FindUserInfoType.TYPE.ID -> NavItem.FindIdThird
            FindUserInfoType.TYPE.PASSWORD -> NavItem.FindPasswordAlt
        }
}
