/*
 * Builds a search result screen in Compose and connects it to the view model it receives.
 * composeContent creates one list state and one scroll state and passes them to both the effect
 * collector and the result list, so scroll effects move the list the user sees. User taps become
 * SearchResultEvent values sent to viewModel. The effects that come back are turned into
 * navigation, toasts, scrolling and analytics inside one collector. hideHeaderDivider is the only
 * state shared between the list and TopBar: a snapshot collector in resultContent writes it, and
 * TopBar reads it to drop its divider while the filter bar is pinned.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.navigation.AnalyticsHelper
import app.navigation.FilterNavigationEvent
import app.navigation.UiEvent
import app.navigation.StoreEvent
import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.theme.AppColors
import com.brandicorp.brandi3.R
import app.dialog.filter.NudgeType
import app.category3.FilterTab
import app.category3.SortButton
import app.consent2.DialogBuilder
import app.product3.ProductTag as GridSpec
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import androidx.compose.foundation.lazy.LazyListScope
import app.base.list.FilterRepositoryHolder
import app.base.list.rememberFilterRepositoryHolder
import app.ui.items.LoadingItem
import app.base.ui.chunked
import app.base2.BaseActivity
import app.search.result.SwitchFunction0
import app.ui.extension.clickable as noRippleClickable
import app.nudge.showOptionAndColorRows
import app.search.result.SeatAllowedAction
import app.search.result.ProductClickAdapter
import app.nudge.showNudge
import app.nudge.renderNudgeGroups
import app.nudge.drawRangeSlider
import app.search.result.PriceSelectHandler
import org.json.JSONObject
import analytics.payback.NavItem
import brandi.response.SellerModels
import brandi.response.ProductListData
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.search.result.FilterType
import app.search.result.TryBookmarkProdItem
import app.search.SearchFilterSection
import zs.SearchKeyword
import app.ui.compose3.PretendardText
import analytics.payback.PaybackComponent
import tracking.BreadcrumbSource
import app.mapper.toTitleModel
import app.theme.AppTypography
import app.ui.ScreenMetrics

/**
 * Renders the results for the current query held in viewModel.flows. The fragment is used for
 * fragment results, navigation and the hosting activity. activityViewModel supplies bookmark
 * changes made elsewhere, and tracker sends the AppsFlyer search event.
 */
class SearchResultScreen(
    val tracker: PaybackComponent,
    val viewModel: SearchResultViewModel,
    val fragment: SearchResultFragment,
    val activityViewModel: MainViewModel
) : BaseComposeScreen() {

    /**
     * Number of products per grid row, used by resultContent's chunked call. For example, 7
     * products make rows of 3, 3 and 1, keyed product0, product1 and product2.
     */
    val initialPage = 3

    /**
     * Read and set only inside clear(), so that the search tracking there runs once per screen
     * instance.
     */
    var searchTracked = false

    /**
     * Hides the divider under the search bar while the sticky filter bar is pinned under it, the
     * filter bar then drawing its own.
     */
    val hideHeaderDivider = mutableStateOf(false)

    /**
     * The lazy-list index of the sticky filter bar, as resultContent lays the list out: after the
     * store row and the count once the result has come, first before that; -1 while there are no
     * products and so no sticky bar.
     */
    fun currentStickyHeaderIndex(): Int = when {
        // This ordering has to match resultContent's items. Traced through: no products gives -1.
        // Products plus a result put the store row at 0, the count at 1 and the sticky bar at 2.
        // Products without a result yet put the sticky bar at 0.
        viewModel.flows.productListData.value(this).isEmpty() -> -1
        viewModel.flows.productListDataWithTotalCount.value(this) != null -> 2
        else -> 0
    }

    /**
     * Only sends the request. The DEFAULT branch of GoToFilter in effectEvent opens the dialog, at
     * openFilterSection or at NudgeType.ProductType when that is null.
     */
    fun openFilter(titleType: NudgeType?, fromNudge: Boolean = false) {
        viewModel.sendEvent(SearchResultEvent.FilterEvent.Type(FilterType.DEFAULT, titleType, fromNudge))
    }

    /** A filter section tap from the chip row or the nudge title: opens the filter dialog there. */
    fun dispatchFilterClick(titleType: NudgeType?) = openFilter(titleType)

    /** A filter chip tap with its new selected flag. */
    fun dispatchFilterClick(titleType: NudgeType, isSelected: Boolean) = onOptionFilterClick(titleType, isSelected, false)

    @SuppressLint("StateFlowValueCalledInComposition")
    @Composable
    fun bookmarkEffect() {
        // This is keyed on the bookmark flow itself, so the collector lives as long as the
        // composition and restarts only if that flow instance changes.
        LaunchedEffect(activityViewModel.bookMarkState) {
            // Each emitted change becomes a ReceiveBookmark event carrying the product id and its
            // new bookmark flag, so this list follows bookmarks toggled on other screens.
            activityViewModel.bookMarkState.onEach { change ->
                viewModel.sendEvent(SearchResultEvent.BookmarkEvent.ReceiveBookmark(change.productsId, change.isProductsBookMark, false))
            }.collect()
        }
    }

    /**
     * Collects view model effects for the life of the composition. onEach runs its body to
     * completion before the next effect is taken, so a suspending scroll ends before any later
     * effect is handled.
     */
    @Composable
    fun effectEvent(listState: LazyListState, similarProductScrollState: ScrollState) {
        LaunchedEffect(viewModel.effects) {
            viewModel.effects.onEach { effect ->
                when (effect) {
                    is ResultEffect.ScreenEffect.BackScreen -> {
                        // The result is set before popping so that the previous destination
                        // receives the edited keyword under the "search_result" request key.
                        fragment.setFragmentResult("search_result", bundleOf("keyword" to effect.keyword))
                        fragment.findNavController().popBackStack()
                    }

                    is ResultEffect.GoToFilter -> {
                        // SORT opens the order dialog and DEFAULT opens the full filter dialog.
                        // Both hand back the chosen filter as a FilterEvent.Change, and any other
                        // FilterType opens nothing.
                        if (effect.filter == FilterType.SORT) {
                            FilterNavigationEvent.GoToOrderFilterEvent(effect.productFilter, onFilterResult { filter ->
                                viewModel.sendEvent(SearchResultEvent.FilterEvent.Change(productFilter = filter))
                            }).navigate()
                        } else if (effect.filter == FilterType.DEFAULT) {
                            FilterNavigationEvent.GoToDefaultFilterEvent(
                                effect.productFilter,
                                effect.searchQuery,
                                effect.openFilterSection ?: NudgeType.ProductType,
                                effect.isShowPreview,
                                onFilterResult { filter ->
                                viewModel.sendEvent(SearchResultEvent.FilterEvent.Change(productFilter = filter))
                            }).navigate()
                        }
                    }

                    is SearchResultEffect.Navigation.OpenSearch -> {
                        JSONObject().put(
                            "\uac80\uc0c9\uc5b4",
                            viewModel.flows.searchQuery.value(this@SearchResultScreen).text
                        )
                        AnalyticsHelper.SearchEvent.send()
                    }

                    is ResultEffect.ScreenEffect.StoreDetail -> {
                        val index = effect.index
                        val seller = effect.storeData
                        // Internal stores send an impression event and then a go-to-store event,
                        // each with its own title model stamped with the row index. External
                        // stores open their linkUrl in a web view, and nothing happens when that
                        // URL is null.
                        if (!seller.isExternalStore) {
                            val trackingData = seller.toTitleModel()
                            trackingData.index = index
                            StoreEvent.SendStoreImpressionEvent(
                                trackingData,
                                "\ud398\uc774\uc9c0 \uc774\ub3d9",
                                mainTabName = viewModel.pageName
                            ).sendEvent()
                            val storeData = seller.toTitleModel()
                            storeData.index = index
                            StoreEvent.GoToStoreAmplitudeEvent(storeData).sendEvent()
                        } else {
                            val url = seller.linkUrl
                            if (url != null) {
                                NavigationEvent.WebEvent(url).navigate()
                            }
                        }
                    }

                    is SearchResultEffect.Navigation.StoreList -> {
                        // Opens the seller list for the current query text, then reads the
                        // breadcrumb source from trackingPage.
                        StoreEvent.GoToStoreSellerDetailEvent(viewModel.flows.searchQuery.value(this@SearchResultScreen).text).sendEvent()
                        trackingPage()
                    }

                    is SearchResultEffect.TrackSearch -> clear()

                    is ResultEffect.ScrollToItem -> {
                        val index = effect.index
                        // -1 marks an item that was not found, so nothing scrolls. With a
                        // scrollOffset of 0, the offset becomes minus 48dp in pixels, which leaves
                        // the item's top 48dp below the list top.
                        if (index != -1) {
                            // keeps the item below the sticky filter bar
                            listState.animateScrollToItem(index, effect.scrollOffset - ScreenMetrics.dpToPx(48.0f))
                        }
                    }

                    is SearchResultEffect.ScrollSimilarProductsToStart -> {
                        // Scrolls by the negative of the current position, so the position returns
                        // to 0. For example, a value of 300 gives scrollBy(-300f).
                        similarProductScrollState.scrollBy((0 - similarProductScrollState.value).toFloat())
                    }

                    is ResultEffect.ShowToast -> UiEvent.ShowToastEvent(effect.message).postEvent()

                    // A new result starts at the top of the list.
                    is ResultEffect.ScrollToTop -> listState.scrollToItem(0)

                    // Similar products are about to show under a product: the keyboard goes away.
                    is ResultEffect.HideKeyboard -> (fragment.activity as? BaseActivity<*>)?.hideKeyboard()

                    // Products saved to a folder: the toast's button opens the folder sheet.
                    is ResultEffect.ShowToastWithFolder ->
                        UiEvent.ShowToastEvent(effect.message, effect.buttonName) { SwitchFunction0(0, effect)() }.postEvent()

                    is SearchResultEffect.ShowConfirm -> {
                        // onConfirm runs only when the dialog's result bundle has isResult set to
                        // true. A cancel, or a bundle without that key, does nothing.
                        DialogEvent.GoToTwoButtonDialogEvent(DialogBuilder.ConfirmDialogParams(message = effect.message, confirmText = effect.buttonText)) { if (it.getBoolean("isResult", false)) effect.onConfirm() }.dispatch()
                    }
                }
            }.collect()
        }
    }

    @Composable
    fun orderFilterBar(listState: LazyListState, isSticky: Boolean) {
        // A 34dp bar. It draws its own divider only when sticky, which is why TopBar hides its
        // divider at that point. The sort button's label is the current filter's sortTitle, and
        // tapping it asks for the SORT dialog.
        FilterTab(
            modifier = Modifier
                .background(AppColors.sectionBackground)
                .fillMaxWidth()
                .height(34.dp),
            listState = listState,
            showDivider = isSticky,
            leadingContent = {
                collectValue(viewModel.flows.productFilter)
            },
            trailingContent = {
                SortButton(text = collectValue(viewModel.flows.productFilter).sortTitle(), onClick = ::onOrderFilterClick)
            }
        )
    }

    /**
     * Frames one nudge between a 20dp top spacer and a 52dp bottom spacer. The title and the apply
     * area are drawn only for a non-null titleType. The apply area expands and fades in over 230ms
     * after a 400ms delay, and it shrinks away without a delay.
     */
    @Composable
    fun nudgeContent(
        listState: LazyListState,
        key: String,
        titleType: NudgeType?,
        title: String,
        highlight: String = "",
        suffix: String = "",
        isApplyVisible: Boolean,
        isSelected: Boolean,
        headerIcon: Int,
        titleState: MutableState<Boolean>,
        content: @Composable () -> Unit
    ) {
        Divider(color = AppColors.sectionBackground, thickness = 20.dp)
        if (titleType != null) showNudge(listState, key, title, suffix, highlight, headerIcon, titleState, titleType)
        content()
        AnimatedVisibility(
            visible = isApplyVisible,
            enter = expandVertically(tween(230, 400)) + fadeIn(tween(230, 400)),
            exit = shrinkVertically()
        ) {
            if (titleType != null) showNudge(titleType, isSelected, SeatAllowedAction(this@SearchResultScreen), ProductClickAdapter(this@SearchResultScreen))
        }
        Divider(color = AppColors.sectionBackground, thickness = 52.dp)
    }

    @Composable
    fun productNudge(
        listState: LazyListState,
        key: String,
        categoryExpanded: MutableState<Boolean>,
        subCategoryExpanded: MutableState<Boolean>,
        applyButtonVisible: MutableState<Boolean>,
        nudgeTitleState: MutableState<Boolean>
    ) {
        // All selection and group lists are read from view model flows on each recomposition, so a
        // chip tap shows up here once the view model updates them.
        val flows = viewModel.flows
        val query = flows.searchQuery
        val selectedOptions = flows.selectNudgeOptionList
        // Only Option (categories and options), Price, Style and Color draw a nudge. Any other
        // type, including null, draws nothing.
        when (val titleType = flows.filterNudgeType.value(this)) {
            // The highlight is the query text plus a space. The apply area shows while either
            // category level is expanded. The nudge counts as selected when any category or option
            // is chosen.
            NudgeType.Option -> {
                val selectedCategories = flows.selectNudgeColorList.value(this)
                val selectedOptionList = selectedOptions.value(this)
                nudgeContent(
                    listState,
                    key,
                    titleType,
                    "\uc5b4\ub5a4 ",
                    "${query.value(this).text} ",
                    "\ucc3e\uc73c\uc138\uc694?",
                    subCategoryExpanded.value || categoryExpanded.value,
                    selectedCategories.isNotEmpty() || selectedOptionList.isNotEmpty(),
                    R.drawable.nudge_category,
                    nudgeTitleState
                ) {
                    // The category groups come from nudgeColorList and the selected categories
                    // from selectNudgeColorList, used here under those names.
                    val categoryGroups = flows.nudgeColorList.value(this@SearchResultScreen)
                    val optionGroups = flows.nudgeOptionList.value(this@SearchResultScreen)
                    showOptionAndColorRows(
                        subCategoryExpanded,
                        categoryExpanded,
                        optionGroups,
                        categoryGroups,
                        selectedOptionList,
                        selectedCategories,
                        NudgeChipHandler(this@SearchResultScreen)
                    )
                }
            }

            NudgeType.Price -> {
                val minPrice = flows.selectNudgeStartPrice.value(this)
                val maxPrice = flows.selectNudgeEndPrice.value(this)
                // The default range is 1 to 300000. A range of exactly 1..300000 is unselected,
                // while a minimum of 10000 with the same maximum counts as selected.
                val isSelected = minPrice != 1 || maxPrice != 300000
                nudgeContent(
                    listState,
                    key,
                    titleType,
                    "\uc5b4\ub5a4 \uac00\uaca9\ub300\ub97c \ucc3e\uc73c\uc138\uc694?",
                    isApplyVisible = applyButtonVisible.value,
                    isSelected = isSelected,
                    headerIcon = R.drawable.nudge_price,
                    titleState = nudgeTitleState
                ) {
                    // The handler holds applyButtonVisible, so it can show the apply area when the
                    // user moves the slider.
                    drawRangeSlider(minPrice, maxPrice, PriceSelectHandler(applyButtonVisible, this@SearchResultScreen))
                }
            }

            NudgeType.Style -> {
                val selectedStyles = flows.selectNudgeStyleList.value(this)
                val highlight = "${query.value(this).text} "
                nudgeContent(
                    listState,
                    key,
                    titleType,
                    "\uc5b4\ub5a4 ",
                    highlight,
                    "\uc2a4\ud0c0\uc77c\uc744 \ucc3e\uc73c\uc138\uc694?",
                    applyButtonVisible.value,
                    selectedStyles.isNotEmpty(),
                    R.drawable.nudge_style,
                    nudgeTitleState
                ) {
                    val styleGroups = flows.nudgeStyleList.value(this@SearchResultScreen)
                    renderNudgeGroups(titleType, styleGroups, selectedStyles) { isSelected, item, type ->
                        applyButtonVisible.value = true
                        clickNudgeChip(isSelected, item, type)
                    }
                }
            }

            NudgeType.Color -> {
                // Colors read the color selections and the color rows the view model fills for
                // the Color nudge.
                val selectedColors = flows.selectNudgeColorList.value(this)
                nudgeContent(
                    listState,
                    key,
                    titleType,
                    "\uc5b4\ub5a4 \uc0c9\uc0c1\uc744 \ucc3e\uc73c\uc138\uc694?",
                    isApplyVisible = applyButtonVisible.value,
                    isSelected = selectedColors.isNotEmpty(),
                    headerIcon = R.drawable.nudge_color,
                    titleState = nudgeTitleState
                ) {
                    val optionGroups = flows.nudgeColorList.value(this@SearchResultScreen)
                    renderNudgeGroups(titleType, optionGroups, selectedColors) { isSelected, item, type ->
                        applyButtonVisible.value = true
                        clickNudgeChip(isSelected, item, type)
                    }
                }
            }

            else -> {}
        }
    }

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    fun resultContent(listController: FilterRepositoryHolder, similarProductScrollState: ScrollState) {
        // These rememberSaveable flags survive configuration changes and process restore. The two
        // below use plain remember, so they start over in those cases.
        val categoryExpanded = rememberSaveable { mutableStateOf(false) }
        val subCategoryExpanded = rememberSaveable { mutableStateOf(false) }
        val applyButtonVisible = rememberSaveable { mutableStateOf(false) }
        val nudgeTitleState = rememberSaveable { mutableStateOf(false) }
        val filterChipsExpanded = rememberSaveable { mutableStateOf(false) }
        val headerVisible = remember { mutableStateOf(false) }
        val headerOffset = remember { mutableStateOf(IntOffset(0, 0)) }
        // The search bar's divider goes while the filter bar is pinned right under it.
        LaunchedEffect(listController.listState) {
            // The block reruns when the list's first visible index changes. For example, with the
            // sticky bar at 2 and the first visible item at 3, it emits true and TopBar drops its
            // divider. When there are no products it stays false.
            snapshotFlow {
                val stickyIndex = currentStickyHeaderIndex()
                stickyIndex != -1 && listController.listState.firstVisibleItemIndex >= stickyIndex
            }.collect { hideHeaderDivider.value = it }
        }
        // Runs during composition. While the list is empty, the nudge's expansion, apply and title
        // flags are cleared, so a later result starts with a collapsed nudge.
        if (viewModel.flows.productListData.value(this).isEmpty()) {
            categoryExpanded.value = false
            subCategoryExpanded.value = false
            applyButtonVisible.value = false
            nudgeTitleState.value = false
        }
        ScreenLazyColumn(
            screen = this,
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.sectionBackground),
            showLoading = true,
            loadMoreEnabled = true,
            controller = listController
        ) {
            // The store row and the count are added only once a result exists. This is why
            // currentStickyHeaderIndex gives 2 in that case and 0 before it.
            val result = viewModel.flows.productListDataWithTotalCount.value(this@SearchResultScreen)
            if (result != null) {
                item {
                    val pageName = viewModel.pageName
                    trackingPage()
                    StoreList(
                        listController.listState,
                        result.stores,
                        ::clickStoreDetail,
                        ::clickStoreListDetail,
                        pageName
                    )
                }
                item {
                    ResultCount(result.total_count)
                }
            }
            val products = viewModel.flows.productListData.value(this@SearchResultScreen)
            // With no products, the filter section and sort bar are a plain item that scrolls
            // away, and the sort bar draws no divider.
            if (products.isEmpty()) {
                item {
                    SearchFilterSection(
                        collectValue(viewModel.flows.filterList),
                        filterChipsExpanded,
                        ::dispatchFilterClick,
                        ::clickFilterChipClose,
                        ::clickResetFilterButton
                    )
                    orderFilterBar(listController.listState, false)
                }
                item {
                    emptyResultContent()
                }
                // With nothing found, the recommended products, three to a row.
                chunked(3, viewModel.flows.recommendProductList.value(this@SearchResultScreen)).forEachIndexed { index, rowProducts ->
                    addNudgeAreas(this, similarProductScrollState, rowProducts, GridSpec.TodayTag, "noItem$index", index, listController.listState, "이 상품은 어때요?")
                }
            } else {
                // Pinned under the search bar while the products scroll. Its index is the one that
                // currentStickyHeaderIndex reports.
                stickyHeader {
                    SearchFilterSection(
                        collectValue(viewModel.flows.filterList),
                        filterChipsExpanded,
                        ::dispatchFilterClick,
                        ::clickFilterChipClose,
                        ::clickResetFilterButton
                    )
                    orderFilterBar(listController.listState, true)
                }
                // The products, initialPage to a row; under each row, the similar products of a
                // product opened from it.
                chunked(initialPage, products).forEachIndexed { index, rowProducts ->
                    addNudgeAreas(this, similarProductScrollState, rowProducts, GridSpec.Bookmark, "product$index", index, listController.listState, "상품 컬렉션")
                }
                // The key carries the product count, so when another page loads (for example, 30
                // products becoming 60) the nudge gets a new key, "60product".
                item(key = "${products.size}product") {
                    productNudge(
                        listController.listState,
                        "${products.size}product",
                        categoryExpanded,
                        subCategoryExpanded,
                        applyButtonVisible,
                        nudgeTitleState
                    )
                }
            }
        }
    }

    @Composable
    private fun emptyResultContent() {
        val flows = viewModel.flows
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 70.dp, bottom = 120.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PretendardText(
                "\uac80\uc0c9 \uacb0\uacfc\uac00 \uc5c6\uc5b4\uc694.\n\ub2e4\ub978 \uac80\uc0c9\uc5b4\ub85c \uac80\uc0c9\ud574 \ubcf4\uc138\uc694!",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = AppTypography.body.copy(
                    color = AppColors.bodyText,
                    fontSize = 15.sp,
                    lineHeight = 22.sp
                )
            )
            if (flows.filterCount.value(this@SearchResultScreen) > 0 ||
                !flows.productFilter.value(this@SearchResultScreen).isFilterApplied()
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .height(42.dp)
                        .background(AppColors.line, RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp)
                        .noRippleClickable { clickResetFilterButton() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(R.drawable.ic_reset_btn_s),
                        "\ud544\ud130 \ucd08\uae30\ud654 \ubc84\ud2bc",
                        modifier = Modifier.size(16.dp)
                    )
                    PretendardText(
                        "\ud544\ud130 \ucd08\uae30\ud654",
                        modifier = Modifier.padding(start = 2.dp),
                        style = AppTypography.caption.copy(
                            color = AppColors.titleText,
                            fontSize = 14.sp
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds two lazy items per row: the product grid row keyed by key, and the similar-products
     * area keyed by areaType and key. Lazy keys must be unique, so the two calls in resultContent
     * use distinct row prefixes. A tap in either item reports the row's key to clickNudgeItem.
     */
    fun addNudgeAreas(
        scope: LazyListScope,
        similarProductScrollState: ScrollState,
        products: List<ProductListData.ProductDataBean>,
        gridSpec: GridSpec,
        key: String,
        index: Int,
        listState: LazyListState,
        areaType: String
    ) {
        val padding = GridPadding(18, 36)
        scope.item(key, "PRODUCT TYPE") {
            ProductGridRow(index, listState, key, areaType, products, gridSpec, padding) { product, isSelected ->
                clickNudgeItem(product, key, listState, isSelected)
            }
        }
        scope.item("EtcNudgeArea_${areaType}_$key", "EtcNudgeAreaType") {
            EtcNudgeArea(products, similarProductScrollState, listState, key) { product, isSelected ->
                clickNudgeItem(product, key, listState, isSelected)
            }
        }
    }

    /**
     * Gives the breadcrumb source for this screen, always NavItem.SearchResult.
     */
    fun trackingPage(): BreadcrumbSource {
        collectValue(viewModel.flows.productListData).isEmpty()
        return NavItem.SearchResult
    }

    fun clickNudgeItem(
        product: ProductListData.ProductDataBean,
        key: String,
        listState: LazyListState,
        isSelected: Boolean
    ) {
        // The position is the visible lazy index of the row with this key. For example, with the
        // sticky bar at 2 and the row at 5, the position is 4. A row at 1, above the bar, stays 1.
        // A row that is not visible gives -1.
        val stickyHeaderIndex = currentStickyHeaderIndex()
        val itemInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }
        // the sticky header before the item is not counted in the position
        val index = if (itemInfo != null) {
            if (stickyHeaderIndex != -1 && stickyHeaderIndex < itemInfo.index) itemInfo.index - 1 else itemInfo.index
        } else {
            -1
        }
        viewModel.sendEvent(SearchResultEvent.BookmarkEvent.SaveTryBookmarkProductIdAndPosition(TryBookmarkProdItem(product.id, index, isSelected)))
    }

    private fun onOrderFilterClick() {
        viewModel.sendEvent(SearchResultEvent.FilterEvent.Type(FilterType.SORT, null, false))
    }

    /**
     * Opens the filter dialog at titleType and passes fromNudge along to the view model.
     */
    fun onOptionFilterClick(titleType: NudgeType, isSelected: Boolean, fromNudge: Boolean) {
        openFilter(titleType, fromNudge)
    }

    /**
     * A chip's close button resets only that section, and clickResetFilterButton passes null to
     * reset every section.
     */
    private fun clickFilterChipClose(titleType: NudgeType) {
        viewModel.sendEvent(SearchResultEvent.FilterEvent.Reset(titleType))
    }

    private fun clickResetFilterButton() {
        viewModel.sendEvent(SearchResultEvent.FilterEvent.Reset(null))
    }

    /**
     * item is passed through untyped, so the view model decides what kind of chip value it holds.
     */
    private fun clickNudgeChip(isSelected: Boolean, item: Any, titleType: NudgeType) {
        viewModel.sendEvent(SearchResultEvent.NudgeEvent.NudgeChip(isSelected, item, titleType))
    }

    private fun clickStoreDetail(index: Int, seller: SellerModels.SellerEntity) {
        viewModel.sendEvent(SearchResultEvent.Store.OpenDetail(index, seller))
    }

    private fun clickStoreListDetail() {
        viewModel.sendEvent(SearchResultEvent.Store.OpenList)
    }

    /**
     * The TopBar callbacks below each send exactly one event. The view model decides query
     * changes, cancel, focus and delete.
     */
    private fun updateSearchKeyword(value: TextFieldValue) {
        viewModel.sendEvent(SearchResultEvent.SearchQuery(value))
    }

    private fun clickCancel() {
        viewModel.sendEvent(SearchResultEvent.IdleEvent.IdleState)
    }

    private fun changedFocusState() {
        viewModel.sendEvent(SearchResultEvent.Search.FocusChanged)
    }

    private fun clickDeleteKeyword() {
        viewModel.sendEvent(SearchResultEvent.Search.DeleteKeyword)
    }

    /**
     * The view model serves as this screen's navigator.
     */
    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    override fun render(modifier: Modifier) {
        // Before any result arrives, this draws a 68dp spacer and a message. Once a result exists,
        // it draws LoadingItem instead.
        if (viewModel.flows.productListDataWithTotalCount.value(this) == null) {
            Divider(color = AppColors.sectionBackground, thickness = 68.dp)
            PretendardText(
                "\uc0c1\ud488\uc744 \uc5f4\uc2ec\ud788 \ucc3e\uace0 \uc788\uc5b4\uc694!",
                color = AppColors.subText,
                fontWeight = FontWeight.SemiBold,
                fontSize = 14.sp
            )
        } else {
            LoadingItem()
        }
    }

    @Composable
    override fun composeContent() {
        // The order of calls here: the effect collectors start before the list is built. Both
        // receive the same listState and similar-products scroll state, so ScrollToItem,
        // ScrollToTop and the similar-products reset act on what is shown.
        val listController = rememberFilterRepositoryHolder()
        val similarProductScrollState = rememberScrollState()
        effectEvent(listController.listState, similarProductScrollState)
        bookmarkEffect()
        resultContent(listController, similarProductScrollState)
    }

    /**
     * Reads trackingPage for its side of the breadcrumb and returns the same NavItem.SearchResult.
     */
    override fun getEvents(): BreadcrumbSource {
        trackingPage()
        return NavItem.SearchResult
    }

    // sends the search tracking event once, after the first result for a keyword arrives
    override fun clear() {
        if (!searchTracked) {
            val flows = viewModel.flows
            // An empty query skips tracking entirely and leaves searchTracked false.
            if (flows.searchQuery.value(this).text.isNotEmpty()) {
                val result = flows.productListDataWithTotalCount.value(this)
                if (result != null) {
                    trackingPage()
                    flows.productFilter.value(this)
                    flows.searchQuery.value(this)
                    flows.inputMethod.value(this)
                    flows.productListData.value(this).isEmpty()
                    // The AppsFlyer af_search event, carrying the keyword as af_search_string, is
                    // logged only when isFilterApplied returns true for the current filter.
                    if (flows.productFilter.value(this).isFilterApplied()) {
                        val keyword = flows.searchQuery.value(this).text
                        val values = HashMap<String, Any>()
                        values["af_search_string"] = keyword
                        tracker.appsFlyerTracker.logEvent("af_search", values)
                        flows.searchQuery.value(this)
                    }
                    // This is set once a result is present, so later TrackSearch effects send
                    // nothing. An empty query or a missing result leaves it false, and a later
                    // call tries again.
                    searchTracked = true
                }
            }
        }
    }

    @Composable
    override fun TopBar() {
        Column {
            val flows = viewModel.flows
            val query = flows.searchQuery.value(this@SearchResultScreen)
            val searchBar = flows.searchType.value(this@SearchResultScreen)
            SearchKeyword(
                query,
                searchBar,
                ::updateSearchKeyword,
                ::clickDeleteKeyword,
                ::clickCancel,
                onFocusClick = ::changedFocusState
            )
            // The divider shows only when there are products and the sticky filter bar is not
            // pinned. This avoids two lines, since the pinned bar draws its own divider.
            if (flows.productListData.value(this@SearchResultScreen).isNotEmpty() && !hideHeaderDivider.value) {
                Divider(color = AppColors.line, thickness = 1.dp)
            }
        }
    }
}
