/*
 * Draws only a back button; SearchPreviews calls ToolbarContent() directly, which runs invoke.
 */
package app.weather.search

import androidx.compose.runtime.Composable
import app.compose.lambda.BackButton

object ToolbarContent {
    @Composable
    operator fun invoke() {
        BackButton()
    }
}
