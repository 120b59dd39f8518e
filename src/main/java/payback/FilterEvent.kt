package payback

import app.base.ui.Tagged

/** Effects of the pay back order complete page. */
sealed class FilterEvent : Tagged {
    /**
     * Sent once the view model starts loading the completed order; the screen then has the main
     * page refresh its counts.
     */
    object FilterAction : FilterEvent()
}
