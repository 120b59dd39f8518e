/*
 * Function object that ignores its input list and always returns an empty list.
 */
package app.search.result

internal class EmptyListLambda : (List<Any>) -> List<Any> {

    override fun invoke(list: List<Any>): List<Any> {
        return emptyList()
    }

}
