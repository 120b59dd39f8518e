package app.dialog.filter

/**
 * Id 0 maps any input to ResetLevel.ROOT; every other id yields an empty list.
 */
class StateRootLambda(private val `$id`: Int) : Function1<Any?, Any> {
    override fun invoke(start: Any?): Any =
        when (`$id`) {
            0 -> ResetLevel.ROOT
            else -> emptyList<Any>()
        }
}
