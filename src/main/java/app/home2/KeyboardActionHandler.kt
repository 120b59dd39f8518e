package app.home2

import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardActionHandler(
    private val kind: Int,
    private val payload: Any?,
) : (Any?) -> Any? {
    /**
     * Kind 0 returns payload; otherwise the keyboard is hidden, only when payload is non-null.
     */
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> payload
            else -> {
                (payload as SoftwareKeyboardController?)?.hide()
                Unit
            }
        }
    }
}
