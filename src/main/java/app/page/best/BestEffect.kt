package app.page.best

import app.base.ui.Tagged

/**
 * One-off effects of the best tab, sent by BestComposeViewModel beside the ScrollCommand that
 * scrolls its category strip.
 */
sealed class BestEffect : Tagged {
    /** The period filter goes back to its first choice after a root category change. */
    object FilterTimeSelect : BestEffect()

    /** Shows the paging progress while a reload or the next page loads. */
    object ShowPagingProgress : BestEffect()
}
