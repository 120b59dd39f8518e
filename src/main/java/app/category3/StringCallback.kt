/*
 * Callback that passes its stored string to the stored function when invoked.
 */
package app.category3

class StringCallback(
    private val fieldDisposable: String,
    private val kvcDisposable: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        kvcDisposable(fieldDisposable)
    }
}
