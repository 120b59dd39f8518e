package app.sheet

import android.os.Bundle
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryAction
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryListPagerScreen

/**
 * Result of the order filter sheet opened from the today-delivery pager: the chosen order goes to
 * the pager's view model, which passes it on to every page.
 */
class FilterSheetCallback(private val screen: TodayCategoryListPagerScreen) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // A closed sheet with no result, or a result with no filter, leaves the order unchanged.
        if (bundle.getBoolean("isResult", false)) {
            bundle.getParcelable<ProductFilter>("productFilter")?.let {
                screen.viewModel.sendEvent(TodayCategoryAction.Filter.ChangeOrderFilter(it.orderFilter))
            }
        }
    }
}
