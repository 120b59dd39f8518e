/*
 * A string callback whose invoke ignores its argument and does nothing.
 */
package app.order.compose2

class NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
