package app.base.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ComposeSectionRenderer : ScreenHost {
    /**
     * The screen's own body, drawn inside the frame that [Content] builds.
     */
    @Composable
    fun composeContent()

    /**
     * The whole screen: its frame, common effects and [composeContent].
     */
    @Composable
    fun Content()

    /**
     * The whole screen as a host (fragment, sheet or pager page) draws it; [Content] unless a
     * screen builds its own frame.
     */
    @Composable
    fun composeContentWithFlags() {
        Content()
    }

    /**
     * Draws this section within the given modifier.
     */
    @Composable
    fun render(modifier: Modifier)
}
