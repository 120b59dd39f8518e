package app.epoxy

import android.os.Bundle
import android.view.ViewParent
import androidx.core.widget.doAfterTextChanged
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.navigation.DialogEvent
import app.ui.extension.postDelayedAction
import brandi.response.OrderRequestCancelData.DataBean.BanksBean
import kr.co.quavorix.brandi_app.databinding.EpoxyItemBankBinding

/**
 * The refund account row of an order cancel: the chosen bank (a tap opens the bank list, whose
 * result bundle goes to onBundleChanged), the account holder and the account number. Typing
 * reports each field through its change callback.
 */
abstract class BankEpoxyItem : BindingEpoxyModel<BankEpoxyItem.ItemHolder>() {
    @JvmField
    var banks: List<BanksBean>? = null
    @JvmField
    var selectedBank: BanksBean? = null
    @JvmField
    var bankUser: String? = null
    @JvmField
    var accountNumber: String? = null
    @JvmField
    var onBundleChanged: ((Bundle) -> Unit)? = null
    @JvmField
    var onBankUserChanged: ((String) -> Unit)? = null
    @JvmField
    var onAccountNumberChanged: ((String) -> Unit)? = null

    // Chained builder setters, as the order cancel list calls them.
    override fun id(id: CharSequence?): BankEpoxyItem = apply { super.id(id) }

    fun banks(banks: List<BanksBean>?): BankEpoxyItem = apply { this.banks = banks }

    fun selectedBank(bank: BanksBean?): BankEpoxyItem = apply { selectedBank = bank }

    fun bankUser(bankUser: String?): BankEpoxyItem = apply { this.bankUser = bankUser }

    fun accountNumber(accountNumber: String?): BankEpoxyItem = apply { this.accountNumber = accountNumber }

    fun onBundleChanged(listener: ((Bundle) -> Unit)?): BankEpoxyItem = apply { onBundleChanged = listener }

    fun onBankUserChanged(listener: ((String) -> Unit)?): BankEpoxyItem = apply { onBankUserChanged = listener }

    fun onAccountNumberChanged(listener: ((String) -> Unit)?): BankEpoxyItem = apply { onAccountNumberChanged = listener }

    override fun createNewHolder(parent: ViewParent): ItemHolder = ItemHolder()

    /**
     * The callbacks are handed to the holder before the texts are set, and a field is rewritten
     * only when its text differs, so binding does not move the cursor of a field being typed in.
     */
    override fun bind(holder: ItemHolder) {
        holder.banks = banks
        holder.selectedBank = selectedBank
        holder.onBundleChanged = onBundleChanged
        holder.onBankUserChanged = onBankUserChanged
        holder.onAccountNumberChanged = onAccountNumberChanged
        with(holder.binding) {
            tvBank.text = selectedBank?.name
            if (etBankUser.text.toString() != bankUser.orEmpty()) etBankUser.setText(bankUser)
            if (etAccountNumber.text.toString() != accountNumber.orEmpty()) etAccountNumber.setText(accountNumber)
        }
    }

    override fun unbind(holder: ItemHolder) {
    }

    class ItemHolder : ViewBindingHolder<EpoxyItemBankBinding>(EpoxyItemBankBinding::bind) {
        var banks: List<BanksBean>? = null
        var selectedBank: BanksBean? = null
        var onBundleChanged: ((Bundle) -> Unit)? = null
        var onBankUserChanged: ((String) -> Unit)? = null
        var onAccountNumberChanged: ((String) -> Unit)? = null

        override fun initView() {
            with(binding) {
                // The list opens only while banks are known and someone takes the result.
                tvBank.postDelayedAction(1000L) {
                    val listener = onBundleChanged ?: return@postDelayedAction
                    val banks = banks ?: return@postDelayedAction
                    DialogEvent.GoToBankDialogEvent(ArrayList(banks), selectedBank?.id, listener).dispatch()
                }
                etBankUser.doAfterTextChanged { onBankUserChanged?.invoke(it?.toString().orEmpty()) }
                etAccountNumber.doAfterTextChanged { onAccountNumberChanged?.invoke(it?.toString().orEmpty()) }
            }
        }
    }
}
