/*
 * Lets a user recover an account in one of two modes, chosen by the "type" argument. In PASSWORD
 * mode the user enters an email, ticks an agreement and requests a temporary password by email. In
 * ID mode the email views are hidden and confirm starts phone verification, whose result is passed
 * to findAccountByPhone. The view model's status and event streams drive the progress indicator,
 * dialogs, email-field error styling and navigation to the certification-code screen.
 */
package kr.co.quavorix.brandi_app.app.page.login_act.find_user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentFindUserByNameBinding
import app.ui.extension.postDelayedAction
import app.ui.extension.showToast
import app.lambdas.VerifyViewModel
import app.lambdas.findAccountByEmail
import app.lambdas.findAccountByPhone
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.payback.NavItem

/**
 * Hosts one account-recovery page whose layout and behaviour both branch on the TYPE read from the
 * arguments.
 */
class FindUserByNameFragment : BaseFragment<FragmentFindUserByNameBinding, VerifyViewModel>(
    layoutId = R.layout.fragment_find_user_by_name
) {

    override val bind: (View) -> FragmentFindUserByNameBinding = FragmentFindUserByNameBinding::bind

    /**
     * Read from type, so it fails if read before type is assigned in onCreate.
     */
    override val pageTrackerType: NavItem
        get() = when (type) {
            FindUserInfoType.TYPE.PASSWORD -> NavItem.FindPassword
            FindUserInfoType.TYPE.ID -> NavItem.FindIdSub
        }

    /**
     * Set from the arguments in onCreate, before super.onCreate, so any read of pageTrackerType
     * from the base class's onCreate finds it initialized.
     */
    lateinit var type: FindUserInfoType.TYPE
    var enterTrackerType: NavItem? = null

    /**
     * Holds the mode and entry tracker; only its type is read again, when building the navigation
     * arguments.
     */
    private var userInfo: FindUserInfoType? = null

    override val viewModel: VerifyViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment has no arguments, and the cast throws if
        // "type" is missing, so a mode must always be supplied.
        type = requireArguments().getSerializable("type") as FindUserInfoType.TYPE
        super.onCreate(savedInstanceState)
        // May be null; it is passed on unchanged to the email flow and to the next screen.
        enterTrackerType = requireArguments().getParcelable("enterTrackerType")

        userInfo = FindUserInfoType()
        userInfo?.type = type
        userInfo?.enterTrackerType = enterTrackerType

        // Loading with true shows the progress indicator; Loading with false and every other
        // status hide it.
        viewModel.statusLiveData.observe(this) { status ->
            when (status) {
                is Status.Loading -> {
                    if (status.status) {
                        showProgress()
                    } else {
                        hideProgress()
                    }
                }
                else -> {
                    hideProgress()
                }
            }
        }
        viewModel.eventLiveData.observe(this) { event ->
            when (event) {
                is Event.ProgressBar -> {
                    if (event.isLoading) {
                        showProgress()
                    } else {
                        hideProgress()
                    }
                }

                is Event.ShowMessage -> {
                    // On success, the message is shown and the user moves to the
                    // certification-code screen with phone shown and email hidden; the typed text
                    // is used both as identifyNo and as name.
                    showMessageDialog("message", event.msgBody)

                    findNavController().navigate(
                        FindUserByNameFragmentDirections.actionFindUserByNameFragmentToCertiCodeFragment(
                            FindCodeInfo(
                                userType = userInfo?.type,
                                isVisibilityEmail = false,
                                isVisibilityPhone = true,
                                identifyNo = binding.etId.text.toString(),
                                verificationId = event.message.toIntOrDefault()
                            ),
                            FindUserInfoType(
                                type = userInfo?.type,
                                enterTrackerType = enterTrackerType,
                                name = binding.etId.text.toString()
                            )
                        )
                    )
                }

                is Event.MessageResId -> {
                    // Confirming this dialog finishes the whole hosting activity, not just this
                    // page.
                    showDialogContent(
                        titleRes = event.titleRes,
                        msgRes = event.msgRes,
                        btnOkRes = R.string.o_confirm,
                        btnOkClick = {
                            requireActivity().finish()
                        }
                    )
                }

                is Event.ErrorResId -> {
                    // The error dialog has no OK action.
                    showDialogContent(
                        titleRes = event.titleRes,
                        msgRes = event.msgRes,
                        btnOkRes = R.string.o_confirm
                    )
                    // The field is marked red, the cursor moves to the end, and the field stays
                    // enabled so the address can be corrected and sent again.
                    binding.etId.apply {
                        background = ContextCompat.getDrawable(requireActivity(), R.drawable.round_rectangle_stroke_ebeef2_8_red)
                        binding.tvWarningId.apply {
                            isVisible = true
                            text = getString(R.string.c_invalid_email)
                        }
                        setSelection(this.length())
                        setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_8e))
                        isEnabled = true
                    }
                }

                else -> Unit
            }
        }

        // A non-blank verificationResultId starts the phone lookup. A missing or blank one shows
        // the failure dialog, whose OK calls showFindIdActivity.
        setFragmentResultListener("request_certification") { _, result ->
            result.getString("verificationResultId")?.takeIf { it.isNotBlank() }?.let {
                viewModel.findAccountByPhone(it)
            } ?: showActionDialog(getString(R.string.c_failed_certi), btnOkClick = {
                showFindIdActivity()
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ID mode hides the email input, its warning, detail and agreement, so btnConfirm is never
        // activated through tvAgree there. PASSWORD mode hides only the email title and subtitle.
        when (type) {
            FindUserInfoType.TYPE.ID -> {
                binding.tvId.isGone = true
                binding.etId.isGone = true

                binding.tvWarningId.isGone = true
                binding.tvDetailId.isGone = true
                binding.tvAgree.isGone = true
            }

            FindUserInfoType.TYPE.PASSWORD -> {
                binding.tvTitleEmail.isGone = true
                binding.tvSubTitle.isGone = true
            }
        }

        //휴대폰 인증텍스트버튼
        binding.tvTitlePhone.postDelayedAction(1000L) {
            navigateToPhoneFind()
        }

        //이메일 인증텍스트버튼
        binding.tvTitleEmail.postDelayedAction(1000L) {
            // The email flow receives the same mode and entry tracker this page was opened with.
            val data = bundleOf(
                "type" to type,
                "enterTrackerType" to enterTrackerType
            )

            showEmailFindActivity(data)
        }

        // Only PASSWORD mode shows the email field, so its live validation is attached only then.
        if (type == FindUserInfoType.TYPE.PASSWORD) {
            binding.etId.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    val value = after

                    // Fires only when text is added to an empty field. Typing "a" into "" gives s
                    // = "" and after = 1, so the warning and red border are cleared. Typing into
                    // "ab" leaves any warning in place.
                    if (value != 0 && s.isNullOrEmpty()) {
                        binding.etId.let { view ->
                            binding.tvWarningId.run {
                                // Animates the warning collapsing so the layout below it moves
                                // smoothly.
                                TransitionManager.beginDelayedTransition(binding.clRoot, AutoTransition())
                                isGone = true
                            }
                            view.setBackgroundResource(R.drawable.round_rectangle_stroke_ebeef2_8)
                        }
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Validation runs only on focus loss. Leaving "" does nothing, a string matching
            // EMAIL_PATTERN does nothing, and "abc" turns the border red and shows the
            // invalid-email warning.
            binding.etId.setOnFocusChangeListener { _, isFocused ->
                if (isFocused) return@setOnFocusChangeListener
                if (binding.etId.text.toString().isEmpty()) return@setOnFocusChangeListener
                if (Constant.EMAIL_PATTERN.matcher(binding.etId.text.toString()).matches()) {
                    return@setOnFocusChangeListener
                }
                binding.etId.apply {
                    TransitionManager.beginDelayedTransition(binding.clRoot, AutoTransition())
                    background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.round_rectangle_stroke_ebeef2_8_red)
                    binding.tvWarningId.apply {
                        isVisible = true
                        text = getString(R.string.c_invalid_email)
                    }
                    setSelection(this.length())
                }
            }
        }

        binding.tvAgree.postDelayedAction(1000L) {
            // Each tap flips the agreement, and the confirm button's activated state mirrors it,
            // as an enabled look only.
            binding.tvAgree.isSelected = !binding.tvAgree.isSelected
            binding.btnConfirm.isActivated = binding.tvAgree.isSelected
        }

        binding.btnConfirm.postDelayedAction(1000L) {
            when (type) {
                FindUserInfoType.TYPE.PASSWORD -> {
                    // In PASSWORD mode the agreement is the only condition checked before the
                    // email lookup; the address is sent as typed.
                    if (!binding.tvAgree.isSelected)
                        showToast(R.string.c_need_agree)
                    else {
                        viewModel.findAccountByEmail(binding.etId.text.toString(), PasswordSendType.TEMPORARY)
                    }
                }

                FindUserInfoType.TYPE.ID -> {
                    // The three ready values open phone verification and NO_SERVICE_READY shows
                    // the no-service error. Any other value matches no branch, so confirm does
                    // nothing.
                    when (Constant.IS_AUTH_VALID) {
                        IS_AUTH_VALID_TEAM.SERVICE_READY.value,
                        IS_AUTH_VALID_TEAM.PRODUCTION_READY.value,
                        IS_AUTH_VALID_TEAM.PUBLIC_TEST_READY.value -> {
                            showPhoneVerifyActivity(
                                resultHandler = { resultCode, _ ->
                                    resultCode?.let {
                                        viewModel.findAccountByPhone(it)
                                    } ?: showActionDialog(getString(R.string.c_failed_certi), btnOkClick = {
                                        showFindIdActivity()
                                    })
                                }
                            )
                        }

                        IS_AUTH_VALID_TEAM.NO_SERVICE_READY.value -> clNoServiceErrorVisible()
                    }
                }
            }
        }
    }
}
