/*
 * Returns target, cast to ProductFilter for kinds 0 and 1 and unchanged otherwise. The argument p
 * is ignored.
 */
package app.page.best

import app.filter.ProductFilter

class StateCarrier(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> target as ProductFilter
        1 -> target as ProductFilter
        else -> target
    }
}
