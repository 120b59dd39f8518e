/*
 * Toggles the fragment's viewAppbar on every scroll change, so it shows only while the scrolled
 * view is away from its top.
 */
package app.producttag

import android.view.View
import kr.co.quavorix.brandi_app.app.page.product_frag.product_tag.ProductTagListFragment

class `AppbarScrollListener`(val fragment: `ProductTagListFragment`) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val binding = fragment.binding
        val viewAppbar = binding.viewAppbar
        // canScrollVertically(-1) is true while there is content above, so the view is GONE once
        // scrolling reaches the top.
        viewAppbar.visibility = if (checkNotNull(view).canScrollVertically(-1)) View.VISIBLE else View.GONE
    }
}
