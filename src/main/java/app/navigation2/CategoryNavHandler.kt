/*
 * Handles category events by navigating the activity's nav controller to a category list screen.
 * For both list events the category data and product filter are written into a bundle under fixed
 * keys, then handed to a global navigation action. Nothing happens when the activity or its nav
 * controller is null.
 */
package app.navigation2

import app.base2.BaseActivity
import app.bundle.BundleWriter
import app.data.DatabaseRepository
import app.navigation.CategoryEvent
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.core.component.inject

class CategoryNavHandler(application: RootApplication) : AbsGlobalEventHandler<Any>(application) {
    private val repository: DatabaseRepository by inject()

    override fun handleEvent(activity: BaseActivity<*>?, event: Any) {
        // Anything that is not a CategoryEvent makes this cast throw a ClassCastException.
        when (val event = event as CategoryEvent) {
            is CategoryEvent.GoToCategoryListEvent -> {
                if (activity != null) {
                    val bundleWriter = BundleWriter()
                    // Keys are plain strings; renaming one here changes what the destination
                    // receives under that name.
                    bundleWriter.putParcelable("categoryDataEntity", event.categoryData)
                    bundleWriter.putParcelable("productFilter", event.productFilter)
                    // Passing null as the third argument navigates with no extra navigation
                    // options.
                    activity.getNavController()?.navigate(R.id.action_global_categoryListFragment, bundleWriter.bundle, null)
                }
            }
            is CategoryEvent.GoToOverseaCategoryListEvent -> {
                // Builds the same bundle as the plain list event, but targets the oversea category
                // destination.
                if (activity != null) {
                    val bundleWriter = BundleWriter()
                    bundleWriter.putParcelable("categoryDataEntity", event.categoryData)
                    bundleWriter.putParcelable("productFilter", event.productFilter)
                    activity.getNavController()?.navigate(R.id.action_global_overseaCategoryFragment, bundleWriter.bundle, null)
                }
            }
            is CategoryEvent.GoToGnbTodayEvent -> {
                val currentFragment = activity?.currentFragment()
                // The second slot is always null, so this block never runs
                if (!arrayOf(currentFragment, null).contains(null)) {
                    checkNotNull(currentFragment)
                    throw NullPointerException()
                }
            }
        }
    }
}
