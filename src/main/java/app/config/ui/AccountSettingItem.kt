package app.config.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose4.MessageSection
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigViewModel

/**
 * Shows the logout menu inside the scrollable account section, using the config view model.
 */
@Composable
fun LazyItemScope.AccountSettingItem(
        configViewModel: ConfigViewModel
) {
    MessageSection(
            title = "계정", canScroll = true
    ) { ConfigLogoutMenuContent(viewModel = configViewModel) }
}
