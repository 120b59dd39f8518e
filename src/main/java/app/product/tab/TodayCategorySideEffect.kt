package app.product.tab

import app.base.ui.Tagged

/**
 * What a today-delivery tab's view model asks of its screen: open the sort or the filter sheet of
 * the pager for the tab's filter, or log the screen view again.
 */
sealed class TodayCategorySideEffect : Tagged {
    sealed class OpenFilter : TodayCategorySideEffect() {
        object Order : OpenFilter()
        object Default : OpenFilter()
    }

    sealed class Tracking : TodayCategorySideEffect() {
        object ScreenView : Tracking()
    }
}
