/*
 * Reselecting a bottom-bar item finds that tab's host by the tag mapped to the item id. It then
 * pops the host's back stack down to the graph's start destination, which stays on the stack
 * because inclusive is false.
 */
package navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.quavorix.brandi_app.app.page.MainViewModel

/**
 * Choosing the tab that is already selected goes back to that tab's first screen.
 */
class TabReselectedListener(
    private val fragmentTagArray: SparseArray<String>,
    private val viewModel: MainViewModel,
    private val fragmentManager: FragmentManager,
) : BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        // If there is no host under the item's tag, the method returns and nothing changes.
        val selectedFragment = fragmentManager.findFragmentByTag(fragmentTagArray[item.itemId]) as TabNavHostFragment? ?: return
        val navController = selectedFragment.navController
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}
