/*
 * Renders a coupon guide from the given title, description and expanded flag, and sends its close
 * action to the screen's close-button event.
 */
package app.store.coupon

import androidx.compose.runtime.Composable
import app.coupon5.CouponGuide

class CloseButtonItem(
    private val title: String,
    private val description: String,
    private val isExpanded: Boolean,
    private val screen: CouponScreen
) {
    @Composable
    operator fun invoke() {
        CouponGuide(title, description, isExpanded) { screen.sendCloseButtonClickEvent() }
    }
}
