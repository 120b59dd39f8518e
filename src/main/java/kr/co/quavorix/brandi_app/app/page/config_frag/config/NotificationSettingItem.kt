package kr.co.quavorix.brandi_app.app.page.config_frag.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import app.ui.compose4.MessageSection

@Composable
fun NotificationSettingItem(screen: ConfigListContent) {

    // All five flags are read before the section is composed, so the content lambda receives
    // values already taken in this composition.
    val selectAdAll =
        screen.viewModel.pushSettingKeys.isUseEventAndMarketingNotification.isChecked(screen)

    val selectPush =
        screen.viewModel.pushSettingKeys.isUseAppPushNotification.isChecked(screen)

    val selectKtMsg =
        screen.viewModel.pushSettingKeys.isUseSmsNotification.isChecked(screen)

    val selectEMail =
        screen.viewModel.pushSettingKeys.isUseEmailNotification.isChecked(screen)

    val selectNight =
        screen.viewModel.pushSettingKeys.isUseNightMarketingNotification.isChecked(screen)

    // SideEffect runs after every successful recomposition of this item, so loadPushSettings is
    // called again each time, not once.
    SideEffect {
        screen.viewModel.loadPushSettings()
    }

    MessageSection("알림 설정") {
        ConfigNotificationSettingsContent(
            screen = screen,
            selectAdAll = selectAdAll,
            selectPush = selectPush,
            selectKtMsg = selectKtMsg,
            selectEMail = selectEMail,
            selectNight = selectNight
        )
    }
}
