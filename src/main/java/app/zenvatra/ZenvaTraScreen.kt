/*
 * Renders a bookmarked-store list in Compose, with recommended stores beneath it, a
 * drag-to-reorder edit mode and its own top bar when no pager hosts it. The lists and the edit
 * flag are read from the view model's store. A drag calls moveStore at each step and
 * saveStoreOrder once on drag end, passing the key of the last moved store. A back press during
 * edit mode leaves edit mode, and toast effects from the view model are posted as UI events.
 */
package app.zenvatra

import app.bookmark.ui2.SelectionParam

import analytics.payback.PaybackComponent
import analytics.payback.NavItem
import tracking.BreadcrumbSource
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.PagerController2
import app.base.ui.PagerHost
import app.base.ui.PagerScreenSelection
import app.base.ui.CoreLazyColumn
import app.base.list.FilterRepositoryHolder
import app.model.NoItemHolderData
import app.navigation.UiEvent
import app.theme.AppColors
import app.compose.lambda.ThreeSlotBar
import app.compose.lambda.TitleText
import app.compose.lambda.TitleWithAction
import app.theme.AppTheme
import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

class ZenvaTraScreen(
    tracker: PaybackComponent,
    val viewModel: ZenvaTraViewModel,
    override val pagerController: PagerController2?
) : BaseComposeScreen(), PagerHost {

    override fun getNavigator(): BaseMviViewModel = viewModel

    init {
        // Without a hosting pager this screen is selected right away
        if (pagerController == null) {
            viewModel.sendCommonEvent(PagerScreenSelection.PagerScreenSelected(true))
        }
    }

    /**
     * Only the recommended-store list reports RecommendStore; the bookmarked stores report WishStore.
     */
    override fun getEvents(): BreadcrumbSource = when (viewModel.viewType) {
        SelectionParam.RECOMMENDED_STORE -> NavItem.RecommendStore
        else -> NavItem.WishStore
    }

    @Composable
    override fun composeContent() {
        Effect()

        val store = viewModel.store
        // The handler is enabled only while editing, so outside edit mode this screen does not
        // intercept back presses.
        BackHandler(store.isEditMode.get(this)) {
            viewModel.setEditMode(false)
        }
        val bookmarkedStores = store.zenvaTraList.get(this)
        val recommendList = store.recommendedStoreList.get(this)
        // Holds the key of the last store passed to onMove and is overwritten at each step of a
        // drag, so saveStoreOrder receives the most recently moved key. It is remembered across
        // recompositions.
        val movedStoreKey = remember { mutableStateOf("") }
        val reorderState = rememberReorderableLazyListState(
            onMove = { from, to ->
                movedStoreKey.value = from.key.toString()
                viewModel.moveStore(from.index, to.index)
            },
            canDragOver = remember {
                { draggedOver: ItemPosition, _: ItemPosition -> draggedOver.key is String }
            },
            onDragEnd = { _, _ ->
                viewModel.saveStoreOrder(movedStoreKey.value)
            },
            maxScrollPerFrame = 1.dp
        )

        val isEditMode = store.isEditMode.get(this)
        CoreLazyColumn(
            modifier = Modifier.fillMaxSize().background(AppColors.background, RectangleShape).reorderable(reorderState),
            noItemData = NoItemHolderData("\ucc1c\ud55c \uc2a4\ud1a0\uc5b4\uac00 \uc5c6\uc5b4\uc694."),
            state = remember(reorderState) { FilterRepositoryHolder(reorderState.listState) },
            userScrollEnabled = !isEditMode,
        ) {
            // The call returns a function, and it is then invoked with this list scope to add the
            // store and recommendation items.
            BookmarkListContent(
                bookmarkedStores,
                isEditMode,
                recommendList,
                this@ZenvaTraScreen,
                store,
                reorderState
            )(this)
            // The footer closes a list that shows stores; an empty list keeps its no-item message.
            if (bookmarkedStores.isNotEmpty() || (!isEditMode && recommendList.isNotEmpty())) {
                // Recommended stores count only outside edit mode. With no bookmarks and three
                // recommendations, no footer is added while editing.
                item { renderFooter() }
            }
        }
    }

    /**
     * This screen always reports itself as page 0 to the pager host.
     */
    override val page: Int = 0

    @Composable
    override fun TopBar() {
        // The top bar belongs to the hosting pager when there is one
        if (pagerController == null) {
            val store = viewModel.store
            // TopBar is its own composable, so it reads the edit flag again rather than sharing
            // the one from composeContent.
            val isEditMode = store.isEditMode.get(this)
            ThreeSlotBar(
                {},
                { ZenvaTraTitle(isEditMode, viewModel) },
                { ZenvaTraActions(viewModel, store, isEditMode) }
            )
        }
    }


    /** The tracking screen that bookmark changes made on this list are reported under. */
    fun getTrackingInfo(): NavItem = getEvents() as NavItem

    @Composable
    fun renderFooter() {
        // A blank 100dp spacer in the screen background color.
        Spacer(Modifier.background(AppColors.background, RectangleShape).height(100.dp))
    }

    @Composable
    private fun Effect() {
        // The effect is keyed on the effect flow, so collection restarts only if that flow
        // instance changes and stops when the screen leaves composition.
        LaunchedEffect(viewModel.effect) {
            viewModel.effect.collect {
                when (it) {
                    is ZenvaTraEffect.ShowToast -> UiEvent.ShowToastEvent(it.message).postEvent()
                }
            }
        }
    }
}

/** The top bar title: the list type's title, with " 편집" appended while editing. */
@Composable
fun ZenvaTraTitle(isEditMode: Boolean, viewModel: ZenvaTraViewModel) {
    val title = viewModel.type.title
    TitleText(titleText = if (isEditMode) title + " 편집" else title)
}

/** The top bar's edit action: offered only for a non-empty store list outside edit mode. */
@Composable
fun ZenvaTraScreen.ZenvaTraActions(viewModel: ZenvaTraViewModel, store: BookmarkedState, isEditMode: Boolean) {
    if (readList(store.zenvaTraList).isNotEmpty() && !isEditMode) {
        TitleWithAction(
            "편집",
            AppTheme.typography.actionStyle.copy(color = AppColors.actionTextColor),
        ) { viewModel.setEditMode(true) }
    }
}
