/*
 * Each instance is a one-argument function whose branch is fixed by kind when it is built, and its
 * target is cast to the type that branch needs when it is called. A target of the wrong type fails
 * with a ClassCastException.
 */
package app.event

import app.filter.ProductFilter
import app.listing.query.SearchQueryBuilder
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController

// kind 0: reloads the event's products, kind 1: returns the captured filter,
// other kinds: forwards the flag to the captured OrderController
class EventPageActionLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as EventPageFragment
                val searchQueryBuilder = SearchQueryBuilder()
                // The limit is the product API's own page size, so this reload asks for one page,
                // and no offset is set.
                searchQueryBuilder.setLimit(fragment.viewModel.productApi.pageSize)
                fragment.viewModel.productApi.loadProducts(fragment.viewModel.eventId, searchQueryBuilder)
                return Unit
            }
            1 -> return target as ProductFilter?
            else -> return OrderController.onCheckedChanged(target as OrderController, p1 as Boolean?)
        }
    }
}
