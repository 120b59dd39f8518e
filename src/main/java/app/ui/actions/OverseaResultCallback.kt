package app.ui.actions

import android.os.Bundle
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListEvent
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListPagerScreen

/**
 * Result of the product filter screen opened from the oversea pager: the chosen filter goes to the
 * pager's view model as the new default filter.
 */
class OverseaResultCallback(private val resultListener: OverseaCategoryListPagerScreen) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // A closed screen with no result, or a result with no filter, changes nothing.
        if (bundle.getBoolean("isResult", false)) {
            val filter = bundle.getParcelable<ProductFilter>("productFilter")
            filter?.let {
                resultListener.viewModel.sendEvent(OverseaCategoryListEvent.FilterEvent.ChangeDefaultFilter(it))
            }
        }
    }
}
