/*
 * Returns a lazy-list item lambda that draws a message section with a fixed title. The section
 * body is the policy menu content built for the given view model and called with the current
 * composer.
 */
package app.config.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose4.ShowMessageSection
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent
import app.config.ui.ConfigPolicyMenuContent

fun ConfigInfoSectionItem(
    viewModel: ConfigListContent
): @Composable LazyItemScope.() -> Unit = {
    ShowMessageSection(
        title = "정보",
        items = {
            ConfigPolicyMenuContent(viewModel).invoke(currentComposer, 0)
        }
    )
}
