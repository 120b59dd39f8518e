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
import corelist.rememberCoreListScreen
import icon.DrawableIcon
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState
import app.base.ui.BaseComposeScreen
import screen.CoreList
import app.base.ui.ScrollCommand
import screen.ScrollableTopBar
import app.theme.AppColors
import app.compose.lambda.ThreeSlotBar
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import tracking.BreadcrumbSource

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
        LaunchedEffect(viewModel.bookmarkEvents) {
            viewModel.bookmarkEvents.collect { event ->
                viewModel.onBookmarkEvent(event)
            }
        }

        // 리스트 개수가 바뀌면 처음으로 이동한다.
        LaunchedEffect(viewModel.bookmarkState.folders.get(this@MainBookmarkScreen).size) {
            // This is keyed on the folder count, so it also runs once on first composition, not
            // only when the count changes.
            coreListState.scrollToItem(0)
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
    override fun render() {
        val coreListScreen = rememberCoreListScreen()
        CoreListScrollEffect(coreListScreen.listState)
        val bookmarkState = viewModel.bookmarkState
        val folderList = bookmarkState.folders.get(this)
        val isEditMode = bookmarkState.isEditMode.get(this)

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Outside edit mode folders are shown as a list; in edit mode they are shown as a
            // reorderable grid of columnCount (2) columns.
            if(!isEditMode) {
                CoreList(
                    modifier = Modifier.fillMaxSize(),
                    isPullRefreshEnabled = false,
                    state = coreListScreen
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
                        ScrollTopButton(
                            scrollTopBtnVisibleState,
                            Modifier.align(alignment = Alignment.BottomEnd),
                            scope,
                            DrawableIcon(R.drawable.ic_btn_floating_top)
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
                        visible = !isEditMode && bookmarkState.folders.get(this@MainBookmarkScreen).isNotEmpty(),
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
        val scrollBehavior = rememberToolbarScrollBehavior()
        // The nested scroll connection lets content scrolling collapse ScrollableTopBar; the
        // edit-mode bar stays fixed.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                if (isEditMode) {
                    BookmarkTopBar()
                } else {
                    ScrollableTopBar({ BookmarkTopBarContent() }, scrollBehavior)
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
}
