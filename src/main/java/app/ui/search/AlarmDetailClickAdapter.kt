/*
 * Forwards a tapped product from a notification to the screen's view model as a ClickProduct
 * event, keeping no state of its own.
 */
package app.ui.search

import brandi.response.AlarmNotification.MyAlarmData.Product
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationClick.Click.ClickProduct
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationScreen

class AlarmDetailClickAdapter(
    private val receiver: NotificationScreen,
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        receiver.viewModel.sendEvent(ClickProduct(product))
    }
}
