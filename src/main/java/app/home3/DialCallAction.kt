/*
 * Asks the host screen to open the dialer by sending a StartActivityAction with GOTO_DIAL and a
 * phone number read from string resources each time it is invoked.
 */
package app.home3

import android.content.Context
import com.brandicorp.brandi3.R

class DialCallAction(
    private val screen: CustomerCenterScreen,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        screen.actions.host.events.send(
            MyPageAction.ExternalAction.StartActivityAction(
                dialType = DialType.GOTO_DIAL,
                phoneNumber = context.getString(R.string.brandi_call_number)
            )
        )
    }
}
