/*
 * By kind: 0 checks that the argument is a SortOption and returns the event's option; other kinds
 * check for an Int and return the filtered content's size.
 */
package app.order

import app.base.ui.FilteredFlow
import util.ListConverter

class CouponCountSelector(private val kind: Int, private val source: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when(kind) {
            0-> {
                p1 as SortOption
                (source as CouponListEvent.OnSortOptionSelected).option
            }
            else-> (p1 as Int).let {
                ListConverter.toList((source as FilteredFlow).content.value).size
            }
        }

}
