package kr.co.quavorix.brandi_app.app.page.config_frag.config

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import app.config.ui.ConfigNotificationSettingsContent
import app.ui.compose4.ShowMessageSection

/**
 * Returns a lazy-list item lambda that draws the notification settings section.
 */
fun NotificationSettingItem(screen: ConfigListContent): @Composable LazyItemScope.() -> Unit = {

    // All five flags are read before the section is composed, so the content lambda receives
    // values already taken in this composition.
    val selectAdAll =
        screen.viewModel.pushSettingKeys.isUseEventAndMarketingNotification.get(screen)

    val selectPush =
        screen.viewModel.pushSettingKeys.isUseAppPushNotification.get(screen)

    val selectKtMsg =
        screen.viewModel.pushSettingKeys.isUseSmsNotification.get(screen)

    val selectEMail =
        screen.viewModel.pushSettingKeys.isUseEmailNotification.get(screen)

    val selectNight =
        screen.viewModel.pushSettingKeys.isUseNightMarketingNotification.get(screen)

    // LaunchedEffect runs when this item enters the composition, so loadPushSettings is
    // not called again on each recomposition.
    LaunchedEffect(Unit) {
        screen.viewModel.loadPushSettings()
    }

    ShowMessageSection(title = "알림 설정") {
        ConfigNotificationSettingsContent(
            screen,
            selectAdAll,
            selectPush,
            selectKtMsg,
            selectEMail,
            selectNight
        ).invoke(currentComposer, 0)
    }
}
