package app.ui.actions

import android.os.Bundle
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListEvent
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListPagerScreen

/**
 * Result of the order filter dialog opened from the oversea pager: the chosen filter's order goes
 * to the pager's view model, which passes it on to every page.
 */
class OverseaResultHandler(private val resultListener: OverseaCategoryListPagerScreen) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // A closed dialog with no result, or a result with no filter, leaves the order unchanged.
        if (bundle.getBoolean("isResult", false)) {
            val filter = bundle.getParcelable<ProductFilter>("productFilter")
            filter?.let {
                resultListener.viewModel.sendEvent(OverseaCategoryListEvent.FilterEvent.ChangeOrderFilter(it.orderFilter))
            }
        }
    }
}
