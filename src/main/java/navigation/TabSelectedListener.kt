package navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.brandicorp.brandi3.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.view.CustomBottomNavigationView

/**
 * Switches tabs: the chosen tab's host is attached and made primary, the others detached. Leaving
 * the first tab puts one entry named after the first tab on the back stack, so back returns to it.
 * Nothing changes after the state is saved or when the tab is already selected.
 */
class TabSelectedListener(
    private val fragmentManager: FragmentManager,
    private val fragmentTagArray: SparseArray<String>,
    private val viewModel: MainViewModel,
    private val selectedItemTag: Ref.ObjectRef<String?>,
    private val bottomNavigationView: CustomBottomNavigationView,
    private val firstFragmentTag: String,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val currentNavControllerLiveData: MutableLiveData<TabNavHostFragment>,
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (fragmentManager.isStateSaved) {
            return false
        }
        val newlySelectedItemTag = fragmentTagArray[item.itemId]
        if (selectedItemTag.element == newlySelectedItemTag) {
            return false
        }
        // Back to the first tab's state before switching, so at most one entry stays stacked.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as TabNavHostFragment
        if (firstFragmentTag != newlySelectedItemTag) {
            val transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
            for (index in 0 until fragmentTagArray.size()) {
                val tag = fragmentTagArray.valueAt(index)
                // After the pop above only the first tab's host is attached, so only it is detached: popping this
                // entry undoes each detach it holds, which would attach every other tab's host at once.
                if (tag == firstFragmentTag) {
                    fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
                }
            }
            transaction.addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedItemTag.element = newlySelectedItemTag
        isOnFirstFragment.element = newlySelectedItemTag == firstFragmentTag
        currentNavControllerLiveData.value = selectedFragment
        return true
    }
}
