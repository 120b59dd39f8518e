/*
 * Builds a screen where the user sets a password for the account given as offAccountId, checking
 * two text fields as the user types and sending the trimmed password to the view model on confirm.
 * Each field's text changes pass through a wrapper that first resets that field to its neutral
 * look, then a 750 ms debounce, then checks that call setInvalidState or setValidState to swap the
 * warning text, border drawable and Lottie indicator. Both fields' pipelines end in
 * validatePasswords, so the confirmation field is rechecked whenever either field changes. View
 * model events and status are observed from onCreate.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import analytics.payback.NavItem
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base2.BaseFragment
import com.airbnb.lottie.LottieAnimationView
import com.brandicorp.brandi3.R
import app.ui.extension.hideKeyboard as dismissKeyboard
import app.ui.extension.launchInLifecycle
import app.ui.extension.postDelayedAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.databinding.FragmentMakePasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.widget.textChanges
import app.sns.callbacks.MakePasswordObserver
import app.sns.callbacks.SnsViewModelBase
import app.sns.callbacks.makePassword
import app.ui.PriceFormatter

class MakePasswordFragment : BaseFragment<FragmentMakePasswordBinding, SnsViewModelBase>(R.layout.fragment_make_password) {
    override val pageTrackerType get() = NavItem.AccountSwitch

    /**
     * Set in onCreate from the fragment arguments; reading it before that throws because it is
     * lateinit.
     */
    lateinit var offAccountId: String

    override val viewModel: SnsViewModelBase by viewModel()

    override val bind: (View) -> FragmentMakePasswordBinding = FragmentMakePasswordBinding::bind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is required: if "offAccountId" is missing, the !! throws and the fragment
        // fails to create.
        offAccountId = requireArguments().getString("offAccountId")!!
        with(viewModel) {
            events.observe(this@MakePasswordFragment, MakePasswordObserver(this@MakePasswordFragment))
            // Each status event carries a function, which runs only when getContentIfNotHandled2
            // hands it back; a null result skips the event.
            status.observe(this@MakePasswordFragment, Observer { event ->
                event.getContentIfNotHandled2()?.let {
                    it()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ibtnClose.postDelayedAction(1000L) {
           requireActivity().onBackPressed()
        }

        // Order matters: the reset runs on every keystroke, while the debounce means only the last
        // value after 750 ms of no typing is checked, so typing "abc" quickly leads to one check.
        val passwordFlow = binding.etPassword.textChanges()
            .filterIsPasswordInputAndReset(this@MakePasswordFragment)
            .debounce(750)
            .onEach {
                // Both fields are passed, but only the password field's look is set here: any
                // result other than EMPTY, INVALID_CHARACTERS or INVALID_LENGTH, including one
                // caused by the confirmation text, marks this field valid.
                when (PriceFormatter.checkPasswords(
                    it.toString().trim().toCharArray(),
                    binding.etPasswordCheck.text.toString().trim().toCharArray()
                )) {
                    PriceFormatter.PasswordValidation.EMPTY -> setInvalidState(
                        binding.etPassword,
                        binding.tvWarningPassword,
                        "비밀번호를 입력하세요",
                        binding.ltPassword
                    )

                    PriceFormatter.PasswordValidation.INVALID_CHARACTERS,
                    PriceFormatter.PasswordValidation.INVALID_LENGTH -> {
                        setInvalidState(
                            binding.etPassword,
                            binding.tvWarningPassword,
                            "8~20자의 영문 대소문자, 숫자, 특수문자 조합으로 설정해주세요",
                            binding.ltPassword
                        )
                    }

                    else -> setValidState(
                        binding.etPassword,
                        binding.tvWarningPassword,
                        binding.ltPassword,
                        false
                    )
                }
                // The confirmation state depends on the password, so it is rechecked after every
                // password change.
                validatePasswords()
            }
        passwordFlow.launchInLifecycle(viewLifecycleOwner.lifecycleScope)

        // Unlike the password pipeline, this one has no focus check, so every debounced change is
        // checked.
        binding.etPasswordCheck
            .textChanges()
            .filterIsPasswordCheckAndReset(this@MakePasswordFragment)
            .debounce(750)
            .onEach {
                validatePasswords()
            }
            .launchInLifecycle(viewLifecycleOwner.lifecycleScope)

        binding.btnConfirm.postDelayedAction(1000L) {
            binding.btnConfirm.dismissKeyboard()
            // Confirm does nothing unless both trimmed inputs pass isValidPasswordInputs.
            if (!PriceFormatter.isValidPasswordInputs(
                    binding.etPassword.text.toString().trim().toCharArray(),
                    binding.etPasswordCheck.text.toString().trim().toCharArray()
                )
            ) return@postDelayedAction

            binding.btnConfirm.dismissKeyboard()
            // The trimmed password is sent, so leading or trailing spaces typed by the user are
            // not part of it.
            viewModel.makePassword(
                offAccountId = offAccountId,
                password = binding.etPassword.text.toString().trim()
            )
        }
    }

    // Resets the password field state on every change and only passes values on while the field has focus.
    private fun Flow<CharSequence>.filterIsPasswordInputAndReset(
        f: MakePasswordFragment
    ) = object : Flow<CharSequence> {
        override suspend fun collect(collector: FlowCollector<CharSequence>) {
            this@filterIsPasswordInputAndReset.collect(object : FlowCollector<CharSequence> {
                override suspend fun emit(value: CharSequence) {
                    f.setValidState(
                        binding.etPassword,
                        binding.tvWarningPassword,
                        binding.ltPassword,
                        true
                    )
                    // Changes that arrive while the field is not focused still reset its look but
                    // are never checked.
                    if (binding.etPassword.isFocused) {
                        collector.emit(value)
                    }
                }
            })
        }
    }

    // Resets the confirmation field state on every change and passes every value on.
    private fun Flow<CharSequence>.filterIsPasswordCheckAndReset(
        f: MakePasswordFragment
    ) = object : Flow<CharSequence> {
        override suspend fun collect(collector: FlowCollector<CharSequence>) {
            this@filterIsPasswordCheckAndReset.collect(object : FlowCollector<CharSequence> {
                override suspend fun emit(value: CharSequence) {
                    f.setValidState(
                        binding.etPasswordCheck,
                        binding.tvWarningPasswordCheck,
                        binding.ltPasswordCheck,
                        true
                    )
                    collector.emit(value)
                }
            })
        }
    }

    /**
     * Decides the confirmation field's look from the combined check of both trimmed fields.
     */
    fun validatePasswords() {
        val passwordValidation = PriceFormatter.checkPasswords(
            binding.etPassword.text.toString().trim().toCharArray(),
            binding.etPasswordCheck.text.toString().trim().toCharArray()
        )
        // Uses the untrimmed text, so an empty field returns to the neutral look with no message,
        // while spaces-only text goes on to the comparison, where it is trimmed to empty.
        if (binding.etPasswordCheck.text.toString().isEmpty()) {
            setValidState(
                binding.etPasswordCheck,
                binding.tvWarningPasswordCheck,
                binding.ltPasswordCheck,
                true
            )
            return
        }
        // Any non-SUCCESS result, even one caused only by the main password being empty or too
        // short, shows the mismatch message on the confirmation field.
        if (passwordValidation != PriceFormatter.PasswordValidation.SUCCESS) {
            setInvalidState(
                binding.etPasswordCheck,
                binding.tvWarningPasswordCheck,
                "비밀번호가 일치하지 않습니다",
                binding.ltPasswordCheck
            )
        } else {
            setValidState(
                binding.etPasswordCheck,
                binding.tvWarningPasswordCheck,
                binding.ltPasswordCheck,
                false
            )
        }
    }

    fun setInvalidState(
        input: EditText,
        warningText: TextView,
        message: String,
        animation: LottieAnimationView
    ) {
        // Starting the transition before the changes lets the visibility and background changes
        // inside clRoot animate.
        TransitionManager.beginDelayedTransition(binding.clRoot, AutoTransition())
        warningText.text = message
        warningText.visibility = View.VISIBLE
        input.setBackgroundResource(R.drawable.round_rectangle_stroke_ff204b)
        animation.visibility = View.GONE
    }

    fun setValidState(
        input: EditText,
        warningText: TextView,
        animation: LottieAnimationView,
        isInitialState: Boolean
    ) {
        TransitionManager.beginDelayedTransition(binding.clRoot, AutoTransition())
        warningText.visibility = View.GONE
        input.setBackgroundResource(R.drawable.round_rectangle_stroke_ebeef2_8)
        // The initial state hides the indicator; otherwise it is shown and played only if it was
        // not already visible, so repeated valid results do not restart the animation.
        if (isInitialState) {
            animation.visibility = View.GONE
        } else if (animation.visibility != View.VISIBLE) {
            animation.visibility = View.VISIBLE
            animation.playAnimation()
        }
    }
}
