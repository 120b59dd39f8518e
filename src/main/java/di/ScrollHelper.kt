package di

import androidx.viewpager.widget.ViewPager
import app.base2.BaseFragment
import app.tabs.TabViewModel
import kr.co.quavorix.brandi_app.app.base.adapter.BaseFragmentPagerAdapter
import kr.co.quavorix.brandi_app.app.base.adapter.ScrollTopUpdater

/**
 * On every page change of the adapter's pager, hands the host fragment's scroll-top button to the
 * page now shown.
 */
class ScrollHelper(
    private val adapter: BaseFragmentPagerAdapter,
    private val fragment: BaseFragment<*, out TabViewModel>
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        ScrollTopUpdater(fragment, adapter, adapter.tabs).run()
    }
}
