/*
 * Holds the six notification flags that the config screen renders, each one wrapped in a
 * SavedValueState, and exposes them as a StateRenderer. The custom toString lists every field
 * under the short prefix State instead of the class name, so log lines stay shorter.
 */
package app.config.ui

import app.base.ui.SavedValueState
import app.base.ui.StateRenderer

data class NotificationSettingsState(
    val isEmailAccountType: SavedValueState<Boolean>,
    val isUseEventAndMarketingNotification: SavedValueState<Boolean>,
    val isUseAppPushNotification: SavedValueState<Boolean>,
    val isUseSmsNotification: SavedValueState<Boolean>,
    val isUseEmailNotification: SavedValueState<Boolean>,
    val isUseNightMarketingNotification: SavedValueState<Boolean>
) : StateRenderer {
    override fun toString(): String =
        "State(isEmailAccountType=$isEmailAccountType, isUseEventAndMarketingNotification=$isUseEventAndMarketingNotification, isUseAppPushNotification=$isUseAppPushNotification, isUseSmsNotification=$isUseSmsNotification, isUseEmailNotification=$isUseEmailNotification, isUseNightMarketingNotification=$isUseNightMarketingNotification)"
}
