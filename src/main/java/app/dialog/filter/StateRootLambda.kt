package app.dialog.filter

/**
 * Id 0 maps any input to Line.ROOT; every other id yields an empty list.
 */
class StateRootLambda(private val `$id`: Int) : Function1<Any?, Any> {
    override fun invoke(start: Any?): Any =
        when (`$id`) {
            0 -> Line.ROOT
            else -> emptyList<Any>()
        }
}
