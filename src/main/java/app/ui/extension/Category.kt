package app.ui.extension

/**
 * Hands events to multipleEventsCutter, which runs only the last one of a quick burst.
 */
interface Category {
    fun onEvent(function: () -> Unit)
}
