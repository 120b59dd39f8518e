/*
 * Builds every tab fragment once, in `init`, and registers each with its position in the base
 * adapter's `tabs` list. Each tab gets its position under "tabPosition". The detail, review and
 * Q&A tabs also get the product id, and only the detail tab gets the search word.
 */
package app.page.product_epoxy_frag

import android.os.Bundle
import android.view.View
import app.base2.BaseFragment
import app.page.inquiry.ProductDetailFragment
import app.page.inquiry.ProductInfoFragment
import app.page.inquiry.ProductReviewFragment
import app.page.inquiry.QaFragment
import app.tabs.TabViewModel
import kr.co.quavorix.brandi_app.app.base.adapter.BaseFragmentPagerAdapter

/**
 * Pager adapter for the four product detail tabs.
 */
class ProductTabsAdapter(fragment: BaseFragment<*, out TabViewModel>, productId: String, searchWord: String?) : BaseFragmentPagerAdapter(fragment) {

    init {
        // A null search word is passed on as an empty string, so the detail tab always finds the
        // key.
        val searchWordValue = searchWord ?: ""

        tabs.add(TabEntry(0, ProductDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("tabPosition", 0)
                putString("productId", productId)
                putString("searchWord", searchWordValue)
            }
        }))

        tabs.add(TabEntry(1, ProductReviewFragment().apply {
            arguments = Bundle().apply {
                putInt("tabPosition", 1)
                putString("productId", productId)
            }
        }))

        tabs.add(TabEntry(2, QaFragment().apply {
            arguments = Bundle().apply {
                putInt("tabPosition", 2)
                putString("productId", productId)
            }
        }))

        // The info tab receives no product id.
        tabs.add(TabEntry(3, ProductInfoFragment().apply {
            arguments = Bundle().apply {
                putInt("tabPosition", 3)
            }
        }))
    }

    /**
     * This must equal the number of entries added in `init`, whose positions run from 0 to 3.
     */
    override val pageCount = 4

    /** The view just under the tab bar (viewTabAnchor), which the product page hands the tabs. */
    var anchorView: View? = null

}
