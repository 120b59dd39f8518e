package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.base.list.rememberFilterRepositoryHolder
import app.ui.items.ScrollTopButtonItemData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerScreenContent
import app.base.ui.ScrollCommand
import app.base.ui.CollapsingTopBar
import app.theme.AppColors
import app.compose.lambda.ThreeSlotBar
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import tracking.BreadcrumbSource
import android.os.Parcelable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.graphics.graphicsLayer
import app.base.ui.showContentBox
import app.base2.NavigationAction
import app.base.ui.NavigationEffect
import app.bookmark.FolderHeaderBar
import app.bookmark.ProductIconRow
import app.bookmark.Content as BookmarkFolderCard
import app.bookmark.main.BookmarkResultHandler
import app.bookmark.main.BookmarkState
import app.bundle.BundleWriter
import app.compose.lambda.BackButton
import app.compose.lambda.CartIconWithBadge
import app.compose.lambda.TitleText
import app.consent2.DialogBuilder
import app.navigation.DialogEvent
import app.navigation.UiEvent
import brandi.response.BookmarkFolderData
import brandi.response.BookmarkMainData
import folder.editor.FolderEditorTarget
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyGridState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable

/**
 * 북마크 화면
 */
class MainBookmarkScreen(
    tracker: PaybackComponent,
    val viewModel: MainBookmarkViewModel,
    activityViewModel: MainViewModel
): BaseComposeScreen(){
    override fun getNavigator() = viewModel

    private val columnCount = 2
    val lastFolderKey = "bookmark_folder_last_key"

    @Composable
    fun CoreListScrollEffect(coreListState: LazyListState) {
        // Keyed on the flow instance, so collection restarts if a different flow is exposed and
        // stops when this leaves composition.
        LaunchedEffect(viewModel.eventBus) {
            with(EffectCollector(this@MainBookmarkScreen)) {
                invoke()
            }
        }

        // 리스트 개수가 바뀌면 처음으로 이동한다.
        LaunchedEffect(viewModel.bookmarkState.folderList.get(this@MainBookmarkScreen).size) {
            // This is keyed on the folder count, so it also runs once on first composition, not
            // only when the count changes.
            coreListState.scrollToItem(0)
        }

        // Shows the folder count in the header unless the last folder row is fully in view; checked
        // again whenever the folder count changes.
        LaunchedEffect(coreListState, viewModel.bookmarkState.folderList.get(this@MainBookmarkScreen).size) {
            HighlightCheckCollector(this@MainBookmarkScreen, coreListState)()
        }
    }

    @Composable
    fun GridTopCatchAndScrollEffect(scrollTopBtnVisibleState: MutableState<Boolean>, gridState: LazyGridState, isListTopState: MutableState<Boolean>) {
        // This runs after every successful recomposition, so the top state follows the current
        // index even before the flow below emits.
        SideEffect {
            isListTopState.value = gridState.firstVisibleItemIndex == 0
        }

        // 가장 윗쪽인지 체크한다.
        LaunchedEffect(gridState) {
            // Emissions while no items are laid out are skipped, so an empty grid does not change
            // the top state here.
            snapshotFlow { gridState.firstVisibleItemIndex }
                .filter { gridState.layoutInfo.visibleItemsInfo.isNotEmpty() }
                .collectLatest {
                    // Both checks must hold, so the top state becomes true only when the first
                    // visible index is 0; the it < 10 check alone never sets it.
                    val lastIndex = it < 10
                    val scrollInitial = gridState.firstVisibleItemIndex == 0
                    // 해당 값이 true -> 가장 상위 값
                    val bool = lastIndex && scrollInitial
                    isListTopState.value = bool
                }
        }

        // This is written during composition, so the scroll-top button is shown whenever the grid
        // is not at the top.
        scrollTopBtnVisibleState.value = !isListTopState.value

        // 스크롤 탑 요청이 오면 가장 위로 이동한다.
        val scrollEvents = viewModel.scrollEvents
        LaunchedEffect(scrollEvents) {
            scrollEvents.onEach { command ->
                if (command is ScrollCommand.ScrollToTop) {
                    // Only ScrollToTop is handled; other commands are ignored. scrollToItem jumps
                    // without animation.
                    gridState.scrollToItem(0)
                }
            }.collect()
        }
    }

    override fun getEvents(): BreadcrumbSource =
        NavItem.Wishlist

    @Composable
    fun render() {
        val coreListScreen = rememberFilterRepositoryHolder()
        CoreListScrollEffect(coreListScreen.listState)
        val bookmarkState = viewModel.bookmarkState
        val folderList = bookmarkState.folderList.get(this)
        val isEditMode = bookmarkState.isEditMode.get(this)

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Outside edit mode folders are shown as a list; in edit mode they are shown as a
            // reorderable grid of columnCount (2) columns.
            if(!isEditMode) {
                PagerScreenContent(
                    screen = this@MainBookmarkScreen,
                    modifier = Modifier.fillMaxSize(),
                    isSearchEmpty = false,
                    listState = coreListScreen
                ) {
                    BookmarkFolderList(folderList, bookmarkState, isEditMode)
                }
            }else{
                // Remembered so the key recorded in onMove survives recompositions until onDragEnd
                // reads it.
                val draggingKey = remember { mutableStateOf("") }
                // onDragEnd saves with the key of the last moved item. canDragOver accepts every
                // target, and auto-scroll near the edges is capped at 1.dp per frame.
                val reorderState = rememberReorderableLazyGridState(
                    onMove = { from, to ->
                        draggingKey.value = from.key.toString()
                        viewModel.moveFolder(from.index, to.index)
                    },
                    canDragOver = { _, _ -> true },
                    onDragEnd = { _, _ ->
                        viewModel.saveFolderOrder(draggingKey.value)
                    },
                    maxScrollPerFrame = 1.dp
                )

                // 스크롤 관련
                val scrollTopBtnVisibleState = remember { mutableStateOf(true) }
                // isListTopState is shared with BookmarkTopBar, where it decides whether the
                // divider is drawn.
                GridTopCatchAndScrollEffect(scrollTopBtnVisibleState, reorderState.gridState, isListTopState)

                Box(Modifier) {
                    AnimatedVisibility(
                        visible = folderList.isNotEmpty(),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        BookmarkFolderGrid(folderList, bookmarkState, reorderState, isEditMode, columnCount)
                    }

                    // 리스트가 없으면 버튼을 노출하지 않는다.
                    if(folderList.isNotEmpty()) {
                        // This scope lives only while folders are non-empty; leaving this branch
                        // cancels any scroll it launched.
                        val scope = rememberCoroutineScope()

                        // 스크롤 탑 버튼 처리
                        AnimatedScrollTopButton(
                            scrollTopBtnVisibleState,
                            Modifier.align(alignment = Alignment.BottomEnd),
                            null,
                            ScrollTopButtonItemData(R.drawable.ic_btn_floating_top)
                        )
                    }
                }
            }

            // 미편집모드일때만 하단에서 올라오는 뷰가 있다.
            if(!viewModel.isBottomBarHidden()) {
                Box(
                    modifier = Modifier.align(Alignment.BottomCenter)
                ){
                    // On exit the panel slides down by its own full height over 300 ms. It hides
                    // when edit mode starts or the folder list empties.
                    AnimatedVisibility(
                        visible = !isEditMode && bookmarkState.folderList.get(this@MainBookmarkScreen).isNotEmpty(),
                        enter = fadeIn(),
                        exit = slideOutVertically(
                            animationSpec = tween(durationMillis = 300, easing = FastOutLinearInEasing),
                            targetOffsetY = { it }
                        )
                    ) {
                        BookmarkFolderVisibilityContent(viewModel)
                    }
                }
            }
        }
    }

    @Composable
    fun BookmarkTopBar() {
        val isEditMode = viewModel.bookmarkState.isEditMode.get(this)
        Box(Modifier) {
            ThreeSlotBar(
                { BookmarkTopBarStart(isEditMode) },
                { BookmarkTopBarCenter(isEditMode) },
                { BookmarkTopBarEnd(isEditMode) }
            )

            // 편집모드에서 스크롤이 가장 위가 아니면 구분선을 보여준다.
            if (isEditMode && !isListTopState.value) {
                Divider(
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = AppColors.dividerColor,
                    thickness = 1.dp
                )
            }
        }
    }

    @Composable
    override fun composeContent() {
        val isEditMode = viewModel.bookmarkState.isEditMode.get(this)
        val scrollBehavior = rememberPadding()
        // The nested scroll connection lets content scrolling collapse ScrollableTopBar; the
        // edit-mode bar stays fixed.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.connection),
            topBar = {
                if (isEditMode) {
                    BookmarkTopBar()
                } else {
                    CollapsingTopBar({ BookmarkTopBarContent() }, scrollBehavior)
                }
            },
            backgroundColor = Color.White
        ) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                render()
            }
        }

        // 편집모드일때 뒤로가기는 편집모드를 종료한다.
        BackHandler(enabled = isEditMode) {
            viewModel.exitEditMode()
        }
    }

    /**
     * Whether the edit grid is scrolled to its top; BookmarkTopBar draws its divider only when it
     * is not.
     */
    val isListTopState = mutableStateOf(true)

    /** The scroll-top button takes the edit grid back to its first folder. */
    override fun onClickScrollTopButton() {
        viewModel.postCommand(ScrollCommand.ScrollToTop.INSTANCE)
    }

    /**
     * The folder list outside edit mode: a sticky header with the folder count and the new-folder
     * and edit buttons, then the folders columnCount to a row, then a bottom gap. Only the last row
     * carries lastFolderKey, which HighlightCheckCollector looks for.
     */
    @OptIn(ExperimentalFoundationApi::class)
    fun LazyListScope.BookmarkFolderList(
        folderList: List<BookmarkMainData.Data.Folder>,
        bookmarkState: BookmarkState,
        isEditMode: Boolean,
    ) {
        // The header is there even when there are no folders.
        stickyHeader(key = "stickyHeader", contentType = "MainBookmarkHeader") {
            FolderListHeader(
                folderCount = folderList.size,
                bookmarkState = bookmarkState,
                isEditMode = isEditMode,
                showCount = bookmarkState.isShowFolderCount.get(this@MainBookmarkScreen),
            )
        }
        if (folderList.isNotEmpty()) {
            val rows = folderList.chunked(columnCount)
            rows.forEachIndexed { index, folders ->
                item(
                    key = if (index == rows.lastIndex) lastFolderKey else null,
                    contentType = "BookmarkFolder",
                ) {
                    showContentBox(Modifier.padding(horizontal = 11.dp), columnCount) {
                        folders.forEach { folder ->
                            BookmarkFolderCard(folder, isEditMode, onFolderClick = ::goToFolderDetail)
                        }
                    }
                }
            }
            item(contentType = "Spacer") {
                Spacer(Modifier.fillMaxWidth().height(100.dp))
            }
        }
    }

    /**
     * The folders in edit mode: the header (count always shown) over a grid of columnCount columns
     * whose folders are reordered by a long press and drag (reorderState), and renamed or deleted
     * from their cards.
     */
    @Composable
    fun BookmarkFolderGrid(
        folderList: List<BookmarkMainData.Data.Folder>,
        bookmarkState: BookmarkState,
        reorderState: ReorderableLazyGridState,
        isEditMode: Boolean,
        columnCount: Int,
    ) {
        Column {
            FolderListHeader(folderList.size, bookmarkState, isEditMode, showCount = true)
            LazyVerticalGrid(
                columns = GridCells.Fixed(columnCount),
                state = reorderState.gridState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 11.dp)
                    .reorderable(reorderState),
            ) {
                // Folder ids are the keys, so a dragged folder keeps its item while the list moves.
                items(folderList, key = { it.id }) { folder ->
                    ReorderableItem(reorderState, key = folder.id) { isDragging ->
                        EditFolderItem(folder, folderList.size, reorderState, isDragging, isEditMode)
                    }
                }
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Spacer(Modifier.fillMaxWidth().height(100.dp))
                }
            }
        }
    }

    /**
     * One folder of the edit grid. While it is not dragged it wobbles (0 to 2 degrees and back,
     * 150 ms each way); the dragged one stands still and shows its thumbnails only. The delete
     * button shows only when there are at least two folders.
     */
    @Composable
    fun EditFolderItem(
        folder: BookmarkMainData.Data.Folder,
        folderCount: Int,
        reorderState: ReorderableLazyGridState,
        isDragging: Boolean,
        isSelected: Boolean,
    ) {
        val wobble = remember { Animatable(0f) }
        LaunchedEffect(isDragging) {
            wobble.animateTo(
                targetValue = if (isDragging) 0f else 2f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 150, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
            )
        }
        Box(
            modifier = Modifier
                .detectReorderAfterLongPress(reorderState)
                .graphicsLayer { rotationZ = if (isDragging) 0f else wobble.value }
        ) {
            BookmarkFolderCard(
                folder,
                isSelected,
                isDragging,
                folderCount >= 2,
                ::deleteFolder,
                { folderId, folderName ->
                    viewModel.sendEvent(
                        MainBookmarkAction.EditFolderAction(FolderEditorTarget.Change(folderId, folderName))
                    )
                },
            )
        }
    }

    /**
     * The bar over the folders: the count against the folder limit (when showCount), and outside
     * edit mode the new-folder and edit buttons.
     */
    @Composable
    fun FolderListHeader(
        folderCount: Int,
        bookmarkState: BookmarkState,
        isEditMode: Boolean,
        showCount: Boolean,
    ) {
        val isLoggedIn = viewModel.isLoggedIn()
        FolderHeaderBar(
            showCount = showCount,
            isEditing = isEditMode,
            ignoreLimit = !isLoggedIn,
            currentCount = folderCount,
            totalCount = bookmarkState.maxCountOfFolder.get(this),
            onCreateClick = {
                if (!viewModel.isLoggedIn()) {
                    UiEvent.ShowSignInPopupEvent("찜 메인에서 새폴더 클릭", 1).postEvent()
                } else {
                    viewModel.sendEvent(MainBookmarkAction.EditFolderAction(FolderEditorTarget.Add(false)))
                }
            },
            onEditClick = {
                // Only outside edit mode; the same check as the new-folder button decides between
                // the sign-in popup and edit mode.
                if (!bookmarkState.isEditMode.get(this)) {
                    if (!viewModel.isLoggedIn()) {
                        UiEvent.ShowSignInPopupEvent("찜 메인에서 편집 클릭", 1).postEvent()
                    } else {
                        viewModel.sendEvent(MainBookmarkAction.NavigateBackAction)
                    }
                }
            },
        )
    }

    /**
     * The quick-menu panel under the folders: the bookmarked and recommended stores and new
     * products, the last product seen, and the restock, discount, sold-out and trash flags.
     */
    @Composable
    fun BookmarkFolderVisibilityContent(viewModel: MainBookmarkViewModel) {
        val state = viewModel.bookmarkState
        ProductIconRow(
            readList(state.zenvaTraThumbnailList),
            readList(state.recommendedStoreThumbnailList),
            readList(state.bookmarkedNewProductThumbnailList),
            readList(state.recommendedNewProductThumbnailList),
            readSingle(state.recentProductThumbnail),
            readSingle(state.isNewRestock),
            readSingle(state.isNewDiscount),
            readSingle(state.isNewSoldOut),
            readSingle(state.isTrash),
        )
    }

    /** In edit mode the bar starts with a back button that leaves edit mode. */
    @Composable
    fun BookmarkTopBarStart(isEditMode: Boolean) {
        if (isEditMode) {
            BackButton(onClick = { viewModel.exitEditMode() })
        }
    }

    @Composable
    fun BookmarkTopBarCenter(isEditMode: Boolean) {
        if (isEditMode) {
            TitleText(titleText = NavItem.Wishlist.title.orEmpty())
        }
    }

    /** Outside edit mode the bar ends with the cart. */
    @Composable
    fun BookmarkTopBarEnd(isEditMode: Boolean) {
        if (!isEditMode) {
            CartIconWithBadge()
        }
    }

    /** The collapsing bar outside edit mode: the tab's title and the cart. */
    @Composable
    fun BookmarkTopBarContent() {
        ThreeSlotBar(
            { TitleText(titleText = NavItem.Wishlist.title.orEmpty()) },
            null,
            { BookmarkTopBarEnd(false) }
        )
    }

    /**
     * Opens the folder's detail with the sort last chosen there (cached in the view model's
     * itemMap when the detail closes).
     */
    fun goToFolderDetail(folder: BookmarkMainData.Data.Folder) {
        val bundleWriter = BundleWriter()
        bundleWriter.bundle.putParcelable("folderData", BookmarkFolderData(folder.id, folder.name))
        bundleWriter.bundle.putParcelable("OrderFilter", viewModel.itemMap[folder.id] as? Parcelable)
        viewModel.sendCommonEffect(
            NavigationEffect.Fragment(NavigationAction(R.id.action_global_FolderFragment, bundleWriter))
        )
    }

    /**
     * Asks before deleting the folder: its products are all un-bookmarked with it. The folder goes
     * only on the dialog's confirm (BookmarkResultHandler).
     */
    fun deleteFolder(folderId: String) {
        DialogEvent.GoToTwoButtonDialogEvent(
            DialogBuilder.ConfirmDialogParams(
                null,
                "\ud3f4\ub354\uc5d0 \ub2f4\uae34 \uc0c1\ud488 \ubaa8\ub450 \ucc1c \ud574\uc81c\ub429\ub2c8\ub2e4.\n\uc815\ub9d0 \uc9c0\uc6b0\uc2e4\ub798\uc694?",
                null,
                "\uc9c0\uc6b0\uae30",
                "\uc544\ub2c8\uc694"
            ),
            BookmarkResultHandler(this, folderId)
        ).dispatch()
    }
}
