/*
 * Turns each ScrollCommand into an action. Index scrolls pass the index and a pixel offset to the
 * list state, and center scrolls call clear on the view model.
 */
package app.page.best

import app.ui.ScreenMetrics
import g0.l0_2

class BestScrollEffect(val label: BestComposeViewModel, val state: l0_2) : suspend (ScrollCommand) -> Unit {
    override suspend fun invoke(command: ScrollCommand) {
        when (command) {
            is ScrollCommand.IndexScroll -> {
                // half of the width that is left after 32dp of horizontal space
                val screenWorth = ScreenMetrics.screenWidth() - 0 - ScreenMetrics.dpToPx(32.0f)
                // For a width of 1080 and a dpToPx(32) of 96, screenWorth is 984 and px is 492.
                // Index 0 gets an offset of 0 instead.
                val px = screenWorth / 2
                val index = command.index
                state.f(index, if (index != 0) -ScreenMetrics.pixelSize(px) else 0)
            }

            is ScrollCommand.CenterScroll -> label.clear()
        }
    }
}
