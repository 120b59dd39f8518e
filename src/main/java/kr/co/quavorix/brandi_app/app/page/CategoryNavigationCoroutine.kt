/*
 * Schedules a push to the category list screen one second after it is called, passing the selected
 * category and product filter through a bundle to the activity's page view model as a
 * PushFragmentEvent.
 */
package kr.co.quavorix.brandi_app.app.page

import kr.co.quavorix.brandi_app.app.page.PageEvent.PushFragmentEvent
import app.bundle.BundleWriter
import app.base2.NavigationAction
import app.filter.ProductFilter
import brandi.response.CategoryData
import com.brandicorp.brandi3.R
import kotlinx.coroutines.delay

private suspend fun CategoryNavigationCoroutine(activity: MainActivity, productFilter: ProductFilter, categoryDataEntity: CategoryData) {
    // Suspends for 1000 ms, so nothing is sent sooner than one second after the call.
    delay(1000)
    val mainViewModel = activity.pageViewModel
    val bundle = BundleWriter().apply {
        // The string keys are the only link to whoever reads this bundle, so a renamed key must
        // change on both sides.
        putParcelable("categoryDataEntity", categoryDataEntity)
        putParcelable("productFilter", productFilter)
    }
    val navigation = NavigationAction(R.id.action_global_categoryListFragment, bundle)
    mainViewModel.sendEvent(PushFragmentEvent(navigation))
}
