package app.config.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose4.ShowMessageSection
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent

/**
 * Returns a lazy-list item lambda that draws the logout menu as the account section, the last
 * section of the settings list.
 */
fun AccountSettingItem(
        viewModel: ConfigListContent
): @Composable LazyItemScope.() -> Unit = {
    ShowMessageSection(
            title = "계정", isLastItem = true
    ) { ConfigLogoutMenuContent(viewModel).invoke(currentComposer, 0) }
}
