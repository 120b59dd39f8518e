package app.base.ui

/**
 * Side effects related to showing Toast messages.
 */
sealed class ToastEffect : Tagged {
    /**
     * Data class, so two toasts with the same message compare equal.
     */
    data class Toast(val message: String) : ToastEffect()
}
