package kr.co.quavorix.brandi_app.app.page.config_frag.config

import analytics.payback.NavItem
import androidx.compose.runtime.Composable
import app.compose.lambda.BackButton
import app.compose.lambda.TitleText

/** The settings top bar's leading slot: the back button with its default icon. */
@Composable
fun ConfigComposableLambda() {
    BackButton()
}

/** The settings top bar's title: the Settings item's title, "설정" when it has none. */
@Composable
fun ConfigSettingsTitleContent() {
    TitleText(titleText = NavItem.Settings.title ?: "설정")
}
