/*
 * Result callback for RequestModifyFragment that branches on the Bundle's isResult flag: true
 * applies the modify result, while false or a missing key only scrolls to the top.
 */
package app.search.result

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment

class RequestModifyResultHandler(private val receiver: RequestModifyFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val resultBundle = p1 as Bundle
        val isResult = resultBundle.getBoolean("isResult", false)
        if (isResult) {
            receiver.applyModifyResult()
        } else {
            receiver.scrollTop()
        }
    }
}
