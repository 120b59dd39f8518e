package navigation

import androidx.fragment.app.FragmentManager
import com.brandicorp.brandi3.R

/**
 * The tab's host found by its tag, or a new one added to the main container when the fragment
 * manager has none yet (first start, not a restore). navGraphId is the tab graph's id, which is
 * also the bottom-bar item's id.
 */
fun obtainNavHostFragment(fragmentManager: FragmentManager, fragmentTag: String, navGraphId: Int): TabNavHostFragment {
    val existing = fragmentManager.findFragmentByTag(fragmentTag) as TabNavHostFragment?
    if (existing != null) {
        return existing
    }
    val navHostFragment = TabNavHostFragment.create(graphResource(navGraphId))
    fragmentManager.beginTransaction()
        .add(R.id.container, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}

/**
 * The resource that holds the tab graph with the given id.
 */
private fun graphResource(navGraphId: Int): Int = when (navGraphId) {
    R.id.gnbHomeFragment -> R.xml.nav_home
    R.id.gnbCategoryFragment -> R.xml.nav_category
    R.id.searchFragment -> R.xml.nav_search
    R.id.gnbBookmarkFragment -> R.xml.nav_bookmark
    R.id.gnbMyFragment -> R.xml.nav_my
    else -> throw IllegalArgumentException("No tab graph with id $navGraphId")
}

/**
 * True when an entry with the given name is on the fragment manager's back stack.
 */
internal fun FragmentManager.isOnBackStack(backStackName: String): Boolean {
    for (index in 0 until backStackEntryCount) {
        if (getBackStackEntryAt(index).name == backStackName) {
            return true
        }
    }
    return false
}
