/*
 * Makes a function that ignores its argument: false when predicateValue is 0, else Unit.
 */
package app.home

fun ConditionalResultLambda(predicateValue: Int) = object : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (predicateValue) {
        0 -> {
            false
        }
        else -> Unit
    }
}
