/*
 * Binds the recipient clearance-code input on the order page. It fills the text, the checkbox and
 * the help label, and passes the options, the controller and the result callback to the holder.
 * `fieldType`'s ordinal switches the field between the enabled and warning states. `bind` also
 * stores the holder's binding in the model. `RecipientEventListener`, which is handed out through
 * `setupCallback`, later uses that binding to focus the field and open the keyboard when checkout
 * reports an empty orderer name.
 */
package app.epoxy

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import kr.co.quavorix.brandi_app.databinding.ItemOrderPersonalClearanceCodeBinding
import app.dialog.filter.DelegatingFunction
import app.ui.extension.ShowKeyboardRunnable
import brandi.response.DeliveryBeans
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import kr.co.fenlerex.core.widget.field.BdsFieldInput
import kr.co.fenlerex.core.widget.input.BdsInput

@EpoxyModelClass
abstract class RecipientInfoModel : BindingEpoxyModel<PersonalClearanceCodeItem>() {
    @JvmField
    @EpoxyAttribute
    var options: List<DeliveryBeans.DeliveryOption>? = null

    @JvmField
    @EpoxyAttribute
    var inputText: String = ""

    @JvmField
    @EpoxyAttribute
    var checked: Boolean = false

    @JvmField
    @EpoxyAttribute
    var recipientName: String = ""

    @JvmField
    @EpoxyAttribute
    var fieldType: OrderViewModel.AgreementState? = null

    @JvmField
    @EpoxyAttribute
    var orderListener: OrderController.DeliveryStateUpdater? = null

    /**
     * This is set by `bind` and stays null until the first bind. The listener reads it with safe
     * calls, so an earlier event does nothing.
     */
    @EpoxyAttribute
    var binding: ItemOrderPersonalClearanceCodeBinding? = null

    @JvmField
    @EpoxyAttribute
    var setupCallback: DelegatingFunction? = null

    @JvmField
    @EpoxyAttribute
    var bundleAction: ((Bundle) -> Unit)? = null

    /**
     * There is one listener per model instance, and it is an inner class so that it sees this
     * model's current binding.
     */
    private val listener = RecipientEventListener()

    override fun bind(holder: PersonalClearanceCodeItem) {
        binding = holder.binding

        // Names longer than 5 characters are cut. For example, a 7-character name keeps its first
        // 5 characters followed by "..님", and an empty name gets a fixed delivery-address label.
        val recipientLabel = when {
            recipientName.isEmpty() -> "분(배송지)"
            recipientName.length > 5 -> recipientName.substring(0, 5).plus("..님")
            else -> recipientName + "님"
        }

        holder.options = options
        holder.controller = orderListener
        holder.onResult = bundleAction
        setupCallback?.invoke(listener)
        val fieldText: BdsFieldInput
        with(holder.binding) {
            fieldText = fieldInput

            // The cast requires this model to be an `OrderPersonalClearanceCodeItem`; any other
            // subclass throws `ClassCastException` here.
            checkBox.isChecked = (this@RecipientInfoModel as OrderPersonalClearanceCodeItem).checked

            // The text is rewritten only when it differs, so a rebind during typing does not reset
            // the text. The cursor is placed at the end.
            if (fieldInput.editText.text.toString() != inputText) {
                fieldInput.editText.setText(inputText)
                fieldInput.editText.setSelection(inputText.length)
            }

            // The input is limited to 13 characters.
            fieldText.editText.filters = arrayOf(InputFilter.LengthFilter(13))
            fieldText.setHelpText("상품을 받는 $recipientLabel" + "의 정보를 입력해 주세요.")
        }

        fieldType?.let { codeValue ->
            // The input state follows the declaration order of the state values
            val ordinal = codeValue.ordinal
            // The value is true only for ordinals 5 through 8. For example, ordinal 6 sets it and
            // also falls into the warning branch below.
            holder.skipNextTextChange = ordinal == 5 || ordinal == 6 || ordinal == 7 || ordinal == 8

            with(holder.binding.fieldInput) {
                // Ordinals 0 and 1 enable the field with its button. Ordinals 2 to 8 hide the
                // button and show the state's message as a warning. Ordinal 9 leaves the field as
                // it was, and any other ordinal throws.
                when (codeValue.ordinal) {
                    0, 1 -> {
                        state = BdsInput.BdsInputState.ENABLE
                        updateState()
                        isButtonVisible = true
                        updateDropDown()
                    }
                    2, 3, 4, 5, 6, 7, 8 -> {
                        isButtonVisible = false
                        updateDropDown()
                        state = BdsInput.BdsInputState.WARNING
                        updateState()
                        setWarningText(context.getString(codeValue.messageRes))
                    }
                    9 -> {
                        // do nothing
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }


    override fun unbind(holder: PersonalClearanceCodeItem) {
    }

    override fun createNewHolder(parent: ViewParent): PersonalClearanceCodeItem {
        return PersonalClearanceCodeItem()
    }

    inner class RecipientEventListener : OrderController.EpoxyItemCallback {
        /**
         * Only `ORDER_NAME` is handled, by focusing the field and opening the keyboard 200 ms
         * later on the main thread.
         */
        override fun onEmptyCheckOutResult(errorCode: OrderViewModel.ClearanceCode) {
            when (errorCode) {
                OrderViewModel.ClearanceCode.ORDER_NAME -> {
                    binding?.fieldInput?.editText?.run {
                        requestFocus()
                        requestFocus()
                        Handler(Looper.getMainLooper()).postDelayed(ShowKeyboardRunnable(this), 200)
                    }
                }
                else -> {}
            }
        }

        override fun onOrdererSmsResult(result: OrderViewModel.OrdererSmsResult) {

        }
    }
}
