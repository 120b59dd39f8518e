/*
 * Kind 0 yields the registration order; every other kind yields Unit.
 */
package app.home2

class RegisterSortMapper(
    private val kind: Int,
) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any = when (kind) {
        0 -> OrderType.REG
        else -> Unit
    }
}
