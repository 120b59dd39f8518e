/*
 * Renders a bookmarked store's sticky title through StoreTitleSection, binding goToStore to the
 * screen and passing a fixed label and the list state.
 */
package app.obbenex

import androidx.compose.runtime.Composable
import app.base.list.FilterRepositoryHolder
import brandi.response.BookMarkRoute.Seller

@Composable
fun StickyStoreHeader(
    storeIndex : Int,
    listScope: FilterRepositoryHolder,
    sellerListItem: Seller,
    viewModel : ObbeNexScreen,
) {

    val goToStore = GoToStoreReference(
        viewModel
    )

    StoreTitleSection.renderStoreTitle(
        sellerListItem,goToStore,
        storeIndex,
        variableText = "스토어 신상",
        listScope.listState
    )

}
