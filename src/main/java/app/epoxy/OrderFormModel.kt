/*
 * Epoxy model for the orderer form, with name, phone, email and SMS code fields plus an SMS
 * countdown. bind copies the model's ItemCache into the holder and the fields, so typed data and
 * the countdown end survive rebinding. Each bind also hands OrderEventListener to
 * listenerRegistrar, and that listener applies SMS results and empty-field checks to the last
 * bound holder.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.order2.OrderControllerDetailFunction
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrdererBinding
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import app.dialog.filter.OrderControllerFunction
import app.dialog.ResultHandler1
import event.OnPhoneValid

abstract class OrderFormModel : BindingEpoxyModel<ViewBindingHolder<*>>() {
    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        return OrdererEpoxyItemHolder()
    }

    var formBinding: EpoxyItemOrdererBinding? = null
    var lastBoundHolder: OrdererEpoxyItemHolder? = null

    /**
     * Must be assigned before the first bind, or reading it throws
     * UninitializedPropertyAccessException; the holder receives this same object, not a copy.
     */
    lateinit var itemCache: ItemCache

    /**
     * Shows or hides the validation layout and sets the holder's validationEnabled.
     */
    var buttonVisible: Boolean = true

    var dataSource: OnPhoneValid? = null
    var resourceProvider: ResultHandler1? = null

    /**
     * Called on every bind with eventListener, so the registrar receives the same listener
     * instance each time.
     */
    var listenerRegistrar: OrderControllerFunction? = null

    val eventListener = OrderEventListener()

    var onTextChanged: ((key: String) -> Unit)? = null

    var listener: OrderControllerDetailFunction? = null

    /**
     * Form state kept on the model. smsInputEndTime is a wall-clock end time in milliseconds, and
     * 0 means no countdown.
     */
    data class ItemCache(
        var name: String = "",
        var telephone: String = "",
        var smsNumber: String = "",
        var email: String = "",
        var smsInputEndTime: Long = 0L,
        var certificationId: String? = null,
        var isCertificationNumber: Boolean = false,
        var isGoodPhoneNumber: Boolean? = false
    ) {
        /** Whether the typed phone number is well formed, under the name the send button sets. */
        var isValid: Boolean?
            get() = isGoodPhoneNumber
            set(value) {
                isGoodPhoneNumber = value
            }

        /** The phone field's error text; a valid number sent clears it. */
        var errorMessage: String? = null
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        val customHolder = holder as OrdererEpoxyItemHolder
        // Every callback and flag below is copied onto the holder on each bind, so a recycled
        // holder takes this model's values.
        customHolder.itemCache = itemCache

        customHolder.validationEnabled = buttonVisible
        customHolder.onSubmit = listener
        customHolder.onInputChanged = onTextChanged
        customHolder.resultHandler = resourceProvider
        customHolder.phoneValidator = dataSource

        /**
         * formBinding and lastBoundHolder always point at the most recently bound holder.
         * OrderEventListener sends every result to that view.
         */
        val ui = customHolder.binding.apply {
            formBinding = this
            lastBoundHolder = customHolder
        }
        listenerRegistrar?.invoke(this@OrderFormModel.eventListener)

        when (val cache = customHolder.itemCache) {
            else -> {
                ui.etName.setText(cache.name)
                ui.etPhoneNumber.setText(cache.telephone)

                ui.etEmail.setText(cache.email)

                ui.etSms.setText(cache.smsNumber)

                ui.validationLayout.visibility = if (buttonVisible) View.VISIBLE else View.GONE
                customHolder.setSmsButtonState(cache.isCertificationNumber)

                // The remaining time is recomputed from the stored end: an end 90000 ms ahead of
                // now starts the timer at 90000 ms.
                if (cache.smsInputEndTime != 0L) {
                    val startTimeMillis = cache.smsInputEndTime - System.currentTimeMillis()

                    // Cancels any timer the holder still has before starting a new one, so at most
                    // one countdown drives the holder.
                    customHolder.countDownTimer?.cancel()
                    customHolder.countDownTimer = null
                    customHolder.countDownTimer = AuthTimerCountDown(startTimeMillis, customHolder).start()
                } else {
                    customHolder.setTimerRunning(false)
                }
            }
        }
    }

    override fun unbind(holder: ViewBindingHolder<*>) {
        val customHolder = holder as OrdererEpoxyItemHolder

        // Stops the countdown for a holder that leaves the list. smsInputEndTime stays in the
        // cache, so the next bind resumes from the time left.
        customHolder.countDownTimer?.cancel()
        customHolder.countDownTimer = null
    }

    /**
     * Reads lastBoundHolder and formBinding when a result arrives; until some bind has run, both
     * are null and results are dropped.
     */
    inner class OrderEventListener : OrderController.EpoxyItemCallback {

        override fun onOrdererSmsResult(result: OrderViewModel.OrdererSmsResult) {
            val customHolder = lastBoundHolder

            when (result) {
                is OrderViewModel.OrdererSmsResult.Verified -> {
                    // Stores the certification id, passes the updated cache to onSubmit, then
                    // stops the timer display.
                    customHolder?.itemCache?.run {
                        certificationId = result.certificationId
                        customHolder.onSubmit?.invoke(this)

                        customHolder.setTimerRunning(false)
                    }
                }

                is OrderViewModel.OrdererSmsResult.TimerReset -> {
                    // Clears the stored end so a later bind starts no countdown, then marks the
                    // timer running on the holder.
                    customHolder?.itemCache?.run {
                        smsInputEndTime = 0
                    }
                    customHolder?.setTimerRunning(true)
                }

                // Empties the SMS code field and puts focus back on it.
                OrderViewModel.OrdererSmsResult.Cleared -> {
                    formBinding?.etSms?.run {
                        setText("")
                        requestFocus()
                    }
                }
            }
        }

        /**
         * Focuses the field the check code points at. Both phone codes focus the phone field, both
         * email codes focus the email field, and other codes do nothing.
         */
        override fun onEmptyCheckOutResult(code: OrderViewModel.ClearanceCode) {
            val ui = formBinding
            when (code) {
                OrderViewModel.ClearanceCode.ORDER_NAME -> {
                    ui?.etName?.requestFocus()
                }

                OrderViewModel.ClearanceCode.ORDER_PHONE -> {
                    ui?.etPhoneNumber?.requestFocus()
                }
                OrderViewModel.ClearanceCode.ORDER_PHONE_WRONG -> {
                    ui?.etPhoneNumber?.requestFocus()
                }

                OrderViewModel.ClearanceCode.ORDER_PHONE_AUTH -> {
                    ui?.etSms?.requestFocus()
                }

                OrderViewModel.ClearanceCode.ORDER_EMAIL -> {
                    ui?.etEmail?.requestFocus()
                }
                OrderViewModel.ClearanceCode.ORDER_EMAIL_FAIL -> {
                    ui?.etEmail?.requestFocus()
                }

                else -> {}
            }
        }
    }
}
