/*
 * Ignores its input; kind 0 returns a new StampData, and any other kind returns Unit.
 */
package app.attendance2

class StateOrBundleAction(
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        return when (kind) {
            0 -> StampData()
            else -> Unit
        }
    }
}
