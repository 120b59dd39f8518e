package app.epoxy

import app.navigation.UiEvent

/**
 * The payment complete page's continue-shopping button (the "continueShoppingButton" row): it
 * needs nothing from the page and opens the home tab at its first page.
 */
class ConfirmButtonAction : () -> Unit {
    override fun invoke() {
        UiEvent.SelectSuperHomeTabAtPositionEvent(0).postEvent()
    }
}
