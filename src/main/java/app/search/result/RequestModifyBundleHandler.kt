/*
 * Result callback for RequestModifyFragment: when the Bundle's isResult flag is true, it scrolls
 * to the top and then reloads the view model.
 */
package app.search.result

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment

class RequestModifyBundleHandler(private val receiver: RequestModifyFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val resultBundle = p1 as Bundle
        // A missing key reads as false, so an empty Bundle leaves the screen as it is.
        val isResult = resultBundle.getBoolean("isResult", false)
        if (isResult) {
            receiver.scrollTop()
            receiver.viewModel.reload(true)
        }
    }
}
