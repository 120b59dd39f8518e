/*
 * Same behavior as EmptyListLambda: the given list is ignored and an empty one is returned.
 */
package app.search.result

internal class EmptyListLambdaAlt : (List<Any>) -> List<Any> {

    override fun invoke(list: List<Any>): List<Any> {
        return emptyList()
    }
}
