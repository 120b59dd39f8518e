/*
 * Zero-argument action that picks one of four behaviours by type. It can submit an email
 * certification code, forward a comment's more-click, reset a modal host, or build the parameter
 * list for the order compose screen. Each branch casts the target to the class it expects, so a
 * target of the wrong class for its type fails with a ClassCastException.
 */
package app.lambdas

import androidx.lifecycle.viewModelScope
import app.epoxy.EditTextUtil
import app.util.showFragmentSnackbar
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

class MultiActionFunction0(val type: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? =
        when(type) {

            // ################ kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByEmailFragment##Function0<Unit> ################
            0 -> {
                val self = target as kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByEmailFragment
                self.activity?.hideKeyboard()
                // The attempt counter rises before any check, even when the code is empty. A
                // counter at 9 becomes 10 here, and from then on this and every later attempt only
                // shows the retry message.
                self.requestCode++
                val authenticationCode = EditTextUtil.getTrimmedText(self.binding.etCertCode)
                if (self.requestCode >= 10) {
                    showFragmentSnackbar(self, "인증요청을 다시 진행해주세요")
                } else {
                    if (authenticationCode.isEmpty()) {
                        showFragmentSnackbar(self, "인증번호가 유효하지 않습니다.")
                    } else {
                        // The email is reread from the input field at submit time.
                        val email = self.binding.etEmail.text.toString().trim()
                        self.showProgress()
                        val viewModel = self.viewModel
                        viewModel.viewModelScope.launch(block = EmailCertCodeCoroutine(viewModel, email, authenticationCode))
                    }
                }
                Unit
            }

            // ################ app.epoxy.CommentMoreModel##Function0<Unit> ################
            1 -> {
                val self = target as app.epoxy.CommentMoreModel
                // Nothing happens when no more-click callback is set.
                self.onMoreClick?.invoke()
                Unit
            }

            // ################ app.modal.ModalHost##Function0<Unit> ################
            2 -> {
                val self = target as app.modal.ModalHost
                self.update(false, false, false)
                Unit
            }

            // ################ kr.co.quavorix.brandi_app.app.page.order_frag.compose.order.OrderComposeFragment##Function0<ParametersHolder> ################
            else -> {
                val self = target as kr.co.quavorix.brandi_app.app.page.order_frag.compose.order.OrderComposeFragment
                // Values are positional, so their order must match the parameters the receiving
                // definition expects. requireArguments throws if the fragment has no arguments
                // bundle, while a missing key just yields null.
                parametersOf(
                    self.requireArguments().getString("orderType"),
                    self.requireArguments().getString("productIds"),
                    self.requireArguments().getString("productQty"),
                    self.requireArguments().getString("deliveryCode"),
                    self.requireArguments().getString("productQtyForCoupon"),
                    self.requireArguments().getParcelable("appliedMaxCoupon"),
                    self.requireArguments().getParcelableArrayList("simpleList"),
                    self.requireArguments().getParcelableArrayList("optionList"),
                    self.requireArguments().getParcelable("dataEntity"),
                    self.requireArguments().getString("fastPayEnterType"),
                    self.requireArguments().getSerializable("typePay") as? brandi.response.DeliveryBeans.DataEntity.PayMethod,
                    // the shared view model is resolved, but no value is passed for the last parameter
                    self.activityViewModel.let { null }
                )
            }
        }
}
