/*
 * Builds a lazy-list item that renders the refund deposit-account form. The stored text values,
 * the account-name, account-number and bank-select callbacks, the bank option, the selection flag,
 * the style reference and the label all go to DepositAccountForm.renderForm.
 */
package app.refund2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue
import app.refund.ui.DepositAccountForm
import brandi.response.OrderRequestCancelData
import brandi.response.RefundEstimateData

class DetailItem(
    val primary: TextFieldValue,
    val secondary: TextFieldValue,
    val onSelect: ReasonChoiceRef,
    val onClear: EventRef,
    val onBank: BankSelectAction,
    val option: OrderRequestCancelData.DataBean.BanksBean,
    val data: RefundEstimateData,
    val selected: Boolean?,
    val style: ExchangeSubmitRef,
    val label: String,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The scope, composer and flags are ignored, so each call renders from the values captured at
     * construction.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // The privacy-agreement flag is true only when refund is non-null and showPrivacyAgreement
        // is exactly true; null counts as false.
        DepositAccountForm.renderForm(
            primary,
            secondary,
            onSelect,
            onClear,
            onBank,
            option,
            data.refund?.showPrivacyAgreement == true,
            selected,
            style,
            label
        )
    }
}
