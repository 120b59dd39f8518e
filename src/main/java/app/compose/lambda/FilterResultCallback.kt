package app.compose.lambda

import android.os.Bundle
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryAction
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryListPagerScreen

/**
 * Result of the product filter screen opened from the today-delivery pager: the chosen filter goes
 * to the pager's view model as the new default filter of its pages.
 */
class FilterResultCallback(private val screen: TodayCategoryListPagerScreen) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // A closed screen with no result, or a result with no filter, changes nothing.
        if (bundle.getBoolean("isResult", false)) {
            bundle.getParcelable<ProductFilter>("productFilter")?.let {
                screen.viewModel.sendEvent(TodayCategoryAction.Filter.ChangeDefaultFilter(it))
            }
        }
    }
}
