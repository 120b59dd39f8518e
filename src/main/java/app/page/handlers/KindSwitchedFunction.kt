package app.page.handlers

/**
 * Mode-switched function that either reads a list item by index or converts a nanosecond timestamp to milliseconds.
 *
 * @property mode mode 0 reads the list item at the given index and returns `null`;
 *   any other mode converts a nanosecond timestamp to milliseconds and forwards it.
 * @property target The data list (for mode 0) or a forward function (otherwise).
 */
class KindSwitchedFunction(private val mode: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // The value is truncated to Int. An out-of-range index throws
                // IndexOutOfBoundsException, and mode 0 always returns null.
                val index = (value as Number).toInt()
                (target as ArrayList<*>)[index]
            }
            else -> {
                // Integer division truncates: 1,500,000,000 ns becomes 1500 ms, and 1,999,999 ns
                // becomes 1 ms.
                val ns = (value as Number).toLong()
                @Suppress("UNCHECKED_CAST")
                return (target as (Long) -> Any?)(ns / 1000000L)
            }
        }
        return null
    }
}
