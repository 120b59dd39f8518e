/*
 * Shows the sponsored banner content, passing the screen's saved sponsored flag.
 */
package app.category.ui

import androidx.compose.runtime.Composable
import zenridor.SponsoredBannerContent

@Composable
fun DeliveryToggleItem(
    viewModel: CategoryListScreen,
    state: CategoryState
) {
    SponsoredBannerContent(viewModel.readSingle(state.isSponsored))
}
