/*
 * A Compose screen that shows bookmarked products grouped by folder and relays taps and effects to
 * and from DiscountViewModel. composeContent reads the folder list, the product list and the
 * selected folder id from the view model's state. It hands them, with a remembered scroll holder,
 * to BookmarkLazyListContent inside a refreshable container. Folder taps go back through
 * updateSelectedFolderId as SelectFolder events. DiscountEffectHandler turns the view model's
 * bookmark effects into database events.
 */
package app.bookmark.ui3

import tracking.BreadcrumbSource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.notice2.AnimatedMessage
import com.brandicorp.brandi3.R
import app.model.NoItemHolderData
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.Tagged
import app.base.ui.showRefreshableContent
import app.compose.lambda.TitleText
import app.navigation.BookmarkEvent
import androidx.compose.runtime.State
import app.base.list.rememberFilterRepositoryHolder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.theme.AppColors
import app.compose.lambda.ThreeSlotBar
import analytics.payback.PaybackComponent
import analytics.payback.NavItem

class DiscountScreen(
    tracker: PaybackComponent,
    val viewModel: DiscountViewModel,
    activityViewModel: MainViewModel
) : BaseComposeScreen() {
    override fun getNavigator(): BaseMviViewModel = viewModel

    override fun getEvents(): BreadcrumbSource = NavItem.AdditionalDiscount

    @Composable
    override fun composeContent() {
        // LaunchedEffect keeps a single collector across recompositions, so calling this on every
        // composition starts no duplicate collection.
        Effect()

        // The selected folder id is what goes to BookmarkLazyListContent as the title.
        val title = viewModel.uiState.selectedFolderId.current(this)
        val uiState = viewModel.uiState
        val folderList = uiState.folderList.current(this)
        val productsList = uiState.productList.current(this)
        // The same holder serves as both the container's scroll state and the list's, so both see
        // one scroll position.
        val filter = rememberFilterRepositoryHolder()
        showRefreshableContent(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.backgroundNeutral, RectangleShape),
            listScrollState = filter,
            content = BookmarkLazyListContent(folderList, productsList, this, title, filter),
        )
    }

    @Composable
    override fun TopBar() {
        ThreeSlotBar(
            second = DiscountTopBarDefaults.title,
            first = {}
        )
    }

    @Composable
    override fun NoItemContent(
        modifier: Modifier,
        noItemData: NoItemHolderData,
        onClick: () -> Unit
    ) {
        // Whatever noItemData holds, the empty state always shows this fixed animation and string
        // resource.
        AnimatedMessage(
            assetName = "quick_menu_addsale",
            message = stringResource(id = R.string.add_price_no_item_title)
        )
    }

    @Composable
    fun Effect() {
        // Keyed on the effects flow, so collection restarts only if that flow object changes, and
        // it stops when Effect leaves composition.
        LaunchedEffect(viewModel.effects) {
            viewModel.effects.onEach(DiscountEffectHandler()).collect()
        }
    }

    val columnCount = 3

    /** The folder header's divider is hidden while the list shows its first item at the top. */
    val isDividerHidden: State<Boolean>
        get() = state

    /** A folder tapped in the header: its products are loaded (BookmarkFolderHeader). */
    fun updateSelectedFolderId(folderId: String) {
        viewModel.sendEvent(FolderAction.FolderSelectAction.SelectFolder(folderId))
    }

    private class DiscountEffectHandler : suspend (Tagged) -> Unit {

        override suspend fun invoke(effect: Tagged) {
            // Only ChangeProductBookmark is handled, and other effects pass with no action. Its
            // rows are posted as bookmarked, although emitFolderItems picked them because their
            // bookmark check was false.
            when (effect) {
                is BookmarkAction.ProductBookmarkAction.ChangeProductBookmark -> {
                    BookmarkEvent.ChangeProductListBookmarkDBEvent(
                        productDataTableList = effect.productDataTableList,
                        isBookmark = true
                    ).postEvent()
                }
            }
        }
    }
}

/** The discount screen's top bar slots. */
object DiscountTopBarDefaults {
    /** The title slot: the screen's name. */
    val title: @Composable () -> Unit = { TitleText(titleText = "추가 할인") }
}
