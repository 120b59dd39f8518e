package newproduct

/**
 * Ignores its input list and always returns a new empty list.
 */
internal class ListResetReducer : (List<*>) -> List<Any> {
    override fun invoke(input: List<*>): List<Any> = emptyList<Any>()
}
