/*
 * The My Page screen's events: an action that starts an activity with a DialType and phone number,
 * or a simple action with no data.
 */
package app.home3

import app.base.ui.PagerScreenEvent

sealed class MyPageAction : PagerScreenEvent {

    sealed class ExternalAction : MyPageAction() {
        class StartActivityAction(
            val dialType: DialType,
            val phoneNumber: String
        ) : ExternalAction()
        object SimpleAction : ExternalAction()
    }

}
