package navigation

import androidx.navigation.fragment.NavHostFragment

/**
 * The NavHostFragment of one bottom-bar tab. Each tab keeps its own host, and so its own back
 * stack, under the tag "bottomNavigation#index".
 */
class TabNavHostFragment : NavHostFragment() {

    companion object {
        /**
         * A host for the navigation graph in the given resource, with no start arguments.
         */
        fun create(graphResId: Int): TabNavHostFragment {
            val fragment = TabNavHostFragment()
            fragment.arguments = NavHostFragment.create(graphResId).arguments
            return fragment
        }
    }
}
