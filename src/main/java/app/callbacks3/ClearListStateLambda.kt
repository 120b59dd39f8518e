/*
 * Ignores the list it is given and always returns a new empty list.
 */
package app.callbacks3

class ClearListStateLambda : Function1<List<*>, Any> {
    override fun invoke(sendState: List<*>): Any {
        return emptyList<Any>()
    }
}
