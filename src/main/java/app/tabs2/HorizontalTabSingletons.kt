package app.tabs2

import androidx.compose.runtime.Composable

/**
 * Stateless slots shared by every edge-aligned tab row, so one instance serves all compositions.
 */
internal object HorizontalTabSingletons {

    /**
     * The scrollable row draws no line of its own: TabRow draws the divider below the whole bar.
     */
    val divider: @Composable () -> Unit = {}
}
