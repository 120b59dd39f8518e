/*
 * Holds RankingContent as a composable lambda value for passing as content.
 */
package app.tooltip

import androidx.compose.runtime.Composable

object RankingComposables {
    val bestRankingInfo: @Composable () -> Unit =
        @Composable {
            RankingContent()
        }
}
