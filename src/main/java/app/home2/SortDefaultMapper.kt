/*
 * Kind 0 yields the recommended order; other kinds yield an empty list.
 */
package app.home2

class SortDefaultMapper(
    private val kind: Int,
) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any = when (kind) {
        0 -> OrderType.RECOMMEND
        else -> emptyList<Any>()
    }
}
