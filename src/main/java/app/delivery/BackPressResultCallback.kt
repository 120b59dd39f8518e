package app.delivery

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.delivery_frag.PurchaseCompletedFragment

// _flag selects which callback body runs for outerObject1.
internal class BackPressResultCallback(
    private val _flag: Int,
    private val outerObject1: Any,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (_flag) {

            // Goes back only when "isResult" is true, and a missing key counts as false. A null
            // arg fails the Bundle cast.
            0 -> {
                val fragment = outerObject1 as PurchaseCompletedFragment
                val bundle = arg as Bundle
                if (bundle.getBoolean("isResult", false)) {
                    fragment.requireActivity().onBackPressed()
                }
            }
            else -> return (outerObject1 as ArrayList<*>)

        }
        return Unit
    }
}
