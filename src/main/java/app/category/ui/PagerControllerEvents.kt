package app.category.ui

import app.base.ui.BaseMviViewModel
import app.base.ui.PagerController2
import app.base.ui.PagerScreenEvent

/**
 * Hands a screen event to the pager's view model, as its own sendEvent does: the category pages'
 * controller is the pager view model (EventRouter), which turns filter actions into its effects.
 */
fun PagerController2.sendEvent(event: PagerScreenEvent) {
    (this as BaseMviViewModel).sendEvent(event)
}
