/*
 * Ignores its argument: kind 0 returns an empty list, and every other kind returns Unit.
 */
package app.callbacks3

class FilterStateLambda(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> return emptyList<Unit>()

            else -> {
                return Unit
            }
        }
    }
}
