package kr.co.quavorix.brandi_app.app.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import click.setThrottledClickListener
import com.brandicorp.brandi3.R
import app.ui.TimeFormatter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kr.co.quavorix.brandi_app.databinding.CustomCertifyPhoneBinding
import app.util.strikeThrough
import java.util.concurrent.TimeUnit

/**
 * Phone verification widget with a number field, an SMS code section and a countdown. Events go
 * out through ChangeListener.
 */
class CertifyPhoneView : ConstraintLayout {
    val binding: CustomCertifyPhoneBinding
    private var changeListener: ChangeListener? = null

    /**
     * As the screens using this view handle it: a code request for the number, the guide for a
     * code that did not arrive (onResend), a retry, an error (a wrong code, or TIME_OUT when the
     * countdown runs out), the entered code to check, and a confirm with no usable code.
     */
    interface ChangeListener {
        fun onRequestCertify(verifyNum: String)
        fun onResend()
        fun onRetry()
        fun onError(error: CertifyError)
        fun onConfirmWithCode(phoneNumber: String, sms: String)
        fun onConfirm()
    }

    private var timerDisposable: Disposable? = null

    private var phoneNumberBackground: Drawable? = null

    enum class CertifyError {
        WRONG_NUMBER,
        TIME_OUT,
    }

    /**
     * The stage a page's phone check is at: asking for the number and code, or back from a result
     * (such as the advice sheet) that may send the user to type the number again.
     */
    enum class Mode {
        REQUEST,
        RESULT,
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    var timerState = DEFAULT_STATE

    /**
     * Only the layout-inflation constructor exists, so this view is created from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        // Inflating with this view as root must come first, because bind() looks up the children
        // it attaches.
        View.inflate(context, R.layout.custom_certify_phone, this)
        binding = CustomCertifyPhoneBinding.bind(this)
        phoneNumberBackground = binding.etPhoneNumber.background

        binding.tvPopUp.strikeThrough()

        // Starts with the code section hidden and the request button reading "인증 요청".
        setVisibleConfirm(false)

        // All three controls use 1000L throttling so rapid taps don't fire duplicate actions.
        binding.btnCertifySms.setThrottledClickListener(1000L, listener = CertifyClickHandler(this, binding))
        binding.btnConfirmSms.setThrottledClickListener(1000L, listener = ConfirmClickHandler(this, binding))
        binding.tvPopUp.setThrottledClickListener(1000L, listener = PopUpClickHandler(this))

        // Posted so the reset runs on a later main-loop pass, after construction has finished.
        post(
            ResetRunnable(
                mBinding = binding
                , view = this
            )
        )
    }

    /**
     * Stops the timer first so a pending tick can't report TIME_OUT after verification. Inputs are
     * locked either way. Only the hint depends on verified.
     */
    fun onCertifyDone(compositeDisposable: CompositeDisposable, verified: Boolean) {
        startTimer(compositeDisposable, false)

        binding.etPhoneNumber.isEnabled = false

        binding.btnCertifySms.apply {
            isEnabled = false
            setButtonStyle(this, false)
            text = "인증 완료"
        }

        binding.etSms.apply {
            if (verified) {
                setVisibleConfirm(true)
                binding.btnCertifySms.text = "인증 완료"
                setHintTextColor(Color.parseColor("#acb3bd"))
                hint = "인증이 완료되었습니다."
            }
            setBackgroundResource(R.drawable.round_rectangle_f2f4f7_ebeef2_8)
            setTextColor(Color.parseColor("#acb3bd"))
            isEnabled = false
        }

        binding.btnConfirmSms.apply {
            isEnabled = false
            setButtonStyle(this, false)
        }

        binding.tvTimer.visibility = GONE
    }

    fun resetCertify(compositeDisposable: CompositeDisposable) {
        startTimer(compositeDisposable, false)
        setVisibleConfirm(false)
        binding.etPhoneNumber.setText("")
    }

    /**
     * true gives the active dark style and false the disabled gray style.
     */
    fun setButtonStyle(btn: Button, active: Boolean) {
        if (active) {
            btn.setTextColor(Color.parseColor("#202429"))
            btn.setBackgroundResource(R.drawable.round_rectangle_stroke_202429_8_1)
        } else {
            btn.setTextColor(Color.parseColor("#acb3bd"))
            btn.setBackgroundResource(R.drawable.round_rectangle_stroke_acb3bd)
        }
    }

    /**
     * true restarts the countdown and false cancels it. Restarting cancels any running timer
     * first, so two intervals never update tvTimer.
     */
    fun startTimer(compositeDisposable: CompositeDisposable, start: Boolean) {
        if (start && timerDisposable != null) {
            startTimer(compositeDisposable, false)
        }
        if (start) {
            setVisibleConfirm(true)

            // 182000 ms is 3 min 2 s.
            val dueTime = System.currentTimeMillis() + 182000

            // The first tick comes after one second, so the label changes one second after start.
            val disposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // Remaining time comes from the clock, not the tick count, so late ticks don't
                    // make it drift.
                    val diff = dueTime - System.currentTimeMillis()

                    if (diff > 0) {
                        binding.tvTimer.text = TimeFormatter.formatMinutesSeconds(diff)
                    } else {
                        binding.tvTimer.text = "00:00"
                        // 시간초과
                        startTimer(compositeDisposable, false)
                        changeListener?.onError(CertifyError.TIME_OUT)
                    }
                }
            timerDisposable = disposable

            // Tied to the caller's composite so clearing it also stops the timer. The cancel
            // branch removes it again.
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
        binding.apply {
            tvWarning.text = errorMsg
            tvWarning.visibility = VISIBLE
            etPhoneNumber.setBackgroundResource(R.drawable.round_rectangle_stroke_ff204b)
        }
    }

    fun getPhoneNumber() = binding.etPhoneNumber.text.toString()

    fun setChangeListener(changeListener: ChangeListener) {
        this.changeListener = changeListener
    }

    fun setVisibleTitle(visible: Boolean) {
        binding.tvTitle.visibility = if (visible) VISIBLE else GONE
    }

    private fun setVisibleConfirm(visible: Boolean) {
        // Animates the visibility changes below.
        TransitionManager.beginDelayedTransition(this, AutoTransition())
        binding.apply {
            clSms.visibility = if (visible) VISIBLE else GONE
            tvPopUp.visibility = if (visible) VISIBLE else GONE
            btnCertifySms.text = if (visible) "다시 요청" else "인증 요청"
        }
    }

    /**
     * The request button: a number of 10 or 11 digits starting with 0 (hyphens aside) goes to
     * onRequestCertify with the warning cleared; any other non-empty text shows the warning.
     */
    class CertifyClickHandler(
        private val view: CertifyPhoneView,
        private val binding: CustomCertifyPhoneBinding,
    ) : () -> Unit {
        override fun invoke() {
            val phoneNumber = view.getPhoneNumber()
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
    class ConfirmClickHandler(
        private val view: CertifyPhoneView,
        private val binding: CustomCertifyPhoneBinding,
    ) : () -> Unit {
        override fun invoke() {
            val sms = binding.etSms.text.toString()
            if (sms.isNotEmpty()) {
                view.changeListener?.onConfirmWithCode(view.getPhoneNumber(), sms)
            } else {
                view.changeListener?.onConfirm()
            }
        }
    }

    /** The "no code arrived" link: the screen shows its guide through onResend. */
    class PopUpClickHandler(private val view: CertifyPhoneView) : () -> Unit {
        override fun invoke() {
            view.changeListener?.onResend()
        }
    }

    /**
     * Puts the view in its starting state once it is laid out: no warning, no countdown text, an
     * empty code field and both buttons in the active style.
     */
    class ResetRunnable(
        private val mBinding: CustomCertifyPhoneBinding,
        private val view: CertifyPhoneView,
    ) : Runnable {
        override fun run() {
            view.timerState = DEFAULT_STATE
            mBinding.tvWarning.visibility = View.GONE
            mBinding.tvTimer.text = ""
            mBinding.etSms.setText("")
            view.setButtonStyle(mBinding.btnCertifySms, true)
            view.setButtonStyle(mBinding.btnConfirmSms, true)
        }
    }
}

/** A mobile number as both phone views accept it: 10 or 11 digits starting with 0, dashes ignored. */
internal fun isMobileNumber(phoneNumber: String): Boolean {
    val digits = phoneNumber.replace("-", "")
    return digits.length in 10..11 && digits.startsWith("0") && digits.all { it.isDigit() }
}
