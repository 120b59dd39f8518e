/*
 * Ignores its argument: id 0 returns an empty list, and any other id returns Unit.
 */
package app.dialog.filter

class EmptyListOrBundleLambda(private val `$id`: Int) : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        when (`$id`) {
            0 -> return emptyList<Any>()
            else -> return Unit
        }
    }
}
