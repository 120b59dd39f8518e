/*
 * Runs one of three deferred actions, chosen by invokeType, on the untyped comment value, and
 * returns its result. Type 0 turns a refund detail action into the page event for the
 * exchange/refund detail page. Type 1 runs a no-argument function. Any other type checks two
 * trimmed fields of a MakePasswordFragment and, if they match, starts the username change in its
 * view model's scope. comment must hold the type its branch casts to, or the cast throws
 * ClassCastException.
 */
package app.delivery

import app.epoxy.EditTextUtil
import app.util.showFragmentSnackbar
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.config_frag.MakePasswordFragment

// Deferred action; invokeType selects what is done with comment.
class OrderInvoker(
    val invokeType: Int,
    val comment: Any?,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (invokeType) {
            0 -> {
                val action = comment as OrderAction.RefundAction.RefundDetail
                OrderEvent.PageEvent.ExchangeRefundDetail(
                    orderDetail = action.orderDetail,
                    sellerEntity = action.sellerEntity
                )
            }
            1 -> {
                // Only the Function0 type is checked at runtime; the function's own result is what
                // invoke returns.
                val action = comment as () -> Unit
                action()
            }
            else -> {
                val fragment = comment as MakePasswordFragment
                val emailInputText =
                    EditTextUtil.getTrimmedText(fragment.binding.emailInput)
                val passwordInputText =
                    EditTextUtil.getTrimmedText(fragment.binding.nameInput)

                // An empty first field, or two fields that differ, only shows a snackbar and sends
                // nothing.
                if (emailInputText.isNullOrEmpty() || emailInputText != passwordInputText) {
                    fragment.showFragmentSnackbar("비밀번호를 다시 확인해주세요.")
                }
                else {
                    fragment.showProgress()
                    val viewModel = fragment.viewModel
                    val offAccountId = fragment.offAccountId
                    val userId = viewModel.session.account().id()
                    val authKey = viewModel.session.account().authKey()
                    // The request is launched only when the session has both an id and an auth
                    // key.
                    if (!userId.isNullOrEmpty() && !authKey.isNullOrEmpty()) {
                        // viewModelScope cancels the call if the view model is cleared first.
                        viewModel.viewModelScope.launch {
                            viewModel.putUsernameTransformCoroutine(
                                userId,
                                authKey,
                                emailInputText,
                                offAccountId
                            )
                        }
                    }
                }
                // Every type other than 0 and 1 returns Unit.
                Unit
            }
        }
    }

}
