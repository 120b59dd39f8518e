/*
 * Renders the restock-alert screen as a refreshable lazy list: a sticky folder header when folder
 * filters exist, then the products grouped into chunks, then a bottom spacer. All shown data comes
 * from the view model's bookmark state, and a folder chosen in the header goes back to the view
 * model as a SelectFolder event. Effect collects the view model's lifecycleOwner stream and
 * reposts bookmark change intents as bookmark database events. The top bar pairs a back button
 * with a title, and the empty state shows an animated restock message.
 */
package app.bookmark2

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.chunked
import app.base.ui.showContentBox
import app.base.ui.showRefreshableContent
import app.compose.lambda.ThreeSlotBar
import app.base.list.rememberFilterRepositoryHolder
import androidx.compose.runtime.currentComposer
import app.model.NoItemHolderData
import app.navigation.BookmarkEvent
import app.notice2.AnimatedMessage
import app.notice2.BookmarkFolderHeader
import app.order.StateMapper
import app.theme.AppColors
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel

@OptIn(ExperimentalFoundationApi::class)
class RestockScreen(tracker: PaybackComponent, private val viewModel:RestockViewModel, activityViewModel: MainViewModel) : BaseComposeScreen() {

    @Composable
    fun Effect() {
        // Keyed on the stream, so collection restarts only if lifecycleOwner returns a different
        // object, and it is cancelled when Effect leaves composition.
        LaunchedEffect(viewModel.lifecycleOwner) {
               viewModel.lifecycleOwner.collect {
                   // Only ChangeProductBookmark is matched; any other value from the stream is
                   // ignored.
                   when (it) {
                       is BookmarkIntent.BookmarkAction.ChangeProductBookmark -> BookmarkEvent.ChangeProductListBookmarkDBEvent(it.productDataTableList, true).postEvent()
                   }
               }
        }
    }

    @Composable
    override fun composeContent() {
        Effect()

        val listState = rememberFilterRepositoryHolder()
        val data = viewModel.bookmarkState
        val selectedFolderId = data.selectedFolderId.resolveValue(this)
        val folderFilters = data.folderFilters.snapshotFor(this)
        val products = data.products.snapshotFor(this)

        showRefreshableContent(modifier = Modifier.fillMaxSize().background(color = AppColors.background, RectangleShape), listScrollState = listState) {
            // With no folder filters, no header item is emitted, so the products start at the top
            // of the list.
            if (folderFilters.isNotEmpty()) {
                stickyHeader(key = "stickyHeader", contentType = "stickyHeader_BookmarkFolderHeader") {
                    BookmarkFolderHeader(selectedFolderId, folderFilters) {
                        viewModel.sendEvent(FolderIntent.FolderAction.SelectFolder(it))
                    }

                    if (!state.value) {
                        Divider(thickness = 1.dp, color = AppColors.divider)
                    }
                }
            }

            if (products.isNotEmpty()) {
                val chunk = products.chunked(3)
                // One list item per chunk, and chunkIndex selects its chunk; keys come from
                // StateMapper(2) called with the chunk index and must be unique within the list.
                items(chunk.size, key = StateMapper(2) as (Int) -> Any, contentType = ProductTypeLabel()) { chunkIndex ->
                    showContentBox(Modifier, 3) {
                        // The content object is invoked directly with the current composer and
                        // receives the chunk, its index, this screen and the shared list state.
                        ProductListContent(chunk[chunkIndex], chunkIndex, this@RestockScreen, listState).invoke(currentComposer, 0)
                    }
                }

                // Added only when products exist, so an empty product list gets no trailing
                // spacer.
                item(content = spacerDivider)
            }
        }
    }

    @Composable
    override fun TopBar() = ThreeSlotBar(loadingContent, { ProductTitleContent().invoke(currentComposer, 0) })

    /**
     * Reports this screen to analytics as the restock-alert nav item.
     */
    override fun getEvents() = NavItem.RestockAlert

    /**
     * The view model also acts as this screen's navigator.
     */
    override fun getNavigator() = viewModel

    /**
     * Ignores the given modifier, data and click handler and always shows the restock empty
     * message.
     */
    @Composable
    override fun NoItemContent(modifier: Modifier, noItemData: NoItemHolderData, onClick: () -> Unit) = AnimatedMessage("quick_menu_restock", stringResource(R.string.no_item_restock))

}
