/*
 * Binds an orderer form (name, phone number, email and SMS code fields) inside an Epoxy item
 * holder and keeps a shared OrderFormModel.ItemCache in step with what is typed. Each field's text
 * flow is debounced by 200 ms. It then copies all four fields into itemCache and hands the cache
 * to onSubmit, so every edit publishes the whole form. The phone and SMS flows also restyle their
 * fields and buttons from the input. setSmsButtonState and setTimerRunning drive the SMS step
 * through a countdown and itemCache.certificationId. itemCache must be assigned before any text
 * emits, and collection starts only once the root view is attached.
 */
package app.epoxy

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrdererBinding
import app.dialog.ResultHandler1
import app.order2.OrderControllerDetailFunction
import app.ui.extension.launchInLifecycle as lifeOwnerScopeLaunch
import app.dialog.postDelayedAction as setOnClickListener
import app.util.strikeThrough
import com.brandicorp.brandi3.R
import event.OnPhoneValid
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import util.flow.textWatchFlow

class OrdererEpoxyItemHolder : ViewBindingHolder<EpoxyItemOrdererBinding>(EpoxyItemOrdererBinding::bind) {

    /**
     * Shared with the caller and written on every debounced edit, so it must be set before the
     * first text event or access throws.
     */
    lateinit var itemCache: OrderFormModel.ItemCache

    var onSubmit: OrderControllerDetailFunction? = null

    var onInputChanged: ((String) -> Unit)? = null
    var resultHandler: ResultHandler1? = null
    var onPhoneValid: OnPhoneValid? = null

    /**
     * Phone-field styling runs only while this stays below 5; nothing in this class changes it.
     */
    var requestCount: Int = 0
    /**
     * At most one countdown is kept; setTimerRunning cancels the old one before replacing or
     * dropping it.
     */
    var countDownTimer: CountDownTimer? = null
    var ordererPhoneValidationOptionInOrderPage: Boolean = true

    /** Whether the phone field checks its input as it is typed (OrderFormModel sets it). */
    var validationEnabled: Boolean
        get() = ordererPhoneValidationOptionInOrderPage
        set(value) {
            ordererPhoneValidationOptionInOrderPage = value
        }

    /** The phone certification callback, under the name OrderFormModel sets it by. */
    var phoneValidator: OnPhoneValid?
        get() = onPhoneValid
        set(value) {
            onPhoneValid = value
        }

    /** The callbacks under the names the phone buttons' actions call them by. */
    val phoneValidationFunction: OrderControllerDetailFunction? get() = onSubmit
    val clearSmsResult: OnPhoneValid? get() = onPhoneValid
    val showClearance: ResultHandler1? get() = resultHandler
    val clearanceHandler: ResultHandler1? get() = resultHandler

    override fun initView(): Unit = with(binding) {
        // The number class on the SMS and phone fields gives a digit keyboard.
        etName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        etEmail.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        etSms.inputType = InputType.TYPE_CLASS_NUMBER
        etPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER

        tvPopUp.strikeThrough()

        // Reads all four fields at once, so a change in one field republishes the others' current
        // values too. isGoodPhoneNumber is derived here whether or not validation is enabled.
        fun publishItem(holder: OrdererEpoxyItemHolder) {

            val nameValue = etName.trimmedText
            val phoneNumberValue = etPhoneNumber.trimmedText
            val emailValue = etEmail.trimmedText
            val smsValue = etSms.trimmedText

            with(holder.itemCache) {
                name = nameValue
                telephone = phoneNumberValue
                email = emailValue
                // 01, then one of 0,1,6,7,8,9, then 7 or 8 digits, which is 10 or 11 digits in
                // total. For example, 01012345678 matches, but 01212345678 fails on the third
                // digit.
                isGoodPhoneNumber = phoneNumberValue.matches("^01([016789]{1})([0-9]{7,8})$".toRegex())
                smsNumber = smsValue
            }
            onSubmit?.invoke(holder.itemCache)
        }

        fun processWithName() {
            etName.textWatchFlow()
                .debounce(200L)
                .onEach {
                    publishItem(this@OrdererEpoxyItemHolder)

                    if (it.isNotEmpty()) {
                        etName.setTypeface(etName.typeface, Typeface.BOLD)
                    } else {
                        // setTypeface with a NORMAL style keeps a bold typeface as passed, so
                        // Typeface.create is used to derive the normal style.
                        etName.typeface = Typeface.create(etName.typeface, Typeface.NORMAL)
                    }
                }
                .lifeOwnerScopeLaunch(etName.findViewTreeLifecycleOwner()?.lifecycleScope)
        }

        fun processWithPhoneNumber() {

            etPhoneNumber.textWatchFlow()
                .debounce(200L)
                .onEach {
                    publishItem(this@OrdererEpoxyItemHolder)

                    if (it.isNotEmpty()) {
                        etPhoneNumber.setTypeface(etPhoneNumber.typeface, Typeface.BOLD)
                    } else {
                        etPhoneNumber.typeface = Typeface.create(etPhoneNumber.typeface, Typeface.NORMAL)
                    }

                    // When validation is off or requestCount has reached 5, the phone field keeps
                    // whatever styling it last had.
                    if (ordererPhoneValidationOptionInOrderPage && requestCount < 5) {

                        when {
                            // Empty input clears the warning and leaves the request button
                            // inactive rather than showing an error.
                            it.isEmpty() -> {
                                tvWarning.visibility = View.GONE
                                etPhoneNumber.setBackgroundResource(R.drawable.round_rectangle_stroke_gray20_8_1_5)
                                btnRequestSms.setBackgroundResource(R.drawable.round_rectangle_cfd2d7_8)

                            }
                            // Uses the trimmed live text, while the empty check above uses the
                            // emitted value.
                            etPhoneNumber.text.toString().trim().matches(Regex("^01([016789]{1})([0-9]{7,8})$")) -> {
                                tvWarning.visibility = View.GONE
                                etPhoneNumber.setBackgroundResource(R.drawable.round_rectangle_stroke_gray20_8_1_5)
                                btnRequestSms.setBackgroundResource(R.drawable.round_rectangle_000000)

                            }
                            else -> {
                                showPhoneError("휴대폰 번호가 올바르지 않습니다.")
                                btnRequestSms.setBackgroundResource(R.drawable.round_rectangle_cfd2d7_8)
                            }
                        }
                    }
                }
                .lifeOwnerScopeLaunch(etPhoneNumber.findViewTreeLifecycleOwner()?.lifecycleScope)
        }

        fun setProcessWithSms() {
            etSms.textWatchFlow()
                .debounce(200L)
                .onEach {
                    publishItem(this@OrdererEpoxyItemHolder)
                    if (it.isNotEmpty()) {
                        etSms.setTypeface(etSms.typeface, Typeface.BOLD)
                    } else {
                        etSms.typeface = Typeface.create(etSms.typeface, Typeface.NORMAL)
                    }

                    // Exactly 6 characters makes the confirm button active, but only before a
                    // certification id exists. Once certified, the button and text turn grey
                    // instead.
                    if (etSms.text.toString().trim().length == 6) {

                        if (itemCache.certificationId == null) {
                            btnSmsConfirm.setBackgroundResource(R.drawable.round_rectangle_000000)
                        } else {
                            btnSmsConfirm.setBackgroundResource(R.drawable.round_rectangle_cfd2d7_8)
                            etSms.setTextColor("#bdbdbd".toColorInt())
                        }
                    } else {
                        btnSmsConfirm.setBackgroundResource(R.drawable.round_rectangle_cfd2d7_8)
                    }

                }
                .lifeOwnerScopeLaunch(etSms.findViewTreeLifecycleOwner()?.lifecycleScope)
        }

        fun processWithEmail() {
            etEmail.textWatchFlow()
                .debounce(200L)
                .onEach {
                    publishItem(this@OrdererEpoxyItemHolder)
                    if (it.isNotEmpty()) {
                        etEmail.setTypeface(etEmail.typeface, Typeface.BOLD)
                    } else {
                        etEmail.typeface = Typeface.create(etEmail.typeface, Typeface.NORMAL)
                    }
                }
                .lifeOwnerScopeLaunch(etEmail.findViewTreeLifecycleOwner()?.lifecycleScope)
        }

        // The lifecycle owner is looked up through the view tree, which a detached view may not
        // reach. So starting the collectors waits for attachment.
        if (root.isAttachedToWindow) {
            processWithName()
            processWithPhoneNumber()
            setProcessWithSms()
            processWithEmail()
        } else {
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed on first attach so the four collectors start once, not again on
                    // every reattach.
                    root.removeOnAttachStateChangeListener(this)
                    processWithName()
                    processWithPhoneNumber()
                    setProcessWithSms()
                    processWithEmail()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    /* no ops */
                }
            })
        }

        // Both actions receive the binding and this holder, so they can reach the views and the
        // callback properties above.
        btnRequestSms.setOnClickListener(1000L, PhoneSubmitAction(this, this@OrdererEpoxyItemHolder))
        btnSmsConfirm.setOnClickListener(1000L, ClickActionFunction(this, 0, this@OrdererEpoxyItemHolder))

        tvPopUp.setOnClickListener(1000L, InvokeStateFunction())
    }

    /**
     * Turning the SMS step off resets the stored end time, so no deadline survives a hidden code
     * row. The request button label switches between a retry text and a first-request text.
     */
    fun setSmsButtonState(active: Boolean): Unit = with(binding) {

        if (!active) {
            itemCache.smsInputEndTime = 0L
        }

        llSms.isVisible = active
        tvPopUp.isVisible = active
        btnRequestSms.text = if (active) "다시 요청" else "인증 요청"
    }

    fun setTimerRunning(active: Boolean): Unit = with(binding) {

        if (active) {
            // verification window of three minutes
            itemCache.smsInputEndTime = System.currentTimeMillis() + 180000

            val remainingMillis = itemCache.smsInputEndTime - System.currentTimeMillis()

            // The previous countdown is cancelled before a new one starts, so two timers never
            // tick at once.
            countDownTimer?.cancel()
            countDownTimer = null
            countDownTimer = AuthTimerCountDown(remainingMillis, this@OrdererEpoxyItemHolder)
            countDownTimer?.start()

            // Clears any old code and re-enables the field for the new window.
            etSms.setText("")

            etSms.isEnabled = true
            etSms.setTextColor(ContextCompat.getColor(etSms.context, R.color.gray100))
            etSms.setBackgroundResource(R.drawable.round_rectangle_stroke_gray20_8_1_5)
        } else {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        // Runs after either branch. Once a certification id exists, the code field is locked and
        // greyed, the confirm button goes inactive, and the timer text, end time and popup are
        // cleared, even if a timer was just started.
        if (itemCache.certificationId != null) {
            etSms.isEnabled = false
            etSms.setTextColor(ContextCompat.getColor(etSms.context, R.color.gray60))
            etSms.setBackgroundResource(R.drawable.round_rectangle_fafafb_8)
            btnSmsConfirm.setBackgroundResource(R.drawable.round_rectangle_cfd2d7_8)

            tvTimer.text = ""
            itemCache.smsInputEndTime = 0L
            tvPopUp.visibility = View.GONE
        }
    }

    /**
     * Shows the warning text and red outline on the phone field. The request button's state is
     * left to the caller.
     */
    fun showPhoneError(msg: String): Unit = with(binding) {
        tvWarning.text = "휴대폰 번호가 올바르지 않습니다."
        tvWarning.visibility = View.VISIBLE
        etPhoneNumber.setBackgroundResource(R.drawable.round_rectangle_stroke_ff3529)
    }
}
