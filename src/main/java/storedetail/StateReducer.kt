/*
 * Mode 0 yields an empty list, as changeProductFilter uses; otherwise null.
 */
package storedetail

class StateReducer(val mode: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (mode) {
            0 -> emptyList<Any?>()
            else -> null
        }
    }
}
