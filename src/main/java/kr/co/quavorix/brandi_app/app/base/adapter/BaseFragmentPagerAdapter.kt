package kr.co.quavorix.brandi_app.app.base.adapter

import android.os.Handler
import android.os.Looper
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.base2.BaseFragment
import app.base2.TabItemFragment
import app.tabs.TabViewModel
import di.LazyDependency
import di.ScrollHelper
import org.koin.core.component.KoinComponent

/**
 * Count, titles and fragments all come from tabs, so pages follow that list's order.
 */
abstract class BaseFragmentPagerAdapter(
    fragment: BaseFragment<*, out TabViewModel>,
    behavior: Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fragment.childFragmentManager, behavior), KoinComponent {

    private val dependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependency(this))

    // Public
    val tabs: ArrayList<TabEntry> = arrayListOf()
    var scrollTopButton: ImageButton? = null
    @JvmField
    var startPosition: Int = 0
    var viewPager: FragmentBaseViewPager? = null

    abstract val pageCount: Int

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Shares the same tabs list, so entries added later are seen when it runs.
     */
    private val scrollTopUpdater = ScrollTopUpdater(fragment, this, tabs)

    val scrollHelper = ScrollHelper(this, fragment)

    init {

        // Observed with the fragment as lifecycle owner, so events stop once it is destroyed.
        fragment
            .viewModel
            .tabEvents
            .observe(fragment, ::handleTabEvents)
    }

    /**
     * Return the number of views available.
     */
    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * Returns the title of the tab whose position matches, or an empty string.
     *
     * 'TAB TITLE' 표시를 위해.
     *
     * @param position The position of the title requested
     *
     * @return A title for the requested page
     */
    override fun getPageTitle(position: Int): CharSequence {
        // Matches the tab's position field, not its list index; returns "" when none matches.
        for (tab in tabs) {
            if (tab.position == position) {
                return tab.holder.title
            }
        }
        return ""
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position the position that represents the current fragment.
     * tab fragment 호출
     */
    override fun getItem(position: Int): Fragment = tabs[position].holder

    private fun handleTabEvents(tabEvents: Any?) {
        // Posted to the main looper so the update runs after the current work rather than inline.
        handler.post(scrollTopUpdater)
    }

    class TabEntry(val position: Int, val holder: TabItemFragment<*, *>)
}
