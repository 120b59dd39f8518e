/*
 * Binds a cash receipt form and lets an order controller fill it in later. On each bind the model
 * stores the holder, gives its listener to the controller through controllerCallback and passes
 * onAction to the holder. It then shows either a saved summary or the editable inputs. Data sent
 * later through the listener is kept in the holder's savedInfo and typed into the matching number
 * field, so that the next bind sees it.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.order2.OrderControllerFunction1
import app.order2.OrderControllerTripleFunction
import app.util.format.TextFormatter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController

/**
 * Cash receipt control
 */
@EpoxyModelClass
abstract class CashReceiptEpoxyItem : BindingEpoxyModel<CashReceiptModel>() {

    /** The cash receipt data */
    @EpoxyAttribute
    @JvmField
    var cashReceiptData: CashReceiptData? = null

    /**
     * Set on each bind and read by controllerListener. The empty unbind does not clear it, so it
     * keeps pointing at the last bound holder.
     */
    var boundHolder: CashReceiptModel? = null

    /** If saved cash receipt info may be shown as a summary when bound */
    @EpoxyAttribute
    @JvmField
    var enabled: Boolean = false

    /**
     * DoNotHash keeps this callback out of Epoxy's equals and hashCode, so a new lambda on each
     * build does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onAction: OrderControllerTripleFunction? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var controllerCallback: OrderControllerFunction1? = null

    /**
     * The controller receives this listener through controllerCallback. savedInfo is updated
     * before any field is touched, so the data survives a rebind. For PERSONAL or BUSINESS, the
     * matching field gets focus, then the number, then the cursor. Any other type only updates
     * savedInfo.
     */
    val controllerListener = object: OrderController.CashReceiptCallback {
        override fun onCashReceiptAction(cashReceiptData: CashReceiptData) {
            val number = cashReceiptData.number
            val boundHolder = boundHolder

            boundHolder?.savedInfo = cashReceiptData

            when (cashReceiptData.type) {
                CashReceiptData.ReceiptType.PERSONAL -> {
                    this@CashReceiptEpoxyItem.boundHolder?.binding?.etPhoneNumber?.requestFocus()
                    this@CashReceiptEpoxyItem.boundHolder?.binding?.etPhoneNumber?.setText(number)
                    // Selecting at the text length puts the cursor after the last character. If
                    // there is no holder or text, the length falls back to 0.
                    this@CashReceiptEpoxyItem.boundHolder?.binding?.etPhoneNumber?.setSelection(this@CashReceiptEpoxyItem.boundHolder?.binding?.etPhoneNumber?.text?.length ?: 0)
                }
                CashReceiptData.ReceiptType.BUSINESS -> {
                    this@CashReceiptEpoxyItem.boundHolder?.binding?.etBusinessNumber?.requestFocus()
                    this@CashReceiptEpoxyItem.boundHolder?.binding?.etBusinessNumber?.setText(number)
                    this@CashReceiptEpoxyItem.boundHolder?.binding?.etBusinessNumber?.setSelection(this@CashReceiptEpoxyItem.boundHolder?.binding?.etBusinessNumber?.text?.length ?: 0)
                }
                else -> {

                }
            }

        }

    }

    override fun unbind(holder: CashReceiptModel) {
    }

    override fun createNewHolder(parent: ViewParent) = CashReceiptModel()

    override fun bind(holder: CashReceiptModel) {
        // The holder is stored before the listener is handed over, so a listener call made at once
        // still finds a holder to write into.
        boundHolder = holder
        controllerCallback?.invoke(controllerListener)
        holder.savedListener = onAction

        /** restore status, if there is no cash receipt data to apply */
        if (holder.savedInfo == null) {
            holder.savedInfo = cashReceiptData
        }

        if (enabled) {
            // The summary replaces the inputs only when the saved number is non-empty and neither
            // radio button is checked. An empty number, or a checked button, falls through to
            // restoreSavedInfo.
            if (holder.savedInfo?.number?.isNotEmpty() == true && !holder.binding.rbPersonalReceipt.isChecked && !holder.binding.rbBusinessRecipt.isChecked) {
                holder.binding.clInputInfo.visibility = View.GONE
                holder.binding.rlSavedInfo.visibility = View.VISIBLE
                holder.binding.tvSaveInfoType.text = if (holder.savedInfo?.type == CashReceiptData.ReceiptType.PERSONAL) "개인소득공제" else "사업자 지출증빙"
                holder.binding.tvSaveInfoNumber.text = if (holder.savedInfo?.type == CashReceiptData.ReceiptType.PERSONAL) {
                    holder.savedInfo?.number?.let { TextFormatter.formatMSISDN("", it, "$1-$2-$3") }.toString()
                } else {
                    holder.savedInfo?.number?.let { TextFormatter.formatMSISDN("", it, "$1-$2-$3") }.toString()
                }
            } else {
                holder.restoreSavedInfo()
            }
        } else {
            holder.restoreSavedInfo()
        }
    }

}
