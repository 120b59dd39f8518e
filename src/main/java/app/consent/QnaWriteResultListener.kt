/*
 * Handles a fragment result for the write screen. When the bundle's isResult is true, it posts
 * isResult false under "request_qa_write" and navigates up. A missing key counts as false and is
 * ignored.
 */
package app.consent

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteFragment

class QnaWriteResultListener(val fragment: QAWriteFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            fragment.setFragmentResult("request_qa_write", Bundle().apply { putBoolean("isResult", false) })
            fragment.findNavController().navigateUp()
        }
    }


}
