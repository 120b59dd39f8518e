/*
 * Puts two callbacks behind one Function1, chosen by the kind given at construction, and casts the
 * untyped target to the class that branch needs. Pairing a kind with the wrong target therefore
 * fails with a ClassCastException on the first call. The order branch rebuilds the controller's
 * models first and then picks a confirm dialog from the agreement state it receives.
 */
package cart

import kotlin.Unit
import kotlin.jvm.functions.Function1
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import app.cart.ui.DispatchLambda
import app.callbacks3.OrderEventHandler3
import app.home.mileage.MappingFunction
import app.callbacks2.MyPageCallbackAction
import app.base.ui.state

/**
 * Kind 0 dispatches a list event on a [CartViewModel] and clears the list;
 * any other kind shows the dialog matching a customs code check result on an [OrderFragment].
 */
internal class OrderEventHandler(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as CartViewModel
                // Passes the current empty-cart flag and DispatchLambda(1) to effects, and the
                // empty list below is returned whatever p1 holds.
                viewModel.effects(viewModel.state.isEmptyCart, DispatchLambda(1))
                return emptyList<Any?>()
            }
            else -> {
                val fragment = target as OrderFragment
                // A null state is accepted here and is handled like NONE below.
                val state = p1 as OrderViewModel.AgreementState?
                with(fragment) {
                    // The rebuild runs before any dialog, so the order list reflects the new state
                    // even when no dialog follows.
                    orderController.requestModelBuild()
                    when (state) {
                        OrderViewModel.AgreementState.NONE, null -> Unit
                        OrderViewModel.AgreementState.FOREIGNER_PERSONAL_INPUT -> {
                            val message = requireContext().getString(R.string.order_personal_customs_code_not_agree)
                            // The button reads "확인" (OK), the message comes from a string
                            // resource, and confirming runs MappingFunction(3, fragment).
                            showConfirmDialog(message, "확인", MappingFunction(3, fragment))
                        }
                        OrderViewModel.AgreementState.PERSONAL_NO_BRIDGE -> {
                            // The message asks the user to enter the personal customs code, and
                            // the "수정하기" (edit) button runs OrderEventHandler3(2, fragment).
                            showConfirmDialog("개인통관고유부호를 입력해주세요.", "수정하기", OrderEventHandler3(2, fragment))
                        }
                        else -> {
                            // Every agreement state not named above falls through to this
                            // check-your-code dialog.
                            showConfirmDialog("개인통관고유부호를 확인해주세요.", "수정하기", OrderEventHandler3(3, fragment))
                        }
                    }
                }
                return Unit
            }
        }
    }
}
