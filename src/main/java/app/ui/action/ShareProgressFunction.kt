package app.ui.action

import app.page.inquiry.ProductDetailFragment
import app.share.ShareFragment
import brandi.response.AdProductListData
import com.brandicorp.brandi3.R

// Each kind is a separate lambda sharing this class.
class ShareProgressFunction(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                return target as ArrayList<*>
            }
            1 -> {
                val fragment = target as ShareFragment
                val pair = value as Pair<*, *>?
                if (pair != null) {
                    if (pair.first as Boolean) {
                        val message = pair.second
                        val isNull = arrayOf<Any?>(message).contains(null)
                        if (!isNull) {
                            fragment.progressDialog?.show(message!! as String)
                        }
                        if (isNull) {
                            // Fall back to the default progress text when no message is given.
                            fragment.progressDialog?.let { it.show(it.getString(R.string.share_progress)) }
                        }
                    } else {
                        fragment.progressDialog?.dismiss()
                    }
                }
                return Unit
            }
            else -> {
                val fragment = target as ProductDetailFragment
                val data = value as AdProductListData?
                fragment.requireListAdapter().setAdProductList(data?.products)
                return Unit
            }
        }
    }
}
