/*
 * Shows an always-expanded collapsible section under a fixed Korean heading, with a body that
 * renders ServiceCenterContent for the given contents; showContent only decides whether the
 * divider is drawn.
 */
package app.category3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import app.refund.ui.CollapsibleSection
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import org.koin.androidx.compose.koinViewModel

/**
 * The current context must be a ViewModelStoreOwner, such as an activity, or the cast in the view
 * model lookup throws ClassCastException.
 */
@Composable
fun ServiceCenterScreen(
    contents: TextsData.DataEntity.ServiceCenterBean.ProductBean,
    showContent: Boolean
) {
    // Shared with the hosting activity rather than the nearest owner
    val viewModel: MainViewModel = koinViewModel(
        viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner
    )

    val context = LocalContext.current
    CollapsibleSection(
        expanded = true,
        title = "고객센터",
        showDivider = showContent
    ) {
        // ServiceCenterContent is built as a value and invoked with the current composer, so its
        // UI joins this section's composition.
        ServiceCenterContent(contents, context).invoke(currentComposer, 0)
    }
}
