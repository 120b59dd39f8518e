/*
 * By kind: 0 yields an empty list, 1 yields true, and others prefix an Int with product, so 3
 * gives product3.
 */
package app.order


class StateMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind){
        0-> empty((p1 as List<*>))
        1-> {
            p1 as Boolean
            true
        }
        else -> "product" + (p1 as Int?)
    }

    private fun empty(it: List<*>): List<Any?> {
        return emptyList()
    }
}
