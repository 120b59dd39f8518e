/*
 * Shows one bookmark folder's products in a three-column grid, or an empty message with two-column
 * recommendations, and hosts a bottom sheet for edit mode and moving products between folders.
 * MainContent builds the scaffold and list state, starts two effect collectors and syncs the
 * sheet's open flag into FolderDetailViewModel. The flag in
 * folderBottomSheetViewModel.uiState.isEditMode is shared state: it gates list scrolling, the
 * header row, top bar actions, dim overlays and back handling. Selection lives in both view
 * models, and the sheet's expanded state decides which selection the drag layer uses.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.TopBar
import appbar.TopBarBackIcon
import appbar.TopBarTitle
import app.base.ui.BaseComposeScreen
import app.base.ui.CoreLazyColumn
import base.GridRow
import app.base.ui.BaseMviViewModel as Navigator
import app.theme.AppColors
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import commonui.FolderTabRow
import commonui.ListHeader
import app.navigation.UiEvent
import app.navigation.BookmarkEvent
import bookmarklist.BookmarkTab
import app.bookmark.drag.LocalDragState as LocalDragTargetInfo
import app.bookmark.folder.FolderSheetEvent.Close as ClearSheetState
import foldersheet.DragTarget
import app.bookmark.folder.ProductListSheet
import app.bookmark.folder.FolderBottomSheetViewModel
import app.bookmark.folder.FolderEvent
import app.bookmark.folder.FolderSheetEvent
import app.tracker.data.BookmarkLog
import app.bookmark.folder.LongPressDraggable
import app.bookmark.folder.EditModeState as SetSheetVisible
import guide.BookmarkEditCoachMark
import app.ui.button.ShoppingButton as GoShoppingButton
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.base.list.FilterRepositoryHolder as CoreLazyColumnState
import app.base.list.rememberFilterRepositoryHolder as rememberCoreLazyColumnState
import logmapper.toProductLog
import app.ui.extension.clickable as noRippleClickable
import app.model.NoItemHolderData
import productcard.ProductCard
import productcard.ProductCardFontStyle
import productcard.ProductColumnType
import productcard.ProductTagType
import productcard.RecommendProductCard
import productcard.SelectableProductCard
import app.ui.compose3.PretendardText as AppText
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import app.theme.AppTypography

/**
 * 폴더 상세 페이지
 */
@OptIn(ExperimentalMaterialApi::class)
class FolderDetailScreen(
  val tracker: PaybackComponent,
  val viewModel: FolderDetailViewModel,
  val activityViewModel: MainViewModel,
  val folderBottomSheetViewModel: FolderBottomSheetViewModel,
) : BaseComposeScreen() {

  /**
   * Draws the product list with a dim overlay stacked on top. Scrolling is turned off while the
   * sheet flag is on. The first item is always emitted, either the count header or an 8dp spacer,
   * so the list always has an item 0 for ScrollToTop to target.
   */
  @Composable
  fun FolderDetailContent(
    scaffoldState: BottomSheetScaffoldState,
    coreLazyColumnState: CoreLazyColumnState,
  ) {
    val bottomSheetState = scaffoldState.bottomSheetState
    val isBottomSheetOpen = folderBottomSheetViewModel.uiState.isEditMode.value(this)
    Box {
      CoreLazyColumn(
        modifier = Modifier.fillMaxSize().background(Color.White),
        userScrollEnabled = !isBottomSheetOpen,
        state = coreLazyColumnState,
      ) {
        // This is the screen view model's synced copy of the flag, set through SyncEditMode in
        // MainContent. The header needs both it and the sheet flag to be off before it shows the
        // count.
        val isEditMode = viewModel.uiState.isSyncedEditMode.value(this@FolderDetailScreen)
        val listener = viewModel.productCardListener
        val screenName = viewModel.screenName
        item {
          if (!viewModel.isEmpty() && !isBottomSheetOpen && !isEditMode) {
            ListHeader(showBottomDivider = false) {
              AppText(text = viewModel.uiState.totalProductCount.value(this@FolderDetailScreen).toString())
            }
          } else {
            Spacer(Modifier.height(8.dp))
          }
        }
        // An empty folder shows the message and then recommendations two per row. A non-empty
        // folder shows its products three per row, followed by recommendations three per row.
        if (viewModel.isEmpty()) {
          item {
            EmptyProductMessage(viewModel.showGoShoppingButton())
          }
          // chunked(2) turns 5 recommendations into rows of 2, 2 and 1. Keys are built from the
          // row index, so each key follows a row's place in the list, not a product.
          itemsIndexed(
            viewModel.uiState.recommendProducts.value(this@FolderDetailScreen).chunked(2),
            key = { index, _ -> "RecommandProduct$index" },
            contentType = { _, _ -> "RecommandProduct" },
          ) { rowIndex, row ->
            GridRow {
              // The position is the product's flat index in the list. Row 2, column 1 gives 2 * 2
              // + 1 = 5.
              row.forEachIndexed { index, product ->
                val position = rowIndex * 2 + index
                val productLog = product.toProductLog()
                // The log object is given the grid position so the tracked event carries where the
                // card sat.
                productLog.position = position
                RecommendProductCard(
                  position = position,
                  logId = "noItem$rowIndex",
                  column = index,
                  product = product,
                  tagType = ProductTagType.TodayTag,
                  navItem = NavItem.CartFolderDetailAlt,
                  lazyListState = coreLazyColumnState.lazyListState,
                  productLog = productLog,
                  isBookmarkVisible = true,
                  screenName = screenName,
                )
              }
            }
          }
        } else {
          // The same layout in three columns. Row 1, column 2 gives position 1 * 3 + 2 = 5.
          itemsIndexed(
            viewModel.uiState.products.value(this@FolderDetailScreen).chunked(3),
            key = { index, _ -> "BookmarkProduct$index" },
            contentType = { _, _ -> "BookmarkProduct" },
          ) { rowIndex, row ->
            GridRow(columnCount = 3) {
              row.forEachIndexed { index, product ->
                val position = rowIndex * 3 + index
                // Selection is matched by product id against the screen's selectedProducts list,
                // which is scanned once for each card.
                val isSelected = viewModel.uiState.selectedProducts.value(this@FolderDetailScreen)
                  .any { it.id == product.id }
                // Each card keeps its own Animatable. The effect is keyed on isSelected, so every
                // toggle animates selectionProgress toward 1 when selected and back to 0 when
                // cleared.
                val selectionProgress = remember { Animatable(0f) }
                LaunchedEffect(isSelected) {
                  selectionProgress.animateTo(if (isSelected) 1f else 0f)
                }
                // A card can stay selected while the sheet flag is off, but the selection mark is
                // drawn only while the flag is on.
                val isSelectionVisible = isBottomSheetOpen && isSelected
                // The lambda handed to DragTarget turns the sheet flag on through
                // SetSheetVisible(true).
                DragTarget(isSelectionVisible, { folderBottomSheetViewModel.sendEvent(SetSheetVisible(true)) }, OverlapFolderSelectHandler(this@FolderDetailScreen)) {
                  SelectableProductCard(
                    product = product,
                    position = position,
                    column = index,
                    logId = "BookmarkProduct$rowIndex",
                    lazyListState = coreLazyColumnState.lazyListState,
                    listener = listener,
                    screenName = screenName,
                    isEditMode = isBottomSheetOpen,
                    isSelected = isSelected,
                    isSelectionVisible = isSelectionVisible,
                    selectionProgress = selectionProgress.value,
                  )
                }
              }
            }
          }
          // The "OtherBookmarkProduct" prefix keeps these keys apart from the
          // "BookmarkProduct$index" keys of the rows above, because LazyColumn keys must be
          // unique. The shared contentType lets compositions be reused across both sections.
          itemsIndexed(
            viewModel.uiState.recommendProducts.value(this@FolderDetailScreen).chunked(3),
            key = { index, _ -> "OtherBookmarkProduct$index" },
            contentType = { _, _ -> "BookmarkProduct" },
          ) { rowIndex, row ->
            GridRow(columnCount = 3) {
              row.forEachIndexed { index, product ->
                val position = rowIndex * 3 + index
                val logId = "BookmarkProduct$rowIndex"
                // getEvents() reads the total count: CartFolderDetail when it is above 0,
                // CartFolderDetailAlt otherwise.
                val navItem = getEvents()
                val productLog = product.toProductLog()
                productLog.position = position
                val selectedTabName = viewModel.currentTab.name
                ProductCard(
                  position = position,
                  column = index,
                  product = product,
                  tagType = ProductTagType.None,
                  columnType = ProductColumnType.THREE,
                  productLog = productLog,
                  listener = listener,
                  fontStyle = ProductCardFontStyle().copy(soldOutTextFontStyle = AppTypography.soldOutCompact),
                  lazyListState = coreLazyColumnState.lazyListState,
                  logId = logId,
                  navItem = navItem,
                )
              }
            }
          }
        }
      }
      // The alpha is 0 when the sheet flag is off, or when nothing is dragged and the sheet is
      // collapsed. Otherwise it is 0.4. With the flag on and a drag under way, the overlay dims
      // even over a collapsed sheet.
      val isDragging = LocalDragTargetInfo.current.isDragging
      val dimModifier = Modifier
        .fillMaxSize()
        .background(
          AppColors.dim.copy(
            alpha = (if (!isBottomSheetOpen || !isDragging && bottomSheetState.isCollapsed) 0f else 1f) * 0.4f,
          ),
        )
      // 바텀시트가 펼쳐져 있을 때만 딤 영역이 클릭을 받는다
      Box(
        if (bottomSheetState.isExpanded) {
          // Tapping the dim area turns the sheet flag off. A collapsed sheet leaves the dim box
          // without a click handler.
          dimModifier.noRippleClickable { folderBottomSheetViewModel.sendEvent(SetSheetVisible(false)) }
        } else {
          dimModifier
        },
      )
    }
  }

  /**
   * Collects the sheet view model's effects for as long as this call stays in composition. Keying
   * on the flow object restarts collection if a different flow is supplied. Back and Dismiss
   * effects expand and collapse the sheet.
   */
  @Composable
  fun FolderBottomSheetEffect(bottomSheetState: BottomSheetState) {
    LaunchedEffect(folderBottomSheetViewModel.effect) {
      folderBottomSheetViewModel.effect.onEach { effect ->
        when (effect) {
          is FolderEvent.NavigationEvent.BackEvent -> bottomSheetState.expand()
          is FolderEvent.NavigationEvent.DismissEvent -> bottomSheetState.collapse()
          is FolderEvent.FolderMoveEvent.FolderMove -> {
            // After a move the sheet is collapsed first, then the folder is reloaded and the flag
            // is turned off. Turning the flag off also triggers the SyncEditMode and
            // ClearSelection effect in MainContent.
            bottomSheetState.collapse()
            viewModel.sendEvent(FolderDetailIntent.RefreshFolder)
            folderBottomSheetViewModel.sendEvent(SetSheetVisible(false))
          }
          is FolderEvent.IdleEvent -> {
            // A close while the sheet is not open leaves the screen. With the sheet open it steps
            // back one page inside the sheet.
            if (!readSingle(folderBottomSheetViewModel.uiState.isEditMode)) {
              viewModel.sendEvent(FolderDetailIntent.CloseScreen)
            } else {
              folderBottomSheetViewModel.sendEvent(FolderSheetEvent.Page.Back)
            }
          }
          is FolderEvent.SnackBar -> UiEvent.ShowToastEvent(effect.message).postEvent()
          is FolderEvent.ChangeProductBookmark -> {
            val products = effect.productList
            // The moved products are posted to the database event with false before the tracking
            // below runs.
            BookmarkEvent.ChangeProductListBookmarkDBEvent(products, false).postEvent()
            val product = products.firstOrNull()
            val folder = effect.bookmarkResponseData
            // A move is tracked as a single product only when there is a first product and the
            // bookmark answer. Otherwise only the product ids are tracked, and that list may be
            // empty.
            if (product != null && folder != null) {
              tracker.logProductBookmark(BookmarkLog.Products(products, false), product, folder)
            } else {
              tracker.trackProductsMoved(products.map { it.id })
            }
          }
          else -> {}
        }
      }.collect()
    }
  }

  /**
   * Runs the screen view model's effects. ScrollToTop jumps straight to item 0 at offset 0 without
   * animating.
   */
  @Composable
  fun FolderDetailEffect(coreLazyColumnState: LazyListState) {
    LaunchedEffect(viewModel.effectFlow) {
      viewModel.effectFlow.onEach { effect ->
        when (effect) {
          is FolderDetailSideEffect.ScrollToTop -> coreLazyColumnState.scrollToItem(0, 0)
          is FolderDetailSideEffect.ShowSnackbar -> UiEvent.ShowToastEvent(effect.message) {
            // The toast carries a callback that sends RefreshFolder.
            viewModel.sendEvent(FolderDetailIntent.RefreshFolder)
          }.postEvent()
          else -> {}
        }
      }.collect()
    }
  }

  /**
   * When endBefore30Days is true, the text uses the compact style and a shopping button appears
   * that posts SelectSuperHomeTabAtPositionEvent with its default arguments.
   */
  @Composable
  fun EmptyProductMessage(endBefore30Days: Boolean) {
    Column(
      modifier = Modifier.fillMaxSize().height(280.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      AppText(
        text = "찜한 상품이 없어요.",
        color = AppColors.textPrimary,
        style = if (endBefore30Days) AppTypography.bodyCompact else AppTypography.body,
      )
      if (endBefore30Days) {
        GoShoppingButton(Modifier.padding(top = 16.dp)) {
          UiEvent.SelectSuperHomeTabAtPositionEvent().postEvent()
        }
      }
    }
  }

  @Composable
  fun FolderDetailTopBar(
    scaffoldState: BottomSheetScaffoldState,
    isBottomSheetOpen: Boolean,
    productCount: Int,
  ) {
    val tabs = emptyList<BookmarkTab>()
    // A folder with a count of 12 gets a 101dp header box. A count of 0, or an empty list, gets
    // 53dp.
    val headerHeight = if (productCount != 0 && !viewModel.isEmpty()) 101 else 53
    Box(Modifier.height(headerHeight.dp).background(AppColors.background)) {
      Column(Modifier.background(AppColors.background)) {
        TopBar(
          navigationIcon = {
            if (!isBottomSheetOpen) {
              TopBarBackIcon()
            }
          },
          title = {
            TopBarTitle(Modifier.padding(horizontal = 50.dp), viewModel.folderInfo.folderName)
          },
          actions = {
            if (!isBottomSheetOpen && !viewModel.isEmpty() &&
              viewModel.getSession().daos.databaseHelper.bookmarkFolderDao.folders.size >= 2
            ) {
              // The edit action needs the sheet flag off, a non-empty folder and at least two
              // folders in bookmarkFolderDao. Tapping it turns the sheet flag on.
              AppText(
                text = "편집",
                modifier = Modifier
                  .padding(end = 16.dp)
                  .noRippleClickable { folderBottomSheetViewModel.sendEvent(SetSheetVisible(true)) },
                style = AppTypography.body.copy(color = Color(0xFF0F78FF)),
              )
            } else if (isBottomSheetOpen) {
              // While the sheet flag is on, this action replaces the edit action and opens the
              // edit coach mark.
              AppText(
                text = "편집 가이드",
                modifier = Modifier
                  .padding(end = 16.dp)
                  .noRippleClickable { setVisibleBookmarkEditCoachMark(true) },
                style = TextStyle(color = AppColors.textPrimary, fontSize = 16.sp),
              )
            }
          },
          onNavigationClick = {
            if (scaffoldState.bottomSheetState.isExpanded) {
              // With the sheet expanded, the back icon clears the sheet state instead of leaving
              // the screen.
              folderBottomSheetViewModel.sendEvent(ClearSheetState)
            } else {
              viewModel.sendEvent(FolderDetailIntent.CloseScreen)
            }
          },
        )
        if (tabs.isNotEmpty() && !viewModel.isEmpty()) {
          FolderTabRow(
            tabs = tabs.toImmutableList(),
            selectedTab = viewModel.currentTab,
            onTabClick = { tab -> viewModel.currentTab = tab },
            selectedColor = AppColors.tabSelected,
            unselectedColor = AppColors.tabUnselected,
          )
        }
        if (!isTopBarDividerHidden.value) {
          Divider(color = AppColors.divider, thickness = 1.dp)
        }
      }
      // Uses the same alpha rule as the overlay in FolderDetailContent, so the top bar dims in
      // step with the list.
      val isDragging = LocalDragTargetInfo.current.isDragging
      Box(
        Modifier
          .fillMaxSize()
          .background(
            AppColors.dim.copy(
              alpha = (if (!isBottomSheetOpen || !isDragging && scaffoldState.bottomSheetState.isCollapsed) 0f else 1f) * 0.4f,
            ),
          ),
      )
    }
  }

  /**
   * Also supplies the navItem for the recommendation cards in FolderDetailContent.
   */
  override fun getEvents(): NavItem =
    if (readSingle(viewModel.uiState.totalProductCount) > 0) NavItem.CartFolderDetail else NavItem.CartFolderDetailAlt

  override fun getNavigator(): Navigator = viewModel

  @Composable
  override fun composeContent() {
  }

  /**
   * Ignores its parameters and draws the same empty message as the list's empty branch.
   */
  @Composable
  override fun NoItemContent(
    modifier: Modifier,
    noItemData: NoItemHolderData,
    onClick: () -> Unit,
  ) {
    EmptyProductMessage(viewModel.showGoShoppingButton())
  }

  /**
   * Wires the screen together: effect collectors, sheet and flag syncing, bookmark-change reloads,
   * back handling, the drag layer, the scaffold and the coach mark.
   */
  @SuppressLint("StateFlowValueCalledInComposition")
  @Composable
  override fun MainContent() {
    val systemUiController = rememberSystemUiController()
    val scaffoldState = rememberBottomSheetScaffoldState()
    val bottomSheetState = scaffoldState.bottomSheetState
    val bottomSheetUiState = folderBottomSheetViewModel.uiState
    val isBottomSheetOpen = bottomSheetUiState.isEditMode.value(this)
    // System back is taken over only while the sheet is expanded or the flag is on. Otherwise back
    // falls through to the default handling.
    val isBackHandlerEnabled = bottomSheetState.isExpanded || isBottomSheetOpen
    val scope = rememberCoroutineScope()
    val coreLazyColumnState = rememberCoreLazyColumnState()

    FolderDetailEffect(coreLazyColumnState.lazyListState)
    FolderBottomSheetEffect(bottomSheetState)

    // The effect is keyed on isCollapsed, so it runs on every change. A freshly remembered
    // scaffold state starts collapsed, so ClearSheetState is also sent on first composition.
    LaunchedEffect(bottomSheetState.isCollapsed) {
      if (bottomSheetState.isCollapsed) {
        folderBottomSheetViewModel.sendEvent(ClearSheetState)
      }
    }

    // 폴더바텀시트 open 여부에 따라 반팔렛트 처리
    LaunchedEffect(bottomSheetUiState.isEditMode.value(this)) {
      // The current open flag is read again rather than taken from the key. Edit mode follows it,
      // and the selection is cleared after SyncEditMode.
      viewModel.sendEvent(FolderDetailIntent.SyncEditMode(readSingle(folderBottomSheetViewModel.uiState.isEditMode)))
      viewModel.sendEvent(FolderDetailIntent.ProductIntent.ClearSelection)
    }

    val uiState = viewModel.uiState
    if (!uiState.isSyncedEditMode.value(this)) {
      // This collector is in composition only while the synced edit mode is off. Turning edit mode
      // on cancels it. Each new bookMarkState value restarts the collector, and drop(1) skips that
      // starting value.
      LaunchedEffect(activityViewModel.bookMarkState.value) {
        activityViewModel.bookMarkState.drop(1).onEach { update ->
          val screen = this@FolderDetailScreen
          // An update for a product missing from both products and recommendProducts triggers a
          // reload from page 0. The state held when collecting starts is no update, so it is skipped.
          val product = (uiState.products.value(screen) + uiState.recommendProducts.value(screen))
            .firstOrNull { it.id == update.productsId }
          // An update for a product that is already shown causes no reload here.
          if (product == null) {
            viewModel.sendEvent(FolderDetailIntent.RefreshFolder)
          }
        }.collect()
      }
    }

    BackHandler(isBackHandlerEnabled) {
      // The sheet calls run in a coroutine because collapse() suspends. An expanded sheet is
      // cleared and collapsed. A collapsed sheet with the flag on only has the flag turned off.
      scope.launch {
        if (bottomSheetState.isExpanded) {
          folderBottomSheetViewModel.sendEvent(ClearSheetState)
          bottomSheetState.collapse()
        } else {
          folderBottomSheetViewModel.sendEvent(SetSheetVisible(false))
        }
      }
    }

    Box {
      // An expanded sheet hands the drag layer the sheet's own selection. Otherwise the drag layer
      // gets the products selected in the grid.
      LongPressDraggable(
        false,
        bottomSheetState.isExpanded,
        if (bottomSheetState.isExpanded) {
          bottomSheetUiState.selectedProducts.value(this@FolderDetailScreen)
        } else {
          uiState.selectedProducts.value(this@FolderDetailScreen)
        },
      ) {
        // A peek height of 0 hides a collapsed sheet completely while the flag is off. With the
        // flag on, 142dp of the sheet stays visible.
        val sheetPeekHeight = if (isBottomSheetOpen) 142 else 0
        BottomSheetScaffold(
          sheetContent = {
            remember { ProductListSheet(tracker, folderBottomSheetViewModel) }.Content()
          },
          modifier = Modifier.fillMaxSize(),
          scaffoldState = scaffoldState,
          topBar = {
            FolderDetailTopBar(
              scaffoldState,
              isBottomSheetOpen,
              viewModel.uiState.totalProductCount.value(this@FolderDetailScreen),
            )
          },
          sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
          sheetElevation = 0.dp,
          sheetPeekHeight = sheetPeekHeight.dp,
        ) {
          FolderDetailContent(scaffoldState, coreLazyColumnState)
        }
      }
      // 상태바 아이콘 색을 바텀시트 상태에 따라 변경
      if (uiState.isVisibleBookmarkEditCoachMark.value(this@FolderDetailScreen) &&
        bottomSheetUiState.isEditMode.value(this@FolderDetailScreen)
      ) {
        // While the coach mark covers an open sheet, the status bar turns translucent black with
        // light icons. Otherwise it is set back to white with dark icons.
        systemUiController.setStatusBarColor(Color.Black.copy(alpha = 0.7f), darkIcons = false)
        // Passes the visibility setter so the coach mark can change its own visibility.
        BookmarkEditCoachMark(this@FolderDetailScreen::setVisibleBookmarkEditCoachMark)
      } else {
        systemUiController.setStatusBarColor(Color.White, darkIcons = true)
      }
    }
  }

  @Composable
  override fun LoadingContent() {
    // The loading state is a single 140dp divider drawn in the background color.
    Divider(color = AppColors.background, thickness = 140.dp)
  }

  /**
   * Sends ShowEditCoachMark and then SaveEditCoachMark with the same flag, updating the shown
   * state and the saved state.
   */
  private fun setVisibleBookmarkEditCoachMark(visible: Boolean) {
    viewModel.sendEvent(FolderDetailIntent.ShowEditCoachMark(visible))
    viewModel.sendEvent(FolderDetailIntent.SaveEditCoachMark(visible))
  }
}
