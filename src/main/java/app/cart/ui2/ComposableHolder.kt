/*
 * Holds a shared composable that takes a string and draws nothing.
 */
package app.cart.ui2

import androidx.compose.runtime.Composable

object ComposableHolder {
    val rowContent: @Composable (String) -> Unit = { }
}
