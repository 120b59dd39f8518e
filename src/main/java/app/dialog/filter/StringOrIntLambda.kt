/*
 * Ignores its argument: id 0 returns an empty string, and any other id returns -1.
 */
package app.dialog.filter

class StringOrIntLambda(private val `$id`: Int) : Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any {
        when (`$id`) {
            0 -> return ""
            else -> return -1
        }
    }
}
