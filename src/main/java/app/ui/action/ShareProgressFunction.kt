/*
 * Three callbacks are selected by kind. Kind 0 returns its captured list as it is. Kind 1 shows or
 * hides a fragment's progress indicator based on a (Boolean, message) pair. Any other kind hands
 * an ad product list to the detail fragment's controller.
 */
package app.ui.action

import app.page.inquiry.ProductDetailFragment
import app.base.ui.BaseFragment
import brandi.response.ProductListData
import com.brandicorp.brandi3.R

// Each kind is a separate lambda sharing this class.
class ShareProgressFunction(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                return target as ArrayList<*>
            }
            1 -> {
                val fragment = target as BaseFragment<*, *>
                // A null pair does nothing. Otherwise the pair's first element decides between
                // showing and hiding the indicator.
                val pair = value as Pair<*, *>?
                if (pair != null) {
                    if (pair.first as Boolean) {
                        val message = pair.second
                        // A non-null message is cast to String and shown. A null message falls
                        // through to the default text below.
                        val isNull = arrayOf<Any?>(message).contains(null)
                        if (!isNull) {
                            fragment.showProgress(message!! as String)
                        }
                        if (isNull) {
                            // Fall back to the default progress text when no message is given.
                            fragment.showProgress(fragment.getString(R.string.share_progress))
                        }
                    } else {
                        fragment.hideProgress()
                    }
                }
                return Unit
            }
            else -> {
                val fragment = target as ProductDetailFragment
                val data = value as ProductListData?
                fragment.detailController.adProductList = data?.data
                return Unit
            }
        }
    }
}
