package payback

import androidx.compose.runtime.Composable

/**
 * Composable parts of the coupon shop order-complete screen that capture nothing.
 */
internal object PbOrderCompleteComposables {
    /** The top bar's body: the complete page shows only the close icon there. */
    val toolbarContent: @Composable () -> Unit = {}
}
