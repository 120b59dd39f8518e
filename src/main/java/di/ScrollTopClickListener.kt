package di

import android.view.View
import app.base2.BaseFragment
import app.base2.TabItemFragment
import app.tabs.TabViewModel

/**
 * The host fragment's scroll-top button, while [page] is the page shown: scrolls that page to the
 * top.
 */
class ScrollTopClickListener(
    private val fragment: BaseFragment<*, out TabViewModel>,
    private val page: TabItemFragment<*, *>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        page.scrollTop()
    }
}
