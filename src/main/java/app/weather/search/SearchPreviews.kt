/*
 * Holds two argument-free composable lambdas that draw TitleContent and ToolbarContent.
 */
package app.weather.search

import androidx.compose.runtime.Composable

object SearchPreviews {

    val titlePreview: @Composable () -> Unit = { TitleContent() }

    val toolbarPreview: @Composable () -> Unit = { ToolbarContent() }
}
