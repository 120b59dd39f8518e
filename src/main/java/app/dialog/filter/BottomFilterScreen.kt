/*
 * Draws the bottom filter sheet: a column of section tabs beside a lazy list of filter sections,
 * with a price keyboard and a bottom bar drawn over them. Every value is read from the view
 * model's state through this screen (value(screen)), and every user action becomes a FilterIntent
 * passed to viewModel.onEvent, mostly through one small private handler per action. Effects the
 * view model emits are collected in Effect, which scrolls the shared list state, saves the scroll
 * position or closes the sheet. Tabs, list items and clear actions all pick a section by its
 * NudgeType ordinal, 0 to 6. indexOfType turns a section into a list index, and it only works
 * because each section takes two list items and the product type section takes two more.
 */
package app.dialog.filter

import analytics.payback.PaybackComponent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.delivery.ui.AnalyticsTrackingAction
import app.base.ui.BaseComposeScreen
import app.base.ui.PagedListState
import app.base.ui.PagerScreenSelection
import app.base.ui.SavedValueState
import app.delivery.ui.BaseLazyColumn
import app.dialog.filter.component.AgeFilter
import app.dialog.filter.component.CategoryDepthFilter
import app.dialog.filter.component.CategorySelector
import app.dialog.filter.component.ColorChipFilter
import app.dialog.filter.component.FilterBottomBar
import app.compose.filter.TitledChoiceSection
import app.dialog.filter.component.FilterSection
import app.dialog.filter.component.FilterTab
import app.dialog.filter.component.OptionFilter
import app.compose.filter.EmptyOptionList
import app.dialog.filter.component.PriceFilter
import app.dialog.filter.component.PriceKeyboard
import app.dialog.filter.component.ProductTypeFilter
import app.dialog.filter.component.StyleFilter
import app.filter.ProductFilter
import brandi.response.CategoryData
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue
import brandi.response.FilterEntity
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import app.base.list.FilterRepositoryHolder
import app.base.list.rememberFilterRepositoryHolder
import logging.AppLogger
import com.brandicorp.brandi3.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hosts the filter sheet's Compose UI; fragment may be null, and only the scope getter needs it,
 * failing fast when it is absent; filterType names the section to scroll to on first show.
 */
class BottomFilterScreen(
    val tracker: PaybackComponent,
    val viewModel: BottomFilterDialogViewModel,
    private val fragment: BottomFilterDialogFragment?,
    private val filterType: NudgeType?,
) : BaseComposeScreen() {

    /**
     * The view model also serves as the navigator, so the selection event sent in MainContent
     * reaches the same object that receives every filter intent.
     */
    override fun getNavigator(): BottomFilterDialogViewModel = viewModel

    /** The sheet this screen draws, which hands the applied filter back to its opener. */
    val scope: BottomFilterDialogFragment
        get() = checkNotNull(fragment) { "The filter screen is shown without its sheet" }

    /** The sheet draws its own frame (Content), so the base body slot stays empty. */
    @Composable
    override fun composeContent() {
    }

    /** A list of the sheet's state as this screen reads it. */
    fun <T> currentList(list: PagedListState<T>): List<T> = list.value(this)

    /** A value of the sheet's state as this screen reads it. */
    fun <T> current(value: SavedValueState<T>): T = value.value(this)

    /**
     * Wraps MainContent in a scaffold whose top corners are clipped to a 24 dp radius, with the
     * base top bar above it.
     */
    @Composable
    override fun Content() {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(AppColors.background),
            topBar = { TopBar() },
        ) { innerPadding ->
            AppLogger.d(innerPadding.toString())
            MainContent()
        }
    }

    @Composable
    override fun MainContent() {
        // The sheet (which shows this body, not Content) is a screen outside a pager: it is selected
        // once it shows, as the base Content selects such a screen, so its state holders pass on what
        // the view model sets (a reset).
        LaunchedEffect(Unit) { getNavigator().sendCommonEvent(PagerScreenSelection.PagerScreenSelected(true)) }
        // This one holder's listState is shared by Effect, the lazy list, the tab highlight and
        // every direct scroll below, so a scroll request from any of them moves the same list.
        val lazyState = rememberFilterRepositoryHolder()
        // Effect is started with the same list state the sections are drawn into, so ScrollTo and
        // Provide effects move the visible list.
        Effect(lazyState.listState)
        // Children of this Box are stacked in order, so the keyboard and then the bottom bar are
        // drawn over the filter list.
        Box(modifier = Modifier.fillMaxWidth().background(AppColors.background)) {
            FilterContent(lazyState)
            val screen = this@BottomFilterScreen
            val state = viewModel.state
            // The price keyboard shows while either price field or the percent field has focus; a
            // missing input position falls back to START, and each key press is sent as the same
            // PriceText intent as typed text.
            PriceKeyboard(
                state.firstPriceFocus.value(screen) || state.secondPriceFocus.value(screen) || state.isPercentFocused.value(screen),
                state.pricePositionType.value(screen) ?: InputPosition.START,
                state.keyboardHeightPx.value(screen),
                ::onButtonClickPriceListener,
            )
            // The empty click handler makes the bar area take taps itself, so a tap on the bar
            // does not reach the list drawn beneath it.
            Box(modifier = Modifier.align(Alignment.BottomCenter).noRippleClickable {}) {
                Column(verticalArrangement = Arrangement.Center) {
                    Divider(color = AppColors.divider, thickness = 1.dp)
                    // The eighth argument is true while productFilter2 reports no applied filter;
                    // the last is true only for a SEARCH_ALL filter that was opened from search.
                    FilterBottomBar(
                        state.previewProductList.value(screen),
                        ::applyButtonClicked,
                        state.searchProductCount.value(screen),
                        state.isShowPreviewFromApi.value(screen),
                        ::toggleFilterPreviewListener,
                        state.isShowPreviewToggleByUser.value(screen),
                        state.previewMessage.value(screen),
                        !state.productFilter2.value(screen).isFilterApplied(),
                        state.productFilter2.value(screen).filterType == ProductFilter.FilterType.SEARCH_ALL &&
                            state.fromSearch.value(screen),
                    )
                }
            }
        }
    }

    @Composable
    fun Effect(listState: LazyListState) {
        // Keyed on the effects flow, so collection restarts only if the view model hands out a
        // different flow; collect() keeps suspending while this composable stays in the
        // composition.
        LaunchedEffect(viewModel.effects) {
            viewModel.effects.onEach { effect ->
                when (effect) {
                    is BottomFilterEffect.ScrollTo -> listState.scrollToItem(effect.position)
                    // Closing hands the applied filter back to the opener (and closes the sheet).
                    is BottomFilterEffect.Dismiss -> AnalyticsTrackingAction(1, this@BottomFilterScreen)()
                    is ListUpdate.Provide -> listState.animateScrollToItem(indexOfType(NudgeType.Price))
                    is ListUpdate.SaveScroll -> viewModel.onEvent(
                        FilterIntent.SaveScrollPosition(0, listState.firstVisibleItemIndex)
                    )
                }
            }.collect()
        }
    }

    @Composable
    fun FilterContent(lazyState: FilterRepositoryHolder) {
        val screen = this
        val state = viewModel.state
        val scope = rememberCoroutineScope()
        // These values are read once per composition of FilterContent and are shared by the tabs
        // and every section below.
        val optionFilters = state.optionList.value(this)
        val sections = state.titleList.value(this)
        // With no root category chosen, the guide asks for a product type first; once one is
        // chosen, it asks for a category.
        val categoryEmpty = state.selectRootCategory.value(this) == null
        val guideMessage = if (categoryEmpty) "상품타입을\n먼저 선택해 주세요." else "카테고리를\n먼저 선택해 주세요."
        val hasMappingCategory = state.matchCategory.value(this) != null
        // Controls both the reset button's colour and whether its click does anything; it is true
        // while productFilter2 reports no applied filter.
        val alphaVisible = !state.productFilter2.value(this).isFilterApplied()
        // Picks which of the two depth filters in the product type section is shown:
        // ResetLevel.ROOT shows the first one and ResetLevel.CATEGORY the second.
        val categoryType = state.undoCategoryType.value(this)
        val mappedCategory = state.undoProductFilter.value(this)?.categoryFilter?.effectiveCategory
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // Runs once, on first composition, to scroll to the section the sheet was opened for; a
        // null filterType makes indexOfType return -2, or 0 when ProductType is in the list.
        LaunchedEffect(true) {
            if (filterType !== NudgeType.ProductType) {
                viewModel.onEvent(FilterIntent.ScrollToSection(indexOfType(filterType)))
            }
        }
        // derivedStateOf makes the tabs recompose only when the key of the first visible item
        // changes, not on every scroll frame.
        val visibleKey = remember {
            derivedStateOf { lazyState.listState.layoutInfo.visibleItemsInfo.firstOrNull()?.key }
        }
        Column {
            Row {
                PretendardText(
                    text = "필터",
                    modifier = Modifier.padding(start = 18.dp, top = 24.dp, bottom = 12.dp).weight(1f),
                    style = AppTypography.title.copy(color = AppColors.text),
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(top = 28.dp, end = 20.dp, bottom = 16.dp)
                        .noRippleClickable {
                            // Hides the keyboard, clears focus and sends Back, then waits 100 ms
                            // before sending Reset, all in order inside one coroutine; each click
                            // while enabled starts its own sequence.
                            if (alphaVisible) {
                                scope.launch {
                                    keyboardController?.hide()
                                    focusManager.clearFocus(force = false)
                                    viewModel.onEvent(FilterIntent.Back)
                                    delay(100L)
                                    viewModel.onEvent(FilterIntent.Reset)
                                }
                            }
                        },
                ) {
                    // The icon tint and the label colour follow the same flag, so the button looks
                    // enabled exactly when its click acts.
                    val resetColor = if (alphaVisible) AppColors.primary else AppColors.gray
                    Image(
                        painter = painterResource(id = R.drawable.ic_reset_line_r_gray80),
                        contentDescription = "전체 초기화 버튼",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(resetColor),
                    )
                    PretendardText(
                        text = "전체 초기화",
                        modifier = Modifier.padding(start = 2.dp),
                        style = AppTypography.caption.copy(
                            color = if (alphaVisible) AppColors.primary else AppColors.gray,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                }
            }
            // The tab column scrolls on its own state, apart from the list, so scrolling the list
            // never moves the tabs.
            val tabScrollState = rememberScrollState()
            Row {
                Column(modifier = Modifier.verticalScroll(tabScrollState).padding(top = 12.dp)) {
                    for (type in sections) {
                        // Sections are matched by their position in NudgeType.
                        val isSelected = when (type.ordinal) {
                            0 -> state.selectRootCategory.value(screen) != null
                            // The category tab counts as selected once a parent category or at
                            // least one child category is chosen.
                            1 -> !(state.selectParentCategory.value(screen) == null &&
                                state.selectChildCategoryList.value(screen).isEmpty())
                            // An option id whose selection list is empty does not count, so a map
                            // holding only empty lists leaves the tab unselected.
                            2 -> state.selectOptionMap.value(screen).filterValues { it.isNotEmpty() }.isNotEmpty()
                            3 -> state.selectColorList.value(screen).isNotEmpty()
                            4 -> state.selectStyleList.value(screen).isNotEmpty()
                            5 -> state.selectAgeList.value(screen).isNotEmpty()
                            // The price tab counts as selected unless both the price range and the
                            // sale position are still at their defaults.
                            6 -> !state.productFilter2.value(screen).pricePercentFilter.let { it.isDefaultPrice() && it.isDefaultSalePosition() }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A tab click runs the same hide, clear focus, Back and 100 ms pause
                        // sequence as reset, then asks the view model to scroll to that section's
                        // index.
                        FilterTab(
                            type,
                            isSelected,
                            { clickedType ->
                                scope.launch {
                                    keyboardController?.hide()
                                    focusManager.clearFocus(force = false)
                                    viewModel.onEvent(FilterIntent.Back)
                                    delay(100L)
                                    viewModel.onEvent(FilterIntent.ScrollToSection(indexOfType(clickedType)))
                                }
                            },
                            visibleKey.value.toString().contains(type.name),
                        )
                    }
                }
                // Each section adds its own items and then one divider item, and this order is
                // what indexOfType counts on.
                BaseLazyColumn(
                    modifier = Modifier.padding(end = 16.dp, bottom = 50.dp),
                    showScrollbar = false,
                    state = lazyState,
                ) {
                    for (type in sections) {
                        // No else branch here, so a type past ordinal 6 adds only its divider
                        // item. The tab loop above throws for it instead, so a new NudgeType
                        // constant needs a branch in both places.
                        when (type.ordinal) {
                            // The product type section adds three items before its divider: the
                            // keyed selector and two depth rows; this gives the two extra items
                            // that indexOfType adds for every later section.
                            0 -> {
                                item(key = type.name) {
                                    ProductTypeFilter(
                                        currentList(state.rootCategoryList),
                                        current(state.selectRootCategory),
                                        ::changeCategoryFilter,
                                    )
                                }
                                // Both depth rows stay in the list even when hidden, so item
                                // positions never change as categoryType changes, and at most one
                                // of them is visible at a time.
                                item {
                                    AnimatedVisibility(
                                        visible = categoryType == ResetLevel.ROOT,
                                        enter = expandVertically(tween(300)),
                                        exit = shrinkVertically(tween(300)),
                                    ) {
                                        CategoryDepthFilter(
                                            mappedCategory,
                                            currentList(state.parentCategoryList),
                                            categoryType,
                                            ::changeCategoryFilter,
                                        )
                                    }
                                }
                                item {
                                    AnimatedVisibility(
                                        visible = categoryType == ResetLevel.CATEGORY,
                                        enter = expandVertically(tween(300)),
                                        exit = shrinkVertically(tween(300)),
                                    ) {
                                        CategoryDepthFilter(
                                            mappedCategory,
                                            currentList(state.parentCategoryList),
                                            categoryType,
                                            ::changeCategoryFilter,
                                        )
                                    }
                                }
                            }
                            1 -> item(key = type.name) {
                                // The category picker shows only once parent categories are
                                // loaded; otherwise a guide offers the mapped category or points
                                // the user back to an earlier section.
                                if (state.parentCategoryList.value(screen).isNotEmpty()) {
                                    CategorySelector(
                                        state.parentCategoryList.value(screen),
                                        state.selectParentCategory.value(screen),
                                        state.childCategoryList.value(screen),
                                        state.selectChildCategoryList.value(screen),
                                        ::changeCategoryFilter,
                                        ::reselectFilter,
                                    )
                                } else {
                                    // With a mapped category, the guide puts its title into the
                                    // question; without one, it falls back to the product type or
                                    // category prompt.
                                    val guide = if (hasMappingCategory) {
                                        "${state.mappingTitle.value(screen)} 카테고리로\n설정할까요?"
                                    } else {
                                        guideMessage
                                    }
                                    TitledChoiceSection(
                                        hasMappingCategory,
                                        NudgeType.Category,
                                        guide,
                                        R.drawable.png_category,
                                        ::putMappingCategoryToCurrentFilter,
                                    ) {
                                        // With nothing to map, the guide's action scrolls the list
                                        // directly to the product type section rather than sending
                                        // a scroll through the view model.
                                        if (!hasMappingCategory) {
                                            scope.launch {
                                                lazyState.listState.animateScrollToItem(
                                                    indexOfType(NudgeType.ProductType)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            2 -> item(key = type.name) {
                                // Options depend on a chosen parent category; a chosen parent with
                                // no options shows the empty state rather than the guide.
                                if (state.selectParentCategory.value(screen) != null) {
                                    if (optionFilters.isEmpty()) {
                                        EmptyOptionList()
                                    } else {
                                        OptionFilter(
                                            optionFilters,
                                            state.selectOptionMap.value(screen),
                                            ::changeOptionFilter,
                                            ::reselectOptionFilter,
                                        )
                                    }
                                } else {
                                    val guide = if (hasMappingCategory) {
                                        "${state.mappingTitle.value(screen)} 설정하고\n바로 세부옵션을 고를까요?"
                                    } else {
                                        guideMessage
                                    }
                                    TitledChoiceSection(
                                        hasMappingCategory,
                                        NudgeType.Option,
                                        guide,
                                        R.drawable.png_detail,
                                        ::putMappingCategoryToCurrentFilter,
                                    ) {
                                        // Sends the user to the earliest missing step: the product
                                        // type section while no root category is chosen, otherwise
                                        // the category section.
                                        if (!hasMappingCategory) {
                                            scope.launch {
                                                lazyState.listState.animateScrollToItem(
                                                    indexOfType(
                                                        if (categoryEmpty) NudgeType.ProductType else NudgeType.Category
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            3 -> item(key = type.name) {
                                // FilterSection hands its own type to reselectFilter, which turns
                                // the section's ordinal into the matching clear intent.
                                FilterSection(type, ::reselectFilter) {
                                    ColorChipFilter(
                                        state.colorList.value(screen),
                                        state.selectColorList.value(screen),
                                        ::changeColorFilter,
                                    )
                                }
                            }
                            4 -> item(key = type.name) {
                                FilterSection(type, ::reselectFilter) {
                                    StyleFilter(
                                        state.styleList.value(screen),
                                        state.selectStyleList.value(screen),
                                        ::changeStyleFilter,
                                    )
                                }
                            }
                            5 -> item(key = type.name) {
                                FilterSection(type, ::reselectFilter) {
                                    AgeFilter(
                                        currentList(state.ageList),
                                        currentList(state.selectAgeList),
                                        ::changeAgeFilter,
                                    )
                                }
                            }
                            // The price section takes the shared list state together with separate
                            // callbacks for text, range bar, focus, Back and the two resets.
                            6 -> item(key = type.name) {
                                PriceFilter(
                                    lazyState.listState,
                                    state.startPriceValue.value(screen),
                                    state.endPriceValue.value(screen),
                                    ::changePriceText,
                                    ::onPriceRangeBarChangeListener,
                                    state.startPercentValue.value(screen),
                                    state.endPercentValue.value(screen),
                                    state.productFilter2.value(screen).pricePercentFilter,
                                    ::changePercentText,
                                    ::changePriceFocusListener,
                                    { viewModel.onEvent(FilterIntent.Back) },
                                    ::onPercentFocusChangeListener,
                                    ::onResetPrice,
                                    ::onResetPercent,
                                )
                            }
                        }
                        item {
                            // The divider is drawn in the background colour with a height taken
                            // from state in dp, so it shows as a gap between sections.
                            Divider(color = AppColors.background, thickness = current(state.dividerHeight).dp)
                        }
                    }
                }
            }
        }
    }

    // List position of a section: two items per section, shifted when the product type section is shown.
    fun indexOfType(type: NudgeType?): Int {
        // Worked numbers with ProductType in the list: ProductType at 0 gives 0 * 2 + 1 = 1, and
        // the third section gives 2 * 2 + 2 = 6. Without ProductType the third section gives 4. A
        // type not in the list makes indexOf return -1, which gives -2, or 0 when ProductType is
        // present.
        val index = currentList(viewModel.state.titleList).indexOf(type) * 2
        // The same title list is read again to check for the product type section.
        val sections = currentList(viewModel.state.titleList)
        // Worked number with ProductType at position 0: its three items and divider fill indexes 0
        // to 3, so the section at position 1 gives 1 * 2 + 2 = 4, which is its keyed item.
        return if (sections.contains(NudgeType.ProductType)) {
            index + if (type == NudgeType.ProductType) 1 else 2
        } else {
            index
        }
    }

    /**
     * ResetLevel ordinal 0 sends a root category, 1 a parent category, and every other ordinal a
     * child category.
     */
    private fun changeCategoryFilter(category: CategoryData, categoryType: ResetLevel) {
        viewModel.onEvent(
            when (categoryType.ordinal) {
                0 -> FilterIntent.FilterAction.RootCategory(category)
                1 -> FilterIntent.FilterAction.ParentCategory(category)
                else -> FilterIntent.FilterAction.ChildCategory(category)
            }
        )
    }

    /**
     * Ordinals 1, 3, 4 and 5 send the clear intents for category, colour, style and age.
     */
    fun reselectFilter(type: NudgeType) {
        viewModel.onEvent(
            when (type.ordinal) {
                1 -> FilterIntent.FilterAction.ClearCategory
                3 -> FilterIntent.FilterAction.ClearColor
                4 -> FilterIntent.FilterAction.ClearStyle
                5 -> FilterIntent.FilterAction.ClearAge
                else -> FilterIntent.FilterAction.ClearStyle
            }
        )
    }

    /**
     * Keys on the custom price keyboard go through the same PriceText intent as changePriceText,
     * so typed and tapped input are handled the same way.
     */
    private fun onButtonClickPriceListener(text: String, position: InputPosition) {
        viewModel.onEvent(FilterIntent.FilterAction.PriceText(text, position))
    }

    /**
     * Apply sends no filter data; the view model applies the filter it already holds in state.
     */
    private fun applyButtonClicked() {
        viewModel.onEvent(FilterIntent.Apply)
    }

    /**
     * Passes the user's preview switch state, which the bottom bar later reads back as
     * isShowPreviewToggleByUser.
     */
    private fun toggleFilterPreviewListener(isOpen: Boolean) {
        viewModel.onEvent(FilterIntent.FilterAction.TogglePreviewSwitch(isOpen))
    }

    private fun changeAgeFilter(filter: FilterEntity) {
        viewModel.onEvent(FilterIntent.FilterAction.AgeFilter(filter))
    }

    private fun changeColorFilter(filter: FilterEntity) {
        viewModel.onEvent(FilterIntent.FilterAction.ColorFilter(filter))
    }

    private fun changeStyleFilter(filter: FilterEntity) {
        viewModel.onEvent(FilterIntent.FilterAction.StyleFilter(filter))
    }

    private fun changeOptionFilter(filter: FilterOptionValue) {
        viewModel.onEvent(FilterIntent.FilterAction.OptionFilter(filter))
    }

    /**
     * Sends the option's id so the view model can act on that one option group.
     */
    private fun reselectOptionFilter(optionId: Int) {
        viewModel.onEvent(FilterIntent.SelectionIntent.Option(optionId))
    }

    /**
     * Both the category guide and the option guide use this handler, and either way it sends
     * SelectMatchCategory.
     */
    private fun putMappingCategoryToCurrentFilter(type: NudgeType?) {
        viewModel.onEvent(FilterIntent.SelectMatchCategory)
    }

    private fun changePriceText(text: String, position: InputPosition) {
        viewModel.onEvent(FilterIntent.FilterAction.PriceText(text, position))
    }

    /**
     * Sends ApplyPrice with no values, so the view model applies the price text it already holds.
     */
    private fun onPriceRangeBarChangeListener() {
        viewModel.onEvent(FilterIntent.FilterAction.ApplyPrice)
    }

    private fun changePercentText(text: String, position: InputPosition) {
        viewModel.onEvent(FilterIntent.FilterAction.PercentText(text, position))
    }

    /**
     * Records which price field gained or lost focus; the keyboard above reads the focus flags and
     * input position from state.
     */
    private fun changePriceFocusListener(isFocused: Boolean, position: InputPosition, listState: LazyListState) {
        viewModel.onEvent(FilterIntent.FilterAction.PriceFocus(isFocused, position))
    }

    private fun onPercentFocusChangeListener(isFocused: Boolean, listState: LazyListState) {
        viewModel.onEvent(FilterIntent.FilterAction.PercentFocus(isFocused))
    }

    /**
     * Clears only the price range; onResetPercent clears the percent part on its own.
     */
    private fun onResetPrice() {
        viewModel.onEvent(FilterIntent.FilterAction.ClearPrice)
    }

    private fun onResetPercent() {
        viewModel.onEvent(FilterIntent.FilterAction.ClearPercent)
    }
}
