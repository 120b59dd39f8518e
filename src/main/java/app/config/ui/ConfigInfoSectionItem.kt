package app.config.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose4.MessageSection
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent
import app.config.ui.ConfigPolicyMenuContent

/**
 * Returns a lazy-list item lambda that draws the policy menu section.
 */
fun ConfigInfoSectionItem(
    viewModel: ConfigListContent
): @Composable LazyItemScope.() -> Unit = {
    MessageSection.show(
        title = "정보",
        customContent = {
            ConfigPolicyMenuContent(viewModel)
        }
    )
}
