package app.product.tab

import app.category3.FilterType
import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryAction
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryViewModel

/**
 * Bound reference to the today tab's sort button click: opens the sort sheet on the page's filter,
 * as the filter button (SearchActionReference) opens the filter sheet. Nothing opens until the
 * page's filter is loaded.
 */
class OrderAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        val screen = receiver as PagerTodayCategoryScreen
        val filter = screen.navigator.listState.productFilter.resolveValue(screen)
        if (filter != null) {
            (screen.pagerController as TodayCategoryViewModel).sendEvent(
                TodayCategoryAction.Filter.GoToFilter(FilterType.Order, filter)
            )
        }
    }
}
