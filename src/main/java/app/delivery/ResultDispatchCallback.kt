/*
 * Holds two callback bodies chosen by _flag. Flag 0 hides the purchase-completed fragment's
 * progress indicator and, if the pair's first element is an error with a message, shows that
 * message in a snackbar. Any other flag returns outerObject1 as a list.
 */
package app.delivery

import app.extension.showFragmentSnackbar
import app.model.Result
import kr.co.quavorix.brandi_app.app.page.delivery_frag.PurchaseCompletedFragment

// _flag selects which callback body runs for outerObject1.
internal class ResultDispatchCallback(
    private val _flag: Int,
    private val outerObject1: Any,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (_flag) {

            0 -> {
                val fragment = outerObject1 as PurchaseCompletedFragment
                val pair = arg as Pair<*, *>?
                fragment.hideProgress()
                (pair?.first as Result.Error?)?.message?.let { message ->
                    fragment.showFragmentSnackbar(message)
                }
            }
            else -> return (outerObject1 as ArrayList<*>)

        }
        return Unit
    }
}
