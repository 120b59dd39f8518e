/*
 * Adapts a dialog result to a function value. With kind 0 it reads the result bundle and backs out
 * of the purchase-completed fragment on a true result. Any other kind returns target itself as a
 * list.
 */
package app.delivery

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.delivery_frag.PurchaseCompletedFragment

// kind selects which callback body runs for target.
internal class BackPressResultCallback(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {

            0 -> {
                val fragment = target as PurchaseCompletedFragment
                val bundle = arg as Bundle
                // A missing "isResult" key counts as false, so only an explicit true result makes
                // the activity go back.
                if (bundle.getBoolean("isResult", false)) {
                    fragment.requireActivity().onBackPressed()
                }
            }
            else -> return (target as ArrayList<*>)

        }
        return Unit
    }
}
