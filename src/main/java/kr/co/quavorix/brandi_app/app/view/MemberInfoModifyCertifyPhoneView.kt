/*
 * A phone certification widget for the member-info edit screen that reuses CertifyPhoneView's
 * ChangeListener and isMobileNumber. The request button checks the number and reports
 * onRequestCertify. The host then calls onCodeSent, which shows the code row and counts down to
 * TIME_OUT. The confirm button sends the entered code, and onCertified stops the timer and marks
 * the number certified through setType. While certified, the request button unlocks the number
 * instead of requesting a code.
 */
package kr.co.quavorix.brandi_app.app.view

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import click.setThrottledClickListener
import com.brandicorp.brandi3.R
import app.util.strikeThrough
import app.ui.TimeFormatter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kr.co.quavorix.brandi_app.databinding.CustomMemberInfoModifyCertifyPhoneBinding
import java.util.concurrent.TimeUnit

class MemberInfoModifyCertifyPhoneView : ConstraintLayout {
    val viewBinding: CustomMemberInfoModifyCertifyPhoneBinding
    /**
     * With no listener set, every callback below is skipped through the safe call.
     */
    private var changeListener: CertifyPhoneView.ChangeListener? = null

    private var timerDisposable: Disposable? = null

    /**
     * This is captured in init before showWarning can replace it, and the request handler restores
     * it once a valid number is entered.
     */
    private var phoneNumberBackground: Drawable? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    private var timerState = DEFAULT_STATE
    /**
     * Only setType writes this: type 1 sets it false and any other type sets it true.
     * MemberCertifyClickHandler branches on it.
     */
    var certifyComplete = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        View.inflate(context, R.layout.custom_member_info_modify_certify_phone, this)
        viewBinding = CustomMemberInfoModifyCertifyPhoneBinding.bind(this)
        phoneNumberBackground = viewBinding.etPhoneNumber.background

        viewBinding.tvPopUp.strikeThrough()

        setVisibleConfirm(false)

        viewBinding.btnCertifySms.setThrottledClickListener(1000L, listener = MemberCertifyClickHandler(this, viewBinding))
        viewBinding.btnConfirmSms.setThrottledClickListener(1000L, listener = MemberConfirmClickHandler(this, viewBinding))
        viewBinding.tvPopUp.setThrottledClickListener(1000L, listener = MemberPopUpClickHandler(this))

        // The reset is queued on the view rather than run inside the constructor.
        post(
            MemberResetRunnable(
                mBinding = viewBinding
                , view = this
            )
        )
    }

    /**
     * Type 1 makes the number editable and uncertified. Any other value, such as the 2 used by
     * onCertifyDone, locks the field, marks it certified and clears the code field.
     */
    fun setType(type: Int) {
        if (type == 1) {
            with(viewBinding.btnCertifySms) {
                text = "인증요청"
                setBackgroundResource(R.drawable.state_change_round_rectangle_gray100_md_primary)
                setTextColor(ContextCompat.getColor(context, R.color.state_change_white_md_primary))
            }
            viewBinding.etPhoneNumber.isEnabled = true
            certifyComplete = false
        } else {
            with(viewBinding.btnCertifySms) {
                text = "다른 번호 인증"
                setBackgroundResource(R.drawable.state_change_round_rectangle_gray20_md_secondary)
                setTextColor(ContextCompat.getColor(context, R.color.state_change_gray100_md_secondary))
            }
            viewBinding.etPhoneNumber.isEnabled = false
            certifyComplete = true
            viewBinding.etSms.setText("")
        }
    }

    fun onCertifyDone(compositeDisposable: CompositeDisposable, verified: Boolean) {
        // The countdown stops first so that a later tick cannot report TIME_OUT after success.
        startTimer(compositeDisposable, false)

        viewBinding.etPhoneNumber.isEnabled = false

        viewBinding.btnCertifySms.apply {
            isSelected = true
        }

        viewBinding.clSms.visibility = GONE
        viewBinding.tvPopUp.visibility = GONE
        // The code row is hidden above; setType(2) then restyles the button and sets
        // certifyComplete.
        setType(2)
    }

    fun startTimer(compositeDisposable: CompositeDisposable, start: Boolean) {
        // On a restart, the running countdown is disposed first so that only one interval writes
        // tvTimer.
        if (start && timerDisposable != null) {
            startTimer(compositeDisposable, false)
        }
        if (start) {
            setVisibleConfirm(true)

            // The deadline comes from the clock, and each tick recomputes diff rather than
            // counting ticks. For example, a tick 181500 ms after the start gives diff 500 and
            // still shows time; the next tick gives a negative diff and ends the countdown.
            val dueTime = System.currentTimeMillis() + 182000

            // The first tick comes one second after the start, and ticks run on the main thread so
            // the text view can be written.
            val disposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    val diff = dueTime - System.currentTimeMillis()

                    if (diff > 0) {
                        viewBinding.tvTimer.text = TimeFormatter.formatMinutesSeconds(diff)
                    } else {
                        viewBinding.tvTimer.text = "00:00"
                        // 시간초과
                        startTimer(compositeDisposable, false)
                        changeListener?.onError(CertifyPhoneView.CertifyError.TIME_OUT)
                    }
                }
            timerDisposable = disposable

            // This is held in the caller's composite as well, so disposing that composite also
            // stops the timer.
            compositeDisposable.add(disposable)
        } else {
            timerDisposable?.also {
                compositeDisposable.remove(it)
                it.dispose()
                timerDisposable = null
            }
        }
    }

    fun showWarning(errorMsg: String) {
        viewBinding.apply {
            tvWarning.text = errorMsg
            tvWarning.visibility = VISIBLE
            // The red stroke stays until a valid number is requested, which puts
            // phoneNumberBackground back.
            etPhoneNumber.setBackgroundResource(R.drawable.round_rectangle_stroke_red100)
        }
    }

    fun getPhoneNumber() = viewBinding.etPhoneNumber.text.toString()

    fun setChangeListener(changeListener: CertifyPhoneView.ChangeListener) {
        this.changeListener = changeListener
    }

    fun setText(text: String) {
        // Only the field text changes; certifyComplete and the button are left as they were.
        viewBinding.etPhoneNumber.setText(text)
    }

    fun setVisibleConfirm(visible: Boolean) {
        // This animates the show and hide of the code row and the link. The button reads "다시 요청"
        // while the row is shown.
        TransitionManager.beginDelayedTransition(this, AutoTransition())
        viewBinding.apply {
            clSms.visibility = if (visible) VISIBLE else GONE
            tvPopUp.visibility = if (visible) VISIBLE else GONE
            btnCertifySms.text = if (visible) "다시 요청" else "인증 요청"
        }
    }

    /** The number as ProfileEditFragment reads it. */
    val phoneNumber: String
        /**
         * Without this, the getter would compile to getPhoneNumber() and clash with the function
         * of the same name on the JVM.
         */
        @JvmName("phoneNumberText") get() = getPhoneNumber()

    /** Whether the number shown is certified (setType(2) or onCertifyDone). */
    val isCertified: Boolean
        get() = certifyComplete

    /** A code was sent: the countdown starts (true) or stops (false) in the given composite. */
    fun onCodeSent(compositeDisposable: CompositeDisposable, start: Boolean) {
        startTimer(compositeDisposable, start)
    }

    /** The number was certified; see onCertifyDone. */
    fun onCertified(compositeDisposable: CompositeDisposable, verified: Boolean) {
        onCertifyDone(compositeDisposable, verified)
    }

    /** The status of the number shown, as setType takes it (1 editable, 2 certified). */
    fun setStatus(status: Int) {
        // Any status other than 1 takes setType's certified branch.
        setType(status)
    }

    /**
     * The request button. A certified number is unlocked for a new request (setType(1)); otherwise
     * a number of 10 or 11 digits starting with 0 (hyphens aside) goes to onRequestCertify with the
     * warning cleared, and any other non-empty text shows the warning.
     */
    class MemberCertifyClickHandler(
        private val view: MemberInfoModifyCertifyPhoneView,
        private val binding: CustomMemberInfoModifyCertifyPhoneBinding,
    ) : () -> Unit {
        override fun invoke() {
            // A certified number is only unlocked here; the listener is not called until the next
            // press.
            if (view.certifyComplete) {
                view.setType(1)
                return
            }
            val phoneNumber = view.getPhoneNumber()
            // For example, "010-1234-5678" becomes eleven digits starting with 0 and is sent.
            // "12345" shows the warning, and an empty field does nothing.
            if (isMobileNumber(phoneNumber)) {
                binding.tvWarning.visibility = View.GONE
                binding.etPhoneNumber.background = view.phoneNumberBackground
                view.changeListener?.onRequestCertify(phoneNumber)
            } else if (phoneNumber.isNotEmpty()) {
                view.showWarning("휴대폰 번호가 올바르지 않습니다.")
            }
        }
    }

    /**
     * The confirm button: an entered code goes to onConfirmWithCode with the number; an empty code
     * field reports onConfirm.
     */
    class MemberConfirmClickHandler(
        private val view: MemberInfoModifyCertifyPhoneView,
        private val binding: CustomMemberInfoModifyCertifyPhoneBinding,
    ) : () -> Unit {
        override fun invoke() {
            val sms = binding.etSms.text.toString()
            // The code is not checked here; the listener decides whether it is right.
            if (sms.isNotEmpty()) {
                view.changeListener?.onConfirmWithCode(view.getPhoneNumber(), sms)
            } else {
                view.changeListener?.onConfirm()
            }
        }
    }

    /** The "no code arrived" link: the screen shows its guide through onResend. */
    class MemberPopUpClickHandler(private val view: MemberInfoModifyCertifyPhoneView) : () -> Unit {
        override fun invoke() {
            view.changeListener?.onResend()
        }
    }

    /**
     * Puts the view in its starting state once it is laid out: no warning, no countdown text and an
     * empty code field.
     */
    class MemberResetRunnable(
        private val mBinding: CustomMemberInfoModifyCertifyPhoneBinding,
        private val view: MemberInfoModifyCertifyPhoneView,
    ) : Runnable {
        override fun run() {
            // This only clears text; the timer, visibility and certifyComplete are left unchanged.
            view.timerState = DEFAULT_STATE
            mBinding.tvWarning.visibility = View.GONE
            mBinding.tvTimer.text = ""
            mBinding.etSms.setText("")
        }
    }
}
