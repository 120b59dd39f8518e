package navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.view.CustomBottomNavigationView

/**
 * When back has popped the entry that left the first tab, the bar shows the first tab again. A
 * tab whose controller lost its destination is sent back to its graph's start.
 */
class TabBackStackListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String,
    private val bottomNavigationView: CustomBottomNavigationView,
    private val firstFragmentGraphId: Ref.IntRef,
    private val currentNavControllerLiveData: MutableLiveData<TabNavHostFragment>,
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (!isOnFirstFragment.element && !fragmentManager.isOnBackStack(firstFragmentTag)) {
            bottomNavigationView.selectedItemId = firstFragmentGraphId.element
        }
        currentNavControllerLiveData.value?.navController?.let { controller ->
            if (controller.currentDestination == null) {
                controller.navigate(controller.graph.id)
            }
        }
    }
}
