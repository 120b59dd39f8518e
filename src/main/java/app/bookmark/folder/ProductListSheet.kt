/*
 * Renders a sheet for moving bookmarked products between folders: a header with a close icon, a
 * horizontal folder row led by an add-folder button, and a refreshable product list below. All
 * state is read from viewModel.uiState through valueFor, and user actions go back to the view
 * model as calls or posted effects. The add button and the folder items write their measured
 * widths into one shared list, and scrollToFolder reads that list to place the selected folder
 * whenever the selection or the folder count changes. A shared drag state dims the product list
 * while a drag is active and auto-scrolls the folder row toward the current drop target.
 */
package app.bookmark.folder

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.PagerScreenContent
import app.base.ui.showRefreshableContent
import app.navigation.UiEvent
import app.bookmark.drag.LocalDragState
import app.model.NoItemHolderData
import app.base.list.rememberFilterRepositoryHolder
import app.theme.AppColors
import app.theme.AppTheme
import analytics.payback.PaybackComponent
import app.ui.ScreenMetrics
import app.ui.button.ShoppingButton
import app.ui.common.EmptyFooter
import app.ui.compose3.PretendardText
import app.ui.effect.startFadingEdge
import app.ui.extension.clickable as noRippleClickable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brandicorp.brandi3.R

/**
 * The view model is both the source of every state value read here and the navigator returned to
 * the base screen, so effects posted from this class reach the same object the UI observes.
 */
class ProductListSheet(
    val tracker: PaybackComponent,
    val viewModel: FolderBottomSheetViewModel
) : BaseComposeScreen() {

    override fun getNavigator(): BaseMviViewModel = viewModel

    /**
     * Scrolls the folder row to the given folder. [itemWidths] holds the add-folder button
     * width at index 0, followed by the widths of the folder items.
     */
    private suspend fun scrollToFolder(
        folder: BookmarkFolder?,
        itemWidths: List<Int>,
        folderListState: LazyListState
    ) {
        val folderId = folder?.id
        // The folder is matched by id against the current folder list, so a null folder or an id
        // not in the list gives -1 and the method does nothing.
        val index = viewModel.uiState.folderList.valueFor(this).indexOfFirst { it.id == folderId }
        if (index != -1) {
            // The folder widths start at itemWidths index 1 because index 0 is the add button. A
            // width that has not been measured yet counts as 0. For example, with a 1080 px
            // screen, a 200 px folder and a 16 dp margin of 48 px, freeWidth is 1080 - 200 - 48 =
            // 832.
            val freeWidth = ScreenMetrics.getScreenWidth() - (itemWidths.getOrNull(index + 1) ?: 0) -
                ScreenMetrics.dpToPx(16f)
            // Continuing the example, with a 174 px add button the offset is (832 - 174) / 3 =
            // 219, which is then passed through scalePx.
            val offset = (freeWidth - (itemWidths.getOrNull(0) ?: 0)) / 3
            // The first folder scrolls with offset 0 so the row starts flush. Any other folder
            // gets a negative offset, which shifts it away from the row's start edge so that the
            // items before it stay partly visible.
            folderListState.scrollToItem(index, if (index != 0) -ScreenMetrics.scalePx(offset) else 0)
        }
    }

    @Composable
    override fun composeContent() {
        val listState = rememberFilterRepositoryHolder()
        val folderListState = rememberLazyListState()
        val dragState = LocalDragState.current
        val selectedFolder = viewModel.uiState.selectedFolder.valueFor(this)
        val uiState = viewModel.uiState
        val isEditMode = uiState.isEditMode.valueFor(this)
        // The list is remembered so widths survive recomposition. Index 0 is written by the add
        // button's onSizeChanged, and the same list is handed to folderItems for the folder
        // entries.
        val itemWidths = remember { mutableStateListOf<Int>() }

        // Runs again each time the selection changes.
        LaunchedEffect(selectedFolder) {
            scrollToFolder(selectedFolder, itemWidths, folderListState)
        }
        // Keyed on the folder count because adding or removing a folder can shift the selected
        // folder's index even when the selection is unchanged.
        LaunchedEffect(uiState.folderList.valueFor(this).size) {
            scrollToFolder(selectedFolder, itemWidths, folderListState)
        }
        // Restarts whenever the drop target changes, which cancels the previous autoScroll call
        // and starts a new one against the folder row's scroll state.
        LaunchedEffect(dragState.dropTarget.value) {
            dragState.autoScroll(folderListState)
        }

        Column {
            // This header row has a fixed height of 64 dp. The title takes the remaining width
            // through weight(1f), which pushes the close icon to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape)
                    .height(64.dp)
                    .padding(start = 24.dp, top = 20.dp, end = 20.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PretendardText(
                    text = "\uc0c1\ud488 \uc774\ub3d9",
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 4.dp)
                        .weight(1f),
                    style = AppTheme.typography.heading.copy(color = AppColors.textPrimary)
                )
                Image(
                    painter = painterResource(R.drawable.ic_close_24_24_gray60),
                    contentDescription = "close",
                    modifier = Modifier
                        .noRippleClickable { dismiss() }
                        .padding(4.dp)
                )
            }
            Row(Modifier.fillMaxWidth()) {
                val dashedStroke = Stroke(
                    width = 5f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(19f, 20f), 9f)
                )
                // derivedStateOf makes this value change only when the first visible index crosses
                // zero. The start fade therefore appears only after the first folder has scrolled
                // partly out, instead of updating on every scroll frame.
                val showStartFade by remember(folderListState) {
                    derivedStateOf { folderListState.firstVisibleItemIndex > 0 }
                }
                val canAddFolder = uiState.isEnabledAddButton.valueFor(this@ProductListSheet)
                // Order matters here. The outer white background covers the padding, then the
                // rounded white box is fixed at 58x44 dp. Because onSizeChanged comes after size,
                // it reports the 58 dp width without the 16 dp start padding. The lambda is
                // remembered so one instance is reused across recompositions. The first report
                // appends to the list and later reports overwrite index 0.
                var addButtonModifier = Modifier
                    .background(Color.White, RectangleShape)
                    .padding(start = 16.dp, top = 10.dp, bottom = 24.dp)
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .size(58.dp, 44.dp)
                    .onSizeChanged(remember {
                        { size: IntSize ->
                            if (itemWidths.isEmpty()) itemWidths.add(size.width) else itemWidths[0] = size.width
                        }
                    })
                // A click handler is attached only while adding is enabled. When it is disabled,
                // the box has no click handler and shows the alternate stroke and plus drawables.
                if (canAddFolder) {
                    addButtonModifier = addButtonModifier.noRippleClickable { viewModel.onAddFolderClick() }
                }
                Box(modifier = addButtonModifier, contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(
                            if (canAddFolder) R.drawable.img_strokeline_s else R.drawable.img_strokeline_n
                        ),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize()
                    )
                    Image(
                        painter = painterResource(
                            if (canAddFolder) R.drawable.ic_plus_line_r else R.drawable.ic_plus_line_s
                        ),
                        contentDescription = ""
                    )
                }
                // On each layout pass, the row's coordinates are handed to the drag state, and
                // folderListState ties the row to scrollToFolder and autoScroll.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RectangleShape)
                        .padding(top = 10.dp, bottom = 24.dp)
                        .startFadingEdge(Color.White, if (showStartFade) 32.dp else 0.dp)
                        .onGloballyPositioned { dragState.onFolderRowPositioned(it) },
                    state = folderListState
                ) {
                    // Folder entries get this screen, for view-model access, and the shared width
                    // list so their sizes line up with scrollToFolder's index + 1 lookup.
                    folderItems(this@ProductListSheet, itemWidths)
                }
            }
            Box {
                // The product list shares listState with the refreshable wrapper, and the
                // scroll-to-top button is turned off inside the sheet.
                showRefreshableContent(
                    modifier = Modifier
                        .background(Color.White, RectangleShape)
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                        .fillMaxSize(),
                    showScrollTopButton = false,
                    listScrollState = listState
                ) {
                    BookmarkProductList(
                        screen = this@ProductListSheet,
                        listState = listState,
                        isEditMode = isEditMode
                    )
                }
                // While a drag is active, a 30% black layer is drawn above the list with zIndex 1.
                // It uses the same horizontal padding and rounded top clip as the list, so it
                // covers exactly the list area.
                if (dragState.isDragging) {
                    Canvas(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                            .fillMaxSize()
                            .zIndex(1f)
                    ) {
                        drawRect(Color.Black.copy(alpha = 0.3f))
                    }
                }
            }
        }
    }

    @Composable
    override fun NoItemContent(
        modifier: Modifier,
        noItemData: NoItemHolderData,
        onClick: () -> Unit
    ) {
        // The trash folder gets a static two-line message. Every other folder gets the animated
        // empty state with a button that leads home.
        val isTrash = viewModel.uiState.selectedFolder.valueFor(this) is BookmarkFolder.TrashBookmark
        if (isTrash) {
            Column(
                modifier = Modifier
                    .padding(top = 200.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PretendardText(
                    text = "\ud734\uc9c0\ud1b5\uc774 \ud145 \ube44\uc5b4\uc788\uc5b4\uc694!",
                    style = AppTheme.typography.title.copy(
                        color = AppColors.textStrong,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                PretendardText(
                    text = "\ucc1c\uc774 \ud574\uc81c\ub41c \uc0c1\ud488\uc740 \uc5ec\uae30\uc11c \ud655\uc778\ud560 \uc218 \uc788\uc5b4\uc694.",
                    modifier = Modifier.padding(top = 8.dp),
                    style = AppTheme.typography.body.copy(color = AppColors.textSecondary)
                )
                EmptyFooter()
            }
        } else {
            Column(
                modifier = Modifier
                    .padding(top = 60.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The composition is loaded from the app's assets. Progress is passed as a lambda
                // so that frame updates are read during drawing and loop without end.
                val composition by rememberLottieComposition(LottieCompositionSpec.Asset("product_empty.json"))
                val progressState = animateLottieCompositionAsState(
                    composition,
                    isPlaying = true,
                    iterations = LottieConstants.IterateForever
                )
                Box {
                    LottieAnimation(
                        composition = composition,
                        progress = { progressState.value },
                        modifier = Modifier.align(Alignment.Center)
                    )
                    // Fades the animation out towards the top and bottom edges
                    Spacer(
                        Modifier
                            .width(200.dp)
                            .height(36.dp)
                            .background(
                                Brush.verticalGradient(listOf(Color(0xFFFFFFFF), Color(0x00FFFFFF))),
                                RectangleShape
                            )
                            .align(Alignment.TopCenter)
                    )
                    Spacer(
                        Modifier
                            .width(200.dp)
                            .height(36.dp)
                            .background(
                                Brush.verticalGradient(listOf(Color(0x00FFFFFF), Color(0xFFFFFFFF))),
                                RectangleShape
                            )
                            .align(Alignment.BottomCenter)
                    )
                }
                PretendardText(
                    text = "\ucc1c\ud55c \uc0c1\ud488\uc774 \uc5c6\uc5b4\uc694.",
                    modifier = Modifier.padding(top = 16.dp),
                    style = AppTheme.typography.body.copy(color = AppColors.textSecondary)
                )
                // Tapping the button switches to the home tab and closes the sheet through
                // navigateToHome.
                ShoppingButton(
                    modifier = Modifier.padding(top = 16.dp),
                    onClick = { navigateToHome() }
                )
            }
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    override fun MainContent() {
        // The sheet height is 92% of the screen height in dp. For example, a 800 dp screen gives
        // 736 dp.
        val sheetHeight = (LocalConfiguration.current.screenHeightDp * 0.92f).dp
        val shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
        // The rounded top corners are applied by clipping the whole Scaffold. The padding that
        // Scaffold passes to its content is not applied to composeContent, which is the lint
        // warning suppressed above.
        Scaffold(
            modifier = Modifier
                .clip(shape)
                .height(sheetHeight),
            topBar = { TopBar() }
        ) {
            composeContent()
        }
    }

    @Composable
    override fun LoadingContent() {
        // This spinner is shown in place of the content while the base screen reports a loading
        // state.
        CircularProgressIndicator(color = AppColors.primary, strokeWidth = 16.dp)
    }

    /** Closes the sheet: the fragment dismisses itself on the Idle effect. */
    fun dismiss() {
        viewModel.postEffect(FolderEffect.Idle)
    }

    /** Closes the sheet and opens the home tab at its first page. */
    fun navigateToHome() {
        // The home tab event is posted before dismiss, so both are sent from a single tap on the
        // empty-state button.
        UiEvent.SelectSuperHomeTabAtPositionEvent(0).postEvent()
        dismiss()
    }
}
