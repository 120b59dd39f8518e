/*
 * Drives a phone identity check screen and, once it succeeds, sends the user on to an order or
 * invitation screen. Taps on the embedded CertifyPhoneView start view model requests, and the
 * observers registered in initDataBinding react to each result LiveData by updating the view,
 * showing toasts or opening dialogs. Two tokens gathered along the way, verificationId and
 * sessionKey (with phoneNumber), decide which final check the completion button runs. The final
 * check's result is routed by the ENTER_TYPE stored in the arguments, so callers must supply that
 * argument before the screen opens.
 */
package kr.co.quavorix.brandi_app.app.page.identity_verification_frag

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.base2.BaseFragment
import app.base2.NavigationAction
import com.brandicorp.brandi3.R
import app.util.createRequestKey
import dialog.CertifyGuideDialog
import app.consent2.DialogBuilder
import app.ui.extension.clickDebounced
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.BackClickAction
import identity.ClickAction
import app.dialog.CertifyAccountDialog
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.InvitationFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView
import kr.co.quavorix.brandi_app.databinding.FragmentIdentityVerificationBinding
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList
import analytics.payback.firebase
import brandi.response.BookMarkRoute
import brandi.response.DeliveryBeans
import app.bundle.BundleWriter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.json.JSONObject
import analytics.payback.NavItem
import app.ui.extension.showToast

class IdentityVerificationFragment :
    BaseFragment<FragmentIdentityVerificationBinding, IdentityVerificationViewModel>(R.layout.fragment_identity_verification) {

    /**
     * Set by the certificationResult observer on a NORMAL state; when non-empty, the completion
     * button uses it before sessionKey.
     */
    internal var verificationId: String? = null
    /**
     * Set, together with phoneNumber, by the certifyCompleteResult observer; a response without an
     * id resets it to null, which sends the completion button back to its toast.
     */
    internal var sessionKey: String? = null
    internal var phoneNumber: String? = null

    override val bind: (View) -> FragmentIdentityVerificationBinding = FragmentIdentityVerificationBinding::bind

    override val viewModel: IdentityVerificationViewModel by viewModel()
    override val pageTrackerType: NavItem
        get() = NavItem.IdentityVerification

    override fun initStartView() {
    }

    override val isVisibleGnb: Boolean get() {
        return false
    }

    override fun onBackArrow(): Boolean {
        return false
    }

    override fun initAfterBinding() {
        binding.cvCertifyPhone.setVisibleTitle(false)
        binding.cvCertifyPhone.setChangeListener(object :
            CertifyPhoneView.ChangeListener {
            // Each request callback hides the keyboard and shows progress first; every result
            // observer, including errorResult, starts with hideProgress to pair with it.
            override fun onRequestCertify(phoneNumber: String) {
                activity?.hideKeyboard()
                showProgress()
                viewModel.requestCertify(phoneNumber)
            }

            // Only opens the guide dialog; its result callback ignores the key and bundle, so no
            // new code is requested here.
            override fun onResend() {
                CertifyGuideDialog.show(
                    this@IdentityVerificationFragment
                ) { _: String, _: Bundle -> }
            }

            override fun onConfirmWithCode(phoneNumber: String, sms: String) {
                activity?.hideKeyboard()
                showProgress()
                viewModel.verifyCertification(phoneNumber, sms)
            }

            override fun onRetry() {}
            // A plain confirm without a code is handled as a wrong-number error, so it opens the
            // same dialog as CertifyError.WRONG_NUMBER.
            override fun onConfirm() {
                onError(CertifyPhoneView.CertifyError.WRONG_NUMBER)
            }

            override fun onError(error: CertifyPhoneView.CertifyError) {
                showVerificationError(this@IdentityVerificationFragment, error)
            }
        })
        binding.ivClose.clickDebounced(
            1000L,
            action = {
                activity?.onBackPressed()
            },
        )

        // Chooses the final check by which token is present: verificationId wins, then sessionKey
        // with the stored phone number, and with neither a toast asks for phone verification and
        // no request is sent.
        binding.tvIdentityComplete.clickDebounced(
            1000L,
            action = {
                if (verificationId.isNullOrEmpty()) {
                    if (sessionKey.isNullOrEmpty()) {
                        showToast("휴대폰 인증이 필요합니다.")
                    } else {
                        showProgress()
                        viewModel.verifyResult(sessionKey, phoneNumber)
                    }
                } else {
                    showProgress()
                    viewModel.requestCode(verificationId)
                }
            },
        )
    }

    override fun initDataBinding() {
        viewModel.certifyRequestResult.observe(this) {
            hideProgress()
            val data = it?.data
            if (data != null) {
                // checkUserStatus classifies the response; states outside the three handled ones
                // fall to the empty else and only the progress is hidden.
                when (viewModel.checkUserStatus(data)) {
                    IdentityVerificationViewModel.VerificationState.NORMAL -> {
                        // NORMAL means a code was sent, so the view starts its countdown with the
                        // view model's certifyState.
                        binding.cvCertifyPhone.startTimer(
                            viewModel.certifyState, true
                        )
                        showToast("\uc778\uc99d\ubc88\ud638\ub97c \ubc1c\uc1a1\ud588\uc2b5\ub2c8\ub2e4.\n\uc778\uc99d\ubc88\ud638\uac00 \uc624\uc9c0 \uc54a\ub294 \uacbd\uc6b0 \uc815\ubcf4\ub97c \ub2e4\uc2dc \ud655\uc778\ud574 \uc8fc\uc138\uc694.")
                    }

                    IdentityVerificationViewModel.VerificationState.ALREADY_JOINED -> {
                        val join = data.join
                        val listener = AccountCreateListener(this)
                        // The same fresh key is given to the dialog's arguments, used as its tag
                        // and used for the result listener, so AccountCreateListener only gets
                        // this dialog's result, and only while this fragment's lifecycle is
                        // active.
                        val requestKey = createRequestKey()
                        val dialog = CertifyAccountDialog()
                        val bundle = Bundle().apply { putString("requestKey", requestKey) }
                        bundle.putParcelable("join", join)
                        bundle.putBoolean("isCancel", false)
                        dialog.arguments = bundle
                        val fragmentManager = parentFragmentManager
                        dialog.show(fragmentManager, requestKey)
                        fragmentManager.setFragmentResultListener(requestKey, this, listener)
                        trackerService.eventTracker.track(
                            "본인인증 요청 - 인증계정 확인",
                            null as JSONObject?
                        )
                    }

                    IdentityVerificationViewModel.VerificationState.UNREGISTER -> {
                        showWithdrawnAccount(this, data.join.withdrawalDays)
                    }

                    else -> {}
                }
            }
        }

        viewModel.certifyCompleteResult.observe(this) {
            hideProgress()
            binding.cvCertifyPhone.onCertifyDone(
                viewModel.certifyState, false
            )
            showToast("\uc778\uc99d\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.")
            // Reads the phone number back from the view at completion time, so a number edited
            // after this point is not what verifyResult receives.
            sessionKey = it?.data?.id
            phoneNumber = binding.cvCertifyPhone.getPhoneNumber()
        }

        viewModel.certificationResult.observe(this) {
            hideProgress()
            // The pair carries the response first and the verification id second; the id is stored
            // only on NORMAL.
            val data = it.first.data
            if (data != null) {
                when (viewModel.checkUserStatus(data)) {
                    IdentityVerificationViewModel.VerificationState.NORMAL -> {
                        this.verificationId = it.second
                        binding.cvCertifyPhone.onCertifyDone(
                            viewModel.certifyState, true
                        )
                        showToast("\uc778\uc99d\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.")

                        // Identifies the user in the tracker with the userId from the verification
                        // response.
                        trackerService.userLogger().setUserId(
                            data.userId
                        )
                    }

                    IdentityVerificationViewModel.VerificationState.ALREADY_JOINED -> {
                        DialogBuilder.show(
                            this, DialogBuilder.ConfirmDialogParams(
                                title = "\uc54c\ub9bc",
                                message = "\uc774\ubbf8 \uac00\uc785\ub418\uc5b4 \uc788\ub294 \uacc4\uc815\uc774 \uc788\uc5b4 \ucd94\uac00 \uac00\uc785\uc774 \ubd88\uac00\ud569\ub2c8\ub2e4.\n\uae30\uc874 \uac00\uc785\ub41c \uacc4\uc815\uc73c\ub85c \ub85c\uadf8\uc778 \ud6c4 \uc774\uc6a9\ud574\uc8fc\uc138\uc694",
                                confirmText = "\ud655\uc778",
                            ),
                            Dismiss(this),
                        )
                    }

                    IdentityVerificationViewModel.VerificationState.UNREGISTER -> {
                        showWithdrawnAccount(this, data.join.withdrawalDays)
                    }

                    else -> {}
                }
            }
        }

        viewModel.identityCompleteResult.observe(this) {
            hideProgress()
            // The cast requires an "enterType" ENTER_TYPE in the arguments; ORDER_PRODUCT also
            // requires non-null cartBodyList, dataEntity and optionList, or the !! calls throw.
            when (requireArguments().getSerializable("enterType") as ENTER_TYPE) {
                ENTER_TYPE.ORDER_PRODUCT -> {
                    val cartBodyList =
                        requireArguments().getParcelable<CartBodyList>("cartBodyList")!!
                    val parentCartId = requireArguments().getString("parentId")
                    val typePay =
                        requireArguments().getSerializable("typePay") as DeliveryBeans.DataEntity.PayMethod?
                    val dataEntity = requireArguments().getParcelable<BookMarkRoute.TimerState>("dataEntity")!!
                    val optionList = requireArguments().getParcelableArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>("optionList")!!
                    // Popping first removes this screen, so back from the pushed screen does not
                    // land here again.
                    activity?.getNavController()?.popBackStack()
                    pushFragment(
                        OrderFragment.createOrderNavigation(
                            cartBodyList, parentCartId.orEmpty(), typePay, dataEntity, optionList
                        )
                    )
                }

                ENTER_TYPE.ORDER_CART -> {
                    // The whole argument bundle is handed on unchanged to the global order action,
                    // so the cart data the caller put there reaches the order screen.
                    activity?.getNavController()?.popBackStack()
                    pushFragment(
                        NavigationAction(R.id.action_global_orderFragment, BundleWriter(requireArguments()))
                    )
                }

                else -> {
                    // INVITATION and any other value land here, opening the invitation screen with
                    // all three arguments null.
                    activity?.getNavController()?.popBackStack()
                    pushFragment(
                        InvitationFragment.navigationAction(null, null, null)
                    )
                }
            }
            showToast("\uc778\uc99d\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.")
        }

        viewModel.errorResult.observe(this) {
            hideProgress()
            // A null error or a null code becomes "", which falls to the else branch. There, a
            // null error means no toast at all.
            when (it?.first?.code ?: "") {
                "4008" -> {
                    showVerificationError(
                        this, CertifyPhoneView.CertifyError.WRONG_NUMBER
                    )
                }

                "400" -> {
                    showToast("\uc778\uc99d\ubc88\ud638\uac00 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.")
                }

                else -> {
                    it?.first?.getMessage()?.let { message -> showToast(message) }
                }
            }
        }

        // Takes results from the "request_certification" key; only a bundle with isResult true and
        // a non-null verificationResultId triggers verifyResultId, and anything else is ignored
        // with no progress shown.
        setFragmentResultListener("request_certification") { _: String, bundle: Bundle ->
            if (bundle.getBoolean("isResult", false)) {
                bundle.getString("verificationResultId")?.let {
                    showProgress()
                    viewModel.verifyResultId(it)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        activity?.hideKeyboard()
        return super.onBackPressed()
    }

    /** Shows the dialog for a phone verification error, as the view's own error callback does. */
    fun setPhoneState(error: CertifyPhoneView.CertifyError) {
        showVerificationError(this, error)
    }

    /** Tells that the number's account was withdrawn remainingDays ago, as the UNREGISTER state does. */
    fun showUnregisterInfo(remainingDays: Int) {
        showWithdrawnAccount(this, remainingDays)
    }

    /**
     * Stored in the arguments under "enterType" and read once identity is complete to choose the
     * next screen.
     */
    enum class ENTER_TYPE {
        ORDER_PRODUCT,
        ORDER_CART,
        INVITATION,
    }

    companion object {
        private fun showVerificationError(
            fragment: IdentityVerificationFragment, error: CertifyPhoneView.CertifyError
        ) {
            // Only WRONG_NUMBER and TIME_OUT get message text; other errors map to an empty
            // message but still open the dialog and still pass the error to ClickAction.
            val errorMessage = when (error) {
                CertifyPhoneView.CertifyError.WRONG_NUMBER -> "\uc778\uc99d\ubc88\ud638\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc2dc \uc785\ub825\ud574 \uc8fc\uc138\uc694."
                CertifyPhoneView.CertifyError.TIME_OUT -> "\uc720\ud6a8 \uc2dc\uac04\uc774 \ucd08\uacfc \ub418\uc5c8\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc2dc \uc778\uc99d \uc694\uccad\ud574 \uc8fc\uc138\uc694."
                else -> ""
            }
            errorMessage.processDialog(fragment, error)
        }

        /**
         * The receiver string becomes the dialog message; the error goes to ClickAction, which
         * handles the confirm tap.
         */
        private fun String.processDialog(
            fragment: IdentityVerificationFragment, error: CertifyPhoneView.CertifyError
        ) {
            DialogBuilder.show(
                fragment, DialogBuilder.ConfirmDialogParams(
                    message = this,
                    confirmText = "\ud655\uc778",
                ),
                ClickAction(fragment, error)
            )
        }

        internal fun showWithdrawnAccount(
            fragment: IdentityVerificationFragment, remainingDays: Int
        ) {
            // Logs the withdrawal popup with the current page as referral
            fragment.trackerService.firebase().logEvent(
                Bundle().apply {
                    putString(
                        "\uacf5\ud1b5_\ud0c8\ud1f4\ud31d\uc5c5_\ub9ac\ud37c\ub7f4_1D", NavItem.IdentityVerification.breadcrumb
                    )
                }, "공통_탈퇴팝업"
            )
            // For remainingDays 3 the text "3일 전 " is inserted into the message; 0 or a negative
            // count inserts nothing, so the message names no number of days.
            val message = if (remainingDays > 0) "${remainingDays}일 전 " else ""
            // Confirming goes to BackClickAction built from this fragment, not to the Dismiss
            // action used for the already-joined notice.
            DialogBuilder.show(
                fragment, DialogBuilder.ConfirmDialogParams(
                    title = null,
                    message = "이 번호로 가입된 계정이\n${message}탈퇴 처리되었습니다.",
                    description = "가입은 탈퇴 후 30일이 지나야 가능합니다.",
                    confirmText = "\ud655\uc778",
                ),
                BackClickAction(fragment)
            )
        }
    }
}
