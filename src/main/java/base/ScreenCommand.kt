package base

import app.base.ui.Tagged

/**
 * Commands a view model sends to its screen through commandFlow.
 */
sealed class ScreenCommand : Tagged {

    sealed class Scroll : ScreenCommand() {

        /** Scroll the list back to its first item. */
        object Top : Scroll()
    }
}
