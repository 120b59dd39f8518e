/*
 * Returns an empty string for any input and ignores its argument.
 */
package app.dialog.filter

class EmptyStringLambda : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        return ""
    }
}
