/*
 * Returns the filter's selected age list, or an empty list when the filter or its age/style part
 * is null.
 */
package app.dialog.filter

import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController

class OrderToggleLambda(
    private val `$id`: Int,
    private val `$captured`: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (`$id`) {
            0 -> return (`$captured` as ProductFilter?)?.ageStyleFilter?.selectedAgeList ?: emptyList<Any>()
            else -> return OrderController.setOrdererExpanded(`$captured` as OrderController, p0 as Boolean)
        }
    }
}
