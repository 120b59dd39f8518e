/*
 * Renders a refreshable, padded list of sellers from the view model's paged state. It also
 * supplies a fixed-height loading box and an empty view made only of a back button and a title.
 * Each row is keyed by its position and seller id. Clicking a seller without payback sends two
 * store events. Clicking a seller with payback opens a payback splash for that seller id. The view
 * model's search query is passed to every row and to the impression event.
 */
package app.storelist

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.showRefreshableContent
import app.compose.lambda.ThreeSlotBar
import app.mapper.toTitleModel
import app.navigation.PbNavigationEvent
import app.navigation.StoreEvent
import app.search.renderStoreItem
import app.ui.items.LoadingItem
import app.theme.AppColors
import app.compose.lambda.BackButton
import app.compose.lambda.TitleText
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.RectangleShape
import app.base.list.rememberFilterRepositoryHolder
import tracking.BreadcrumbSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height

internal class StoreListScreen(
    trackerService: PaybackComponent,
    val viewModel: StoreListViewModel,
) : BaseComposeScreen() {
    override fun getNavigator() = viewModel
    override fun getEvents(): BreadcrumbSource = NavItem.SearchStore

    @Composable
    override fun LoadingContent() {
        // Loading placeholder stays 100 dp tall instead of filling the screen.
        Box(Modifier.height(100f.dp)) { LoadingItem() }
    }

    @Composable
    override fun EmptyContent() {
        // Only two slots are filled, so the empty view shows no message, just navigation and a
        // fixed title.
        ThreeSlotBar(
            { BackButton() },
            { TitleText(titleText = "스토어") },
        )
    }

    @Composable
    override fun composeContent() {
        val state = viewModel.storeListState
        // One holder gives its scroll state to the refreshable container and its listState to
        // every row, so rows and container share the same list state.
        val buttonsHandler = rememberFilterRepositoryHolder()
        showRefreshableContent(
            listScrollState = buttonsHandler,
            modifier = Modifier.fillMaxSize()
                .background(AppColors.background, RectangleShape)
                .padding(16.dp),
        ) {
            state.storeList.get(this@StoreListScreen).forEachIndexed { itemIndex, seller ->
                val key = "store $itemIndex ${seller.pbSellerId}"
                item(key = key, contentType = "store") {
                    renderStoreItem(
                        itemKey = key,
                        listState = buttonsHandler.listState,
                        index = itemIndex,
                        sellerEntity = seller,
                        navItem = NavItem.SearchStore,
                        searchWord = viewModel.searchQuery.orEmpty(),
                        onItemClick = { pos, sellerEntity ->
                            if (!sellerEntity.hasPayback) {
                                // Sellers without payback send an impression event tagged with the
                                // clicked position and the raw, possibly null, search query, then
                                // a go-to-store event.
                                StoreEvent.SendStoreImpressionEvent(
                                    amplitudeStoreReferral = sellerEntity.toTitleModel().apply {
                                        // toTitleModel is called once per event, and index is set
                                        // to pos on each result, so both events carry the clicked
                                        // position.
                                        index = pos
                                    },
                                    actionType = "페이지 이동",
                                    searchWord = viewModel.searchQuery,
                                ).sendEvent()
                                StoreEvent.GoToStoreAmplitudeEvent(sellerEntity.toTitleModel().apply {
                                    index = pos
                                }).sendEvent()
                            } else {
                                // A payback seller whose pbSellerId is null triggers neither an
                                // event nor navigation.
                                sellerEntity.pbSellerId?.also {
                                    PbNavigationEvent.PbSplashEvent(pbSellerId = it)
                                        .navigate()
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}
