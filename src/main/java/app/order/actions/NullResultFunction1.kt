/*
 * Ignores its argument and returns Unit for kind 0, or null for any other kind.
 */
package app.order.actions

class NullResultFunction1(
    val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return Unit
            else -> return null
        }
    }
}
