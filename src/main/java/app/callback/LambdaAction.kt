/*
 * Wraps three unrelated no-argument actions behind one Function0, picked by kind when invoked and
 * cast from the stored target: closing a certify dialog with a negative result, building Koin
 * parameters from an order fragment's arguments, or passing a review holder's item to its click
 * handler.
 */
package app.callback

import org.koin.core.parameter.parametersOf
import app.epoxy.ReviewItemModel
import kr.co.quavorix.brandi_app.app.page.payback.order.complete.PbOrderCompleteFragment
import androidx.core.os.bundleOf
import app.dialog.CertifyAccountDialog

class LambdaAction(
    val kind: Int,
    val target: Any,
) : Function0<Any?> {
    /**
     * 0 expects a CertifyAccountDialog, 1 a PbOrderCompleteFragment, and anything else a
     * ReviewViewHolder. A wrong target type throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = target as CertifyAccountDialog
            // The result bundle is sent before the dialog is dismissed.
            fragment.sendResult(bundleOf(
                kotlin.Pair("isResult", false)
            ))
            fragment.dismiss()
            Unit
        }
        // requireArguments throws if the fragment has no arguments; an absent orderId puts null
        // into the parameters.
        1 -> parametersOf(
            (target as PbOrderCompleteFragment).requireArguments().getString("orderId")
        )
        else -> {
            val holder = target as ReviewItemModel.ReviewViewHolder
            val item = holder.item
            val onClick = holder.onClick
            // The click handler runs only when both item and onClick are non-null; otherwise Unit
            // is returned and nothing happens.
            if (!arrayOf<Any?>(item, onClick).contains(null)) {
                val requiredItem = item!!
                val requiredOnClick = onClick!!
                requiredOnClick(requiredItem)
            }
            Unit
        }
    }
}
