/*
 * Backs a bottom sheet that edits a product filter: the user's picks for root, parent and child
 * categories, option groups, colors, ages, styles, price and sale-percent ranges are kept in
 * FilterState and turned into a new ProductFilter on each change. Events arrive through onEvent,
 * which updates the picked lists and calls syncFilterState, or applyPriceRange and
 * applyPercentRange for the text fields. Each of these ends in publishFilterState, which stores
 * the filter in productFilter2 and then either fetches a product preview through getFilterProducts
 * or clears it with resetFilterState. Before a category change or a reset wipes selections, a copy
 * of the filter and a count of what was wiped are stored, so an Undo event can re-apply them
 * through the same selection methods. Effects such as scrolling to a section or dismissing the
 * sheet go to the UI, some after short delays.
 */
package app.dialog.filter

import androidx.lifecycle.viewModelScope
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel
import app.filter.ProductFilter
import app.model.Result
import api2.ShopApi
import app.listing.query.SearchQueryBuilder
import brandi.response.CategoryData
import brandi.response.CategoryFilterData2.CategoryFilterBean
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue
import brandi.response.FilterEntity
import brandi.response.ProductListDataWithTotalCount
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.base.database.table.FiltersItemTable
import app.base.ui.uiState

/**
 * keyword drives both the matching-category lookup and the preview search; showPreview gates every
 * preview fetch together with the stored preference, and filterState seeds the initial state.
 */
class BottomFilterDialogViewModel(
    val repository: ShopApi,
    val keyword: String,
    val filterState: ProductFilter,
    val showPreview: Boolean
) : TabViewModel() {
    /**
     * One-shot flag set by Reset and ScrollToSection; the next keyboard-closed event consumes it,
     * clearing it instead of dismissing the sheet.
     */
    var suppressFiltering: Boolean = false
    override fun isMainMyPage(): Boolean = true
    /**
     * uiState is built by createInitialState, which always returns a FilterState, so this cast
     * holds; every handler reads and writes through these fields.
     */
    val state = uiState as FilterState
    val effects = effectFlow

    init {
        // A first preview is fetched on open only when isFilterApplied() is false, the caller
        // allowed a preview and the stored preference (default true) is on; publishFilterState
        // checks the same three conditions.
        if (!filterState.isFilterApplied() && showPreview &&
            getSession().appPreferences.prefs.getBoolean("is_filter_preview_visible", true)
        ) {
            getFilterProducts()
        }
    }

    /**
     * Starts from every NudgeType and removes those this filter may not show. Outside SEARCH_ALL
     * the product-type and category sections go, and Option also goes when no effective category
     * is set or when childCategory is passed but empty; a null childCategory skips that emptiness
     * check. Example: a non-search filter with 217 as its root and an effective category keeps
     * Option but loses ProductType, Category and Age.
     */
    fun availableFilterTypes(
        filter: ProductFilter,
        root: CategoryData? = null,
        childCategory: List<CategoryFilterBean>? = null
    ): MutableList<NudgeType> {
        val result = NudgeType.values().toMutableList()

        if (filter.filterType != ProductFilter.FilterType.SEARCH_ALL) {
            result.remove(NudgeType.ProductType)
            result.remove(NudgeType.Category)
            if (filter.categoryFilter.effectiveCategory == null || childCategory != null && childCategory.isEmpty()) {
                result.remove(NudgeType.Option)
            }
        }

        // Some root categories do not offer every filter type
        when ((root ?: filter.categoryFilter.styleCategory)?.categoryId) {
            354, 694 -> {
                result.remove(NudgeType.Option)
                result.remove(NudgeType.Color)
                result.remove(NudgeType.Style)
                result.remove(NudgeType.Age)
            }

            217 -> {
                result.remove(NudgeType.Age)
            }

            2231 -> {
                result.remove(NudgeType.Style)
                result.remove(NudgeType.Age)
            }
        }

        return result
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is FilterIntent.Reset -> {
                // Marks the coming keyboard-closed event so that it does not dismiss the sheet
                // after the reset.
                suppressFiltering = true
                // Runs in a coroutine so that the scroll at the end can follow a short delay.
                viewModelScope.launch {
                    val viewModel = this@BottomFilterDialogViewModel
                    // An undo is offered only when a parent category was picked.
                    if (state.selectParentCategory.get(viewModel) != null) {
                        // ROOT tells Undo to re-apply the root category before the parent.
                        setState(state.undoCategoryType) { ResetLevel.ROOT }
                        // Number of selections that the reset clears, starting with the category itself
                        var count = 1
                        count += state.selectChildCategoryList.get(viewModel).size
                        count += state.selectOptionMap.get(viewModel).values.sumOf { it.size }
                        count += state.selectColorList.get(viewModel).size
                        count += state.selectAgeList.get(viewModel).size
                        count += state.selectStyleList.get(viewModel).size
                        if (state.startPriceValue.get(viewModel) != "" || state.endPriceValue.get(viewModel) != "" ||
                            state.startPercentValue.get(viewModel) != "" || state.endPercentValue.get(viewModel) != ""
                        ) {
                            count++
                        }
                        // Example: a category, two child categories, three options in total, one
                        // color and any non-blank price or percent field give 1+2+3+1+1 = 8; the
                        // four range fields together add only one.
                        setState(state.undoCount) { count }
                        // The snapshot is a plain copy() of the current filter, taken before
                        // anything below clears it.
                        setState(state.undoProductFilter) { state.productFilter2.get(viewModel).copy() }
                    } else {
                        setState(state.undoCategoryType) { ResetLevel.NONE }
                    }

                    // Only sections the current filter shows are cleared in state; outside
                    // SEARCH_ALL, for instance, the root and parent picks survive because
                    // ProductType and Category are removed.
                    val filterTypes = availableFilterTypes(state.productFilter2.get(viewModel))
                    if (filterTypes.contains(NudgeType.ProductType)) {
                        setState(state.selectRootCategory) { null }
                        updateList(state.parentCategoryList) { emptyList() }
                    }
                    if (filterTypes.contains(NudgeType.Category)) {
                        setState(state.selectParentCategory) { null }
                        updateList(state.selectChildCategoryList) { emptyList() }
                        updateList(state.childCategoryList) { emptyList() }
                        updateList(state.optionList) { emptyList() }
                    }
                    if (filterTypes.contains(NudgeType.Option)) {
                        // Option picks are stored twice: the saved map is always replaced, the
                        // draft map only when the map state is enabled; the same pattern repeats
                        // wherever options change.
                        val emptyMap = LinkedHashMap<Int, List<FilterOptionValue>>()
                        val optionMap = state.selectOptionMap
                        if (optionMap.enabled) {
                            optionMap.draftMap.clear()
                            optionMap.draftMap.putAll(emptyMap)
                        }
                        optionMap.savedMap.clear()
                        optionMap.savedMap.putAll(emptyMap)
                    }
                    if (filterTypes.contains(NudgeType.Color)) {
                        updateList(state.selectColorList) { emptyList() }
                    }
                    if (filterTypes.contains(NudgeType.Age)) {
                        updateList(state.selectAgeList) { emptyList() }
                    }
                    if (filterTypes.contains(NudgeType.Style)) {
                        updateList(state.selectStyleList) { emptyList() }
                    }
                    if (filterTypes.contains(NudgeType.Price)) {
                        setState(state.startPriceValue) { "" }
                        setState(state.endPriceValue) { "" }
                        setState(state.startPercentValue) { "" }
                        setState(state.endPercentValue) { "" }
                    }

                    // The filter itself is cleared on a deep copy whichever sections are shown:
                    // colors, ages, styles and options are emptied, and price and sale positions
                    // go back to 1 to 300000 and to the first through last percent item.
                    val resetFilter = ProductFilter.copyOf(state.productFilter2.get(viewModel))
                    resetFilter.colorFilter.clearSelectedColors()
                    val ageStyleFilter = resetFilter.ageStyleFilter
                    ageStyleFilter.selectedAgeList.clear()
                    ageStyleFilter.selectedStyleList.clear()
                    val pricePercentFilter = resetFilter.pricePercentFilter
                    // These bounds equal the fallbacks applyPriceRange and Undo use for blank
                    // text, so all three places must change together.
                    pricePercentFilter.minPrice = 1
                    pricePercentFilter.maxPrice = 300000
                    pricePercentFilter.minSalePosition = 0
                    pricePercentFilter.maxSalePosition = pricePercentFilter.percentFilterItems.size - 1
                    resetFilter.categoryFilter.clearOptions()
                    resetFilter.categoryFilter.resetSelection(true)
                    // Preview results are cleared before the new filter is published;
                    // publishFilterState may then start a fresh fetch.
                    resetFilterState()
                    publishFilterState(resetFilter)
                    // Section titles are recomputed from the cleared filter, so sections hidden
                    // under the old root can reappear.
                    updateList(state.titleList) { availableFilterTypes(resetFilter) }
                    delay(100L)
                    sendEffect(BottomFilterEffect.ScrollTo(0))
                }
            }

            is FilterIntent.FilterAction.RootCategory -> {
                setSelectRootCategory(event.category)
            }

            is FilterIntent.FilterAction.ParentCategory -> {
                selectCategory(event.category)
            }

            is FilterIntent.FilterAction.ChildCategory -> {
                setSelectedItem(event.category)
            }

            is FilterIntent.FilterAction.OptionFilter -> {
                setSelectedOption(event.option)
            }

            is FilterIntent.FilterAction.AgeFilter -> {
                // The list is copied with ArrayList before toggling, so the toggle edits the copy;
                // toggleFilterItem also drops the undo offer, and the sync folds the result into
                // the filter.
                updateList(state.selectAgeList) { ArrayList(it).apply { toggleFilterItem(this, event.age) } }
                syncFilterState()
            }

            is FilterIntent.FilterAction.StyleFilter -> {
                updateList(state.selectStyleList) { ArrayList(it).apply { toggleFilterItem(this, event.style) } }
                syncFilterState()
            }

            is FilterIntent.FilterAction.ColorFilter -> {
                updateList(state.selectColorList) { ArrayList(it).apply { toggleFilterItem(this, event.color) } }
                syncFilterState()
            }

            is FilterIntent.FilterAction.PriceText -> {
                // Price text is only stored here; it reaches the filter when a field loses focus,
                // on the IME action, on ApplyPrice or on ClearPrice.
                val text = event.price
                when (event.position) {
                    InputPosition.START -> setState(state.startPriceValue) { text }
                    InputPosition.END -> setState(state.endPriceValue) { text }
                }
            }

            is FilterIntent.FilterAction.PercentText -> {
                // Percent text is only stored here; it reaches the filter on losing focus, on the
                // IME action, on ApplyPercent or on ClearPercent.
                val text = event.percent
                when (event.position) {
                    InputPosition.START -> setState(state.startPercentValue) { text }
                    InputPosition.END -> setState(state.endPercentValue) { text }
                }
            }

            is FilterIntent.FilterAction.ClearCategory -> {
                // Clears child categories and all option picks but keeps the parent; the option
                // groups are then reloaded from the synced filter, so they match the parent alone.
                updateList(state.selectChildCategoryList) { emptyList() }
                val emptyMap = LinkedHashMap<Int, List<FilterOptionValue>>()
                val optionMap = state.selectOptionMap
                if (optionMap.enabled) {
                    optionMap.draftMap.clear()
                    optionMap.draftMap.putAll(emptyMap)
                }
                optionMap.savedMap.clear()
                optionMap.savedMap.putAll(emptyMap)
                syncFilterState()
                updateList(state.optionList) { state.productFilter2.get(this).categoryFilter.categoryList }
            }

            is FilterIntent.SelectionIntent.Option -> {
                // optionId serves as the group key, and a negative id is ignored. The group keeps
                // its key with an empty list, unlike the clear-options events below, which drop
                // every key.
                val clickPosition = event.optionId
                if (clickPosition >= 0) {
                    val selectMap = state.selectOptionMap.get(this).toMutableMap()
                    selectMap[clickPosition] = emptyList()
                    val optionMap = state.selectOptionMap
                    if (optionMap.enabled) {
                        optionMap.draftMap.clear()
                        optionMap.draftMap.putAll(selectMap)
                    }
                    optionMap.savedMap.clear()
                    optionMap.savedMap.putAll(selectMap)
                    syncFilterState()
                }
            }

            is FilterIntent.FilterAction.ClearColor -> {
                updateList(state.selectColorList) { emptyList() }
                syncFilterState()
            }

            is FilterIntent.FilterAction.ClearStyle -> {
                updateList(state.selectStyleList) { emptyList() }
                syncFilterState()
            }

            is FilterIntent.FilterAction.ClearAge -> {
                updateList(state.selectAgeList) { emptyList() }
                syncFilterState()
            }

            is FilterIntent.Undo -> {
                // Undo re-applies the snapshot through the same toggle methods a tap would use.
                // savedFilter is read once up front, because setSelectRootCategory and
                // selectCategory overwrite undoProductFilter with a new snapshot as they run.
                val level = event.type
                // Restore the selections saved before the last reset
                val savedFilter = state.undoProductFilter.get(this)
                savedFilter?.categoryFilter?.let { categoryFilter ->
                    if (level == ResetLevel.ROOT) {
                        val rootCategory = categoryFilter.styleCategory
                        if (rootCategory != null) {
                            setSelectRootCategory(rootCategory)
                        } else {
                            val selectRootCategory = state.selectRootCategory.get(this)
                            if (selectRootCategory != null) {
                                setSelectRootCategory(selectRootCategory)
                            }
                        }
                    }
                    // selectCategory clears child and option picks first, so the depth-3
                    // categories and the options below are added back onto an empty selection.
                    val typeFilter = categoryFilter.effectiveCategory
                    if (typeFilter != null) {
                        selectCategory(typeFilter)
                    }
                    for (category in categoryFilter.selectedCategoryList.filter { it.depth == 3 }) {
                        setSelectedItem(category)
                    }
                    // Groups the snapshot's options by optionId in their stored order, skipping
                    // options with a null id. Example: options a and b in group 5 and c in group 7
                    // give {5=[a, b], 7=[c]}.
                    val selectMap = LinkedHashMap<Int, List<FilterOptionValue>>()
                    for (option in categoryFilter.selectedOptionList) {
                        val groupId = option.optionId
                        if (groupId != null) {
                            val options = selectMap.getOrPut(groupId) { emptyList() }.toMutableList()
                            options.add(option)
                            option.optionId?.let { selectMap[it] = options }
                        }
                    }
                    val optionMap = state.selectOptionMap
                    if (optionMap.enabled) {
                        optionMap.draftMap.clear()
                        optionMap.draftMap.putAll(selectMap)
                    }
                    optionMap.savedMap.clear()
                    optionMap.savedMap.putAll(selectMap)
                }
                // Parts missing from the snapshot give empty lists and blank text.
                updateList(state.selectColorList) { savedFilter?.colorFilter?.selectedColorList.orEmpty() }
                updateList(state.selectAgeList) { savedFilter?.ageStyleFilter?.selectedAgeList.orEmpty() }
                updateList(state.selectStyleList) { savedFilter?.ageStyleFilter?.selectedStyleList.orEmpty() }
                // Unlike createInitialState, no default check is made here: a default minimum of 1
                // is written as "1".
                setState(state.startPriceValue) { savedFilter?.pricePercentFilter?.minPrice?.toString().orEmpty() }
                setState(state.endPriceValue) { savedFilter?.pricePercentFilter?.maxPrice?.toString().orEmpty() }
                setState(state.startPercentValue) {
                    // Stored sale positions index percentFilterItems, so the text holds the item
                    // at that position, not the index itself.
                    savedFilter?.pricePercentFilter?.let { it.percentFilterItems[it.minSalePosition].toString() }.orEmpty()
                }
                setState(state.endPercentValue) {
                    savedFilter?.pricePercentFilter?.let { it.percentFilterItems[it.maxSalePosition].toString() }.orEmpty()
                }
                setState(state.undoCategoryType) { ResetLevel.NONE }
                // The restored ranges are written onto a deep copy of the current filter, which
                // the category and option calls above have already updated; syncFilterState then
                // merges the restored color, age and style lists and publishes.
                val restoredFilter = ProductFilter.copyOf(state.productFilter2.get(this))
                val pricePercentFilter = restoredFilter.pricePercentFilter
                pricePercentFilter.minPrice = state.startPriceValue.get(this).toIntOrNull() ?: 1
                pricePercentFilter.maxPrice = state.endPriceValue.get(this).toIntOrNull() ?: 300000
                pricePercentFilter.setMinSalePosition(state.startPercentValue.get(this))
                pricePercentFilter.setMaxSalePosition(state.endPercentValue.get(this))
                setState(state.productFilter2) { restoredFilter }
                syncFilterState()
            }

            is FilterIntent.FilterAction.PriceFocus -> {
                // Each field reports its own focus, and pricePositionType remembers the last field
                // that gained it. The range is applied unless both flags are true at once; for
                // example, focus moving from the start field to the end field first reports the
                // start as unfocused, which commits the typed values.
                val focused = event.focusState
                if (event.position == InputPosition.START) {
                    setState(state.firstPriceFocus) { event.focusState }
                    if (focused) {
                        setState(state.pricePositionType) { event.position }
                    }
                } else {
                    setState(state.secondPriceFocus) { event.focusState }
                    if (focused) {
                        setState(state.pricePositionType) { event.position }
                    }
                }
                if (!state.firstPriceFocus.get(this) || !state.secondPriceFocus.get(this)) {
                    applyPriceRange()
                }
            }

            is FilterIntent.SetKeyboardHeight -> {
                setState(state.keyboardHeightPx) { event.keyboardHeightPx }
                // When the keyboard closes (height 0) the divider is hidden; after 200 ms the
                // sheet is dismissed unless the list is scrolling or suppressFiltering is set, in
                // which case the flag is cleared so only one closing is skipped.
                if (event.keyboardHeightPx == 0) {
                    viewModelScope.launch {
                        setState(state.dividerHeight) { 0 }
                        delay(200L)
                        if (!event.isScrolling && !suppressFiltering) {
                            emitEffect { BottomFilterEffect.Dismiss }
                        } else {
                            suppressFiltering = false
                        }
                    }
                }
            }

            is FilterIntent.Apply -> {
                // Apply publishes nothing itself; it hides the divider and dismisses after the
                // same 200 ms as the keyboard path.
                viewModelScope.launch {
                    setState(state.dividerHeight) { 0 }
                    delay(200L)
                    emitEffect { BottomFilterEffect.Dismiss }
                }
            }

            is FilterIntent.SelectMatchCategory -> {
                // Applies the category matched from the keyword as if tapped: for a child, its
                // parent and that parent's parent are looked up and selected, then the child
                // itself; for a parent, its root and then the parent. The local value still holds
                // the match after setSelectRootCategory clears matchCategory.
                val keywordCategory = state.matchCategory.get(this)
                if (keywordCategory != null) {
                    val categoryRepository = getSession().database.categoryDao
                    if (keywordCategory.isChild) {
                        val parent = categoryRepository.getParentCategory(keywordCategory)
                        val root = if (parent != null) categoryRepository.getGrandParentCategory(parent) else null
                        // The root is set only when its id differs from the current one, because
                        // setSelectRootCategory deselects a root that is already selected and
                        // clears every pick beneath it.
                        if (root?.categoryId != state.selectRootCategory.get(this)?.categoryId) {
                            if (root != null) {
                                setSelectRootCategory(root)
                            }
                        }
                        if (parent != null) {
                            selectCategory(parent)
                        }
                        setSelectedItem(keywordCategory)
                    } else if (keywordCategory.isParent) {
                        val root = categoryRepository.getGrandParentCategory(keywordCategory)
                        if (root?.categoryId != state.selectRootCategory.get(this)?.categoryId) {
                            if (root != null) {
                                setSelectRootCategory(root)
                            }
                        }
                        selectCategory(keywordCategory)
                    }
                    // Option groups are read back from the synced filter, so they follow the
                    // category just applied.
                    updateList(state.optionList) { state.productFilter2.get(this).categoryFilter.categoryList }
                }
            }

            is FilterIntent.FilterAction.TogglePreviewSwitch -> {
                // Turning the switch on publishes the current filter again, which fetches a
                // preview under the usual conditions; publishFilterState checks the stored
                // preference, not this flag.
                setState(state.isShowPreviewToggleByUser) { event.isOn }
                if (event.isOn) {
                    publishFilterState(state.productFilter2.get(this))
                } else {
                    resetFilterState()
                }
            }

            is FilterIntent.FilterAction.ApplyPrice -> {
                applyPriceRange()
            }

            is FilterIntent.FilterAction.PriceImeAction -> {
                applyPriceRange()
            }

            is FilterIntent.FilterAction.ApplyPercent -> {
                applyPercentRange()
            }

            is FilterIntent.FilterAction.PercentFocus -> {
                // The percent range is committed when the field loses focus.
                setState(state.isPercentFocused) { event.focusState }
                if (!state.isPercentFocused.get(this)) {
                    applyPercentRange()
                }
            }

            is FilterIntent.FilterAction.PercentImeAction -> {
                applyPercentRange()
            }

            is FilterIntent.FilterAction.ClearMatchCategory -> {
                setState(state.matchCategory) { null }
                setState(state.mappingTitle) { "" }
            }

            is FilterIntent.ScrollToSection -> {
                // Sets suppressFiltering so that the next keyboard-closed event does not dismiss
                // the sheet.
                suppressFiltering = true
                sendEffect(BottomFilterEffect.ScrollTo(event.position))
            }

            is FilterIntent.Dismiss -> {
                sendEffect(BottomFilterEffect.Dismiss)
            }

            is FilterIntent.Back -> {
                // Resets the keyboard height, restores the divider to its starting 200 and clears
                // both price focus flags, without applying the typed price.
                setState(state.keyboardHeightPx) { 0 }
                setState(state.dividerHeight) { 200 }
                setState(state.firstPriceFocus) { false }
                setState(state.secondPriceFocus) { false }
            }

            is FilterIntent.Refresh -> {
                getFilterProducts()
            }

            is FilterIntent.FilterAction.ClearPrice -> {
                // Blank text falls back to 1 and 300000 in applyPriceRange, the same bounds Reset
                // sets.
                setState(state.startPriceValue) { "" }
                setState(state.endPriceValue) { "" }
                applyPriceRange()
            }

            is FilterIntent.FilterAction.ClearPercent -> {
                // Blank percent text is passed to setMinSalePosition and setMaxSalePosition; the
                // fields are blanked again when the resulting positions are the default.
                setState(state.startPercentValue) { "" }
                setState(state.endPercentValue) { "" }
                applyPercentRange()
            }

            is FilterIntent.SelectionIntent.ClearOption, is FilterIntent.SelectionIntent.ClearSelection,
            is FilterIntent.SelectionIntent.ClearAllOptions, is FilterIntent.SelectionIntent.ResetOptions -> {
                // Clears the selected options of every option group
                val optionMap = state.selectOptionMap
                // Unlike SelectionIntent.Option, this removes every group key, leaving an empty
                // map.
                if (optionMap.enabled) {
                    optionMap.draftMap.clear()
                }
                optionMap.savedMap.clear()
                syncFilterState()
            }
        }
    }

    /**
     * Builds the first FilterState from the incoming filter and the local category and filter-item
     * tables. The keyword is matched to a category only when no root category is set yet; a match
     * becomes matchCategory, titled with a parent's own name or, for a child, its parent's name
     * directly followed by its own.
     */
    override fun createInitialState(): PagerScreenState {
        val categoryRepository = getSession().database.categoryDao
        val categoryFilter = filterState.categoryFilter
        val ageStyleFilter = filterState.ageStyleFilter
        val pricePercentFilter = filterState.pricePercentFilter
        val rootCategory = categoryFilter.styleCategory

        val category = if (keyword.length > 0 && rootCategory == null) {
            categoryRepository.searchCategory(keyword)
        } else {
            null
        }
        val bottomTitle = if (category != null && category.isParent) {
            category.name.toString()
        } else if (category != null && category.isChild) {
            val parent = categoryRepository.getParentCategory(category)
            "${parent?.name}${category.name}"
        } else {
            ""
        }

        // Second-depth categories come from the root and third-depth ones from the effective
        // category; without those, the lists start empty.
        val childCategories: List<CategoryData> = if (rootCategory != null) {
            categoryRepository.getSecondDepthCategories(rootCategory.categoryId)
        } else {
            emptyList()
        }
        val typeFilter = categoryFilter.effectiveCategory
        val detailCategories: List<CategoryData> = if (typeFilter != null) {
            categoryRepository.getThirdDepthCategories(typeFilter.categoryId)
        } else {
            emptyList()
        }

        // Outside SEARCH_ALL at most one child category is picked, taken from getSelectedCategory;
        // in search mode every depth-3 entry counts.
        val selectChildCategories = if (filterState.filterType != ProductFilter.FilterType.SEARCH_ALL) {
            listOfNotNull(categoryFilter.getSelectedCategory())
        } else {
            categoryFilter.selectedCategoryList.filter { it.depth == 3 }
        }

        // Selected options grouped by their option group
        val selectOptionMap = LinkedHashMap<Int, List<FilterOptionValue>>()
        for (option in filterState.categoryFilter.selectedOptionList) {
            val groupId = option.optionId
            if (groupId != null) {
                // getOrPut stores an empty list for a new group, then the copied list with the
                // option added replaces it; a null optionId skips the option.
                val options = selectOptionMap.getOrPut(groupId) { emptyList() }.toMutableList()
                options.add(option)
                option.optionId?.let { selectOptionMap[it] = options }
            }
        }

        val optionGroups = categoryFilter.categoryList
        // Price text stays blank when the range is at its default, and both bounds are shown or
        // both blank, since both use isDefaultPrice. Percent text shows the items at
        // minSalePosition and maxSalePosition, or stays blank when the positions are the default.
        val isDefaultPrice = pricePercentFilter.isDefaultPrice()
        val percents = pricePercentFilter.percentFilterItems
        val startPrice = if (isDefaultPrice) "" else pricePercentFilter.minPrice.toString()
        val endPrice = if (pricePercentFilter.isDefaultPrice()) "" else pricePercentFilter.maxPrice.toString()
        val startPercent = if (!pricePercentFilter.isDefaultSalePosition()) {
            percents[pricePercentFilter.minSalePosition].toString()
        } else {
            ""
        }
        val endPercent = if (pricePercentFilter.isDefaultSalePosition()) {
            ""
        } else {
            percents[pricePercentFilter.maxSalePosition].toString()
        }
        val filterItems = getSession().database.filtersItemDao

        // The title list receives optionGroups as childCategory, so at open an empty group list
        // hides the Option section outside SEARCH_ALL.
        return FilterState(
            titleList = stateListOf(availableFilterTypes(filterState, childCategory = optionGroups)),
            rootCategoryList = stateListOf(categoryRepository.getTopCategories(false)),
            selectRootCategory = stateOf(rootCategory),
            parentCategoryList = stateListOf(childCategories),
            selectParentCategory = stateOf(categoryFilter.effectiveCategory),
            childCategoryList = stateListOf(detailCategories),
            selectChildCategoryList = stateListOf(selectChildCategories),
            optionList = stateListOf(optionGroups),
            selectOptionMap = createMapState(selectOptionMap),
            styleList = stateListOf(filterItems.getFiltersByType(FiltersItemTable.EntityKind.STYLES_ENTITY)),
            selectStyleList = stateListOf(ageStyleFilter.selectedStyleList),
            colorList = stateListOf(filterItems.getFiltersByType(FiltersItemTable.EntityKind.COLORS_ENTITY)),
            selectColorList = stateListOf(filterState.colorFilter.selectedColorList),
            ageList = stateListOf(filterItems.getFiltersByType(FiltersItemTable.EntityKind.AGES_ENTITY)),
            selectAgeList = stateListOf(ageStyleFilter.selectedAgeList),
            productFilter2 = stateOf(filterState),
            undoProductFilter = stateOf(null),
            startPriceValue = stateOf(startPrice),
            endPriceValue = stateOf(endPrice),
            previewProductList = stateListOf(emptyList()),
            startPercentValue = stateOf(startPercent),
            endPercentValue = stateOf(endPercent),
            isPercentFocused = stateOf(false),
            searchProductCount = stateOf(0),
            undoCategoryType = stateOf(ResetLevel.NONE),
            undoCount = stateOf(-1),
            firstPriceFocus = stateOf(false),
            secondPriceFocus = stateOf(false),
            pricePositionType = stateOf(null),
            productListApiError = stateOf(null),
            keyboardHeightPx = stateOf(0),
            matchCategory = stateOf(category),
            mappingTitle = stateOf(bottomTitle),
            resultDataForSearchResultScreen = stateOf(null),
            isShowPreviewFromApi = stateOf(showPreview),
            isShowPreviewToggleByUser = stateOf(getSession().appPreferences.prefs.getBoolean("is_filter_preview_visible", true)),
            dividerHeight = stateOf(200),
            isTodayDelivery = stateOf(filterState.benefitFilter.isTodayDelivery),
            previewMessage = stateOf(if (filterState.isFilterApplied()) PREVIEW_NO_FILTER else null),
            fromSearch = stateOf(keyword.isNotEmpty()),
        )
    }

    /**
     * Folds the picked lists into a deep copy of the current filter and publishes it. Each part is
     * rewritten only where state and filter differ: root and parent through selectCategory or
     * resetSelection, the child list and the age, style and color lists by clear and addAll, and
     * options group by group in map order. Every selection method calls this after changing state,
     * and the option groups they read afterwards come from the published filter.
     */
    fun syncFilterState() {
        // A deep copy, as the reset takes: the parts below are changed in place, and a data-class
        // copy shares them with the filter the sheet was opened with (the list's own).
        val resetFilter = ProductFilter.copyOf(state.productFilter2.get(this))
        val colorFilter = resetFilter.colorFilter
        val ageStyleFilter = resetFilter.ageStyleFilter
        val rootCategory = state.selectRootCategory
        val parentCategory = state.selectParentCategory

        // A cleared root calls resetSelection(true); a cleared parent calls resetSelection(false).
        if (rootCategory.get(this) != resetFilter.categoryFilter.styleCategory) {
            val selected = rootCategory.get(this)
            if (selected != null) {
                resetFilter.categoryFilter.selectCategory(selected)
            } else {
                resetFilter.categoryFilter.resetSelection(true)
            }
            // state.isTodayDelivery holds the value the sheet opened with; while it is true, the
            // benefit is set to whether the new root's id is 1, which makes it false when no root
            // is picked.
            if (state.isTodayDelivery.get(this)) {
                resetFilter.benefitFilter.isTodayDelivery = rootCategory.get(this)?.categoryId == 1
            }
        }

        if (parentCategory.get(this) != resetFilter.categoryFilter.effectiveCategory) {
            val selected = parentCategory.get(this)
            if (selected != null) {
                resetFilter.categoryFilter.selectCategory(selected)
            } else {
                resetFilter.categoryFilter.resetSelection(false)
            }
        }

        // Child categories are compared only with the filter's depth-3 entries; on a difference
        // the whole selected list is replaced by the state list and options are cleared, so the
        // next step rebuilds them from the option map.
        if (state.selectChildCategoryList.get(this) != resetFilter.categoryFilter.selectedCategoryList.filter { it.depth == 3 }) {
            resetFilter.categoryFilter.selectedCategoryList.clear()
            val category = resetFilter.categoryFilter
            category.selectedCategoryList.addAll(state.selectChildCategoryList.get(this))
            // Refresh for Selected Category Panel
            category.clearOptions()
        }

        if (state.selectOptionMap.get(this).values != resetFilter.categoryFilter.selectedOptionList) {
            resetFilter.categoryFilter.clearOptions()
            for (entry in state.selectOptionMap.get(this).entries) {
                resetFilter.categoryFilter.addSelectedOptions(entry.value)
            }
        }

        if (state.selectAgeList.get(this) != ageStyleFilter.selectedAgeList) {
            ageStyleFilter.selectedAgeList.clear()
            ageStyleFilter.selectedAgeList.addAll(state.selectAgeList.get(this))
        }
        if (state.selectStyleList.get(this) != ageStyleFilter.selectedStyleList) {
            ageStyleFilter.selectedStyleList.clear()
            ageStyleFilter.selectedStyleList.addAll(state.selectStyleList.get(this))
        }
        if (state.selectColorList.get(this) != colorFilter.selectedColorList) {
            colorFilter.selectedColorList.clear()
            colorFilter.selectedColorList.addAll(state.selectColorList.get(this))
        }

        publishFilterState(resetFilter)
    }

    /**
     * Toggles a child category by id, keeps the picks sorted by order, syncs, and reloads the
     * option groups the new selection offers; the undo offer is dropped.
     */
    fun setSelectedItem(item: CategoryData) {
        val selectCategory = state.selectChildCategoryList.get(this).toMutableList()
        if (selectCategory.any { it.categoryId == item.categoryId }) {
            val selected = state.selectChildCategoryList.get(this).firstOrNull { it.categoryId == item.categoryId }
            selectCategory.remove(selected)
        } else {
            selectCategory.add(item)
        }
        selectCategory.sortBy { it.order }
        updateList(state.selectChildCategoryList) { selectCategory }
        syncFilterState()
        updateList(state.optionList) { state.productFilter2.get(this).categoryFilter.categoryList }
        setState(state.undoCategoryType) { ResetLevel.NONE }

        // Drop selected options that the new option groups no longer offer
        val removedOptions = ArrayList<FilterOptionValue>()
        // Options are dropped when their group is gone, empty, or no longer lists their filterId;
        // for instance, if group 5 now lists only filterIds 1 and 2, a picked option with filterId
        // 3 is dropped. Removal runs after the scan, so the map is not changed while its keys are
        // walked.
        for (groupId in state.selectOptionMap.get(this).keys) {
            val group = state.optionList.get(this).firstOrNull { it.optionId == groupId }
            val groupItems = group?.values
            if (!groupItems.isNullOrEmpty()) {
                val selectedOptions = state.selectOptionMap.get(this)[groupId]
                if (selectedOptions != null) {
                    removedOptions.addAll(selectedOptions.filter { option ->
                        groupItems.none { it.filterId == option.filterId }
                    })
                }
            } else {
                val selectedOptions = state.selectOptionMap.get(this)[groupId]
                if (selectedOptions != null) {
                    removedOptions.addAll(selectedOptions)
                }
            }
        }
        for (option in removedOptions) {
            // setSelectedOption toggles each option off because it is present, and syncs after
            // each one.
            setSelectedOption(option)
        }
    }

    /**
     * Toggles one option within its group, matched by filterId. Removing a group's last option
     * leaves its key with an empty list, which is why selectCategory checks for non-empty values
     * rather than an empty map. An option with a null optionId changes nothing but still syncs and
     * drops the undo offer.
     */
    fun setSelectedOption(item: FilterOptionValue) {
        val optionMap = state.selectOptionMap
        val selectMap = state.selectOptionMap.get(this).toMutableMap()
        val groupId = item.optionId
        if (groupId != null) {
            val selectedOptions = selectMap[groupId]
            if (selectedOptions != null && selectedOptions.any { it.filterId == item.filterId }) {
                val options = selectMap[groupId]?.toMutableList()
                val selected = options?.firstOrNull { it.filterId == item.filterId }
                options?.remove(selected)
                selectMap[groupId] = options ?: emptyList()
                if (optionMap.enabled) {
                    optionMap.draftMap.clear()
                    optionMap.draftMap.putAll(selectMap)
                }
                optionMap.savedMap.clear()
                optionMap.savedMap.putAll(selectMap)
            } else {
                val options = selectMap[groupId]?.toMutableList() ?: ArrayList()
                options.add(item)
                selectMap[groupId] = options
                if (optionMap.enabled) {
                    optionMap.draftMap.clear()
                    optionMap.draftMap.putAll(selectMap)
                }
                optionMap.savedMap.clear()
                optionMap.savedMap.putAll(selectMap)
            }
        }
        syncFilterState()
        setState(state.undoCategoryType) { ResetLevel.NONE }
    }

    /**
     * Toggles the parent category: the same id clears it, another id selects it and loads its
     * third-depth children. Child and option picks are always cleared first, and CATEGORY is
     * offered as undo only when there was something to clear; undoCount counts what was cleared,
     * so two child categories and three options give 5.
     */
    fun selectCategory(category: CategoryData) {
        if (state.selectChildCategoryList.get(this).isEmpty() &&
            state.selectOptionMap.get(this).filterValues { it.isNotEmpty() }.isEmpty()
        ) {
            setState(state.undoCategoryType) { ResetLevel.NONE }
        } else {
            setState(state.undoCategoryType) { ResetLevel.CATEGORY }
        }
        // Snapshot the filter so that the reset can be undone
        setState(state.undoProductFilter) { state.productFilter2.get(this).copy() }
        var count = 0
        count += state.selectChildCategoryList.get(this).size
        count += state.selectOptionMap.get(this).values.sumOf { it.size }
        setState(state.undoCount) { count }
        updateList(state.childCategoryList) { emptyList() }
        updateList(state.selectChildCategoryList) { emptyList() }
        val emptyMap = emptyMap<Int, List<FilterOptionValue>>()
        val optionMap = state.selectOptionMap
        if (optionMap.enabled) {
            optionMap.draftMap.clear()
            optionMap.draftMap.putAll(emptyMap)
        }
        optionMap.savedMap.clear()
        optionMap.savedMap.putAll(emptyMap)

        val selected = state.selectParentCategory.get(this)
        if (selected != null && selected.categoryId == category.categoryId) {
            setState(state.selectParentCategory) { null }
        } else {
            setState(state.selectParentCategory) { category }
            updateList(state.childCategoryList) {
                getSession().database.categoryDao.getThirdDepthCategories(category.categoryId)
            }
        }
        // Option groups are read back from the synced filter, so they reflect the new parent.
        syncFilterState()
        updateList(state.optionList) { state.productFilter2.get(this).categoryFilter.categoryList }
    }

    /**
     * Toggles the root category and clears everything beneath it: parent, child and option picks
     * and the lists built from them. A root-level undo is offered when a parent was picked or when
     * the new root hides color, age or style sections that had picks. Example: a picked parent,
     * one child, no options and two colors under a root without Color give 1+1+2 = 4.
     */
    fun setSelectRootCategory(item: CategoryData) {
        if (state.selectParentCategory.get(this) != null) {
            setState(state.undoCategoryType) { ResetLevel.ROOT }
        } else {
            setState(state.undoCategoryType) { ResetLevel.NONE }
        }
        // Snapshot the filter so that the reset can be undone
        setState(state.undoProductFilter) { state.productFilter2.get(this).copy() }
        var count = 0
        if (state.selectParentCategory.get(this) != null) {
            count++
        }
        count += state.selectChildCategoryList.get(this).size
        count += state.selectOptionMap.get(this).values.sumOf { it.size }
        setState(state.selectParentCategory) { null }
        updateList(state.selectChildCategoryList) { emptyList() }
        val emptyMap = emptyMap<Int, List<FilterOptionValue>>()
        val optionMap = state.selectOptionMap
        if (optionMap.enabled) {
            optionMap.draftMap.clear()
            optionMap.draftMap.putAll(emptyMap)
        }
        optionMap.savedMap.clear()
        optionMap.savedMap.putAll(emptyMap)
        updateList(state.childCategoryList) { emptyList() }
        updateList(state.optionList) { emptyList() }

        val selected = state.selectRootCategory.get(this)
        if (selected != null && selected.categoryId == item.categoryId) {
            setState(state.selectRootCategory) { null }
            updateList(state.parentCategoryList) { emptyList() }
        } else {
            setState(state.selectRootCategory) { item }
            val categoryId = item.categoryId
            val childCategories = getSession().database.categoryDao.getSecondDepthCategories(categoryId).toList()
            updateList(state.parentCategoryList) { childCategories }
        }
        // The first sync lets titleList be computed from the filter with the new root; a second
        // sync follows because the hidden sections below may clear more lists.
        syncFilterState()
        updateList(state.titleList) { availableFilterTypes(state.productFilter2.get(this)) }

        // Clear selections of filter types the new root category does not offer
        if (!state.titleList.get(this).contains(NudgeType.Color) && state.selectColorList.get(this).isNotEmpty()) {
            count += state.selectColorList.get(this).size
            updateList(state.selectColorList) { emptyList() }
            setState(state.undoCategoryType) { ResetLevel.ROOT }
        }
        if (!state.titleList.get(this).contains(NudgeType.Age) && state.selectAgeList.get(this).isNotEmpty()) {
            count += state.selectAgeList.get(this).size
            updateList(state.selectAgeList) { emptyList() }
            setState(state.undoCategoryType) { ResetLevel.ROOT }
        }
        if (!state.titleList.get(this).contains(NudgeType.Style) && state.selectStyleList.get(this).isNotEmpty()) {
            count += state.selectStyleList.get(this).size
            updateList(state.selectStyleList) { emptyList() }
            setState(state.undoCategoryType) { ResetLevel.ROOT }
        }
        syncFilterState()
        // A manual root change drops the keyword's matched category and its title.
        setState(state.matchCategory) { null }
        setState(state.mappingTitle) { "" }
        // The list scrolls to the top only when an undo is offered; undoCount is written last so
        // that it includes the hidden picks.
        if (state.undoCategoryType.get(this) != ResetLevel.NONE) {
            sendEffect(BottomFilterEffect.ScrollTo(0))
        }
        setState(state.undoCount) { count }
    }

    /**
     * Adds the item, or removes it when an equal item is present, going by FilterEntity's equals;
     * every toggle drops the undo offer.
     */
    fun toggleFilterItem(filterList: ArrayList<FilterEntity>, item: FilterEntity) {
        setState(state.undoCategoryType) { ResetLevel.NONE }
        if (filterList.contains(item)) {
            filterList.remove(item)
            return
        }
        filterList.add(item)
    }

    fun getFilterProducts() {
        // With an empty keyword nothing happens, not even a reset of the preview.
        if (keyword.length == 0) return
        // resetJob runs before each request, and the fetch below is launched with viewModelJob and
        // exceptionHandler.
        resetJob()
        val productFilter = state.productFilter2.get(this)

        if (!state.productFilter2.get(this).isFilterApplied()) {
            val query = SearchQueryBuilder(0, 30, state.productFilter2.get(this))
            // The request asks for the total count along with the products.
            query.putParam("is-first", "false")
            query.putParam("total-count", "true")
            viewModelScope.launch(viewModelJob + exceptionHandler) {
                filteredFlow(repository.fetchCountedItems(keyword, query.params)).cancellable().collect { result ->
                    when (result) {
                        is Result.Success<*> -> {
                            // A response is applied only if productFilter2 still equals the filter
                            // captured at the start and isFilterApplied() is still false;
                            // otherwise the preview is cleared, so a late reply for an older
                            // filter does not overwrite newer state.
                            if (productFilter == state.productFilter2.get(this@BottomFilterDialogViewModel) &&
                                !state.productFilter2.get(this@BottomFilterDialogViewModel).isFilterApplied()
                            ) {
                                val data = result.data as ProductListDataWithTotalCount?
                                val products = data?.data?.products ?: emptyList()
                                // A missing body or count gives no products and a count of 0; an
                                // empty product list sets the empty-preview message.
                                val totalCount = data?.data?.total_count ?: 0
                                updateList(state.previewProductList) { products }
                                setState(state.productListApiError) { null }
                                setState(state.searchProductCount) { totalCount }
                                setState(state.resultDataForSearchResultScreen) { data?.data }
                                setState(state.previewMessage) { if (products.isEmpty()) PREVIEW_EMPTY else null }
                            } else {
                                resetFilterState()
                            }
                        }

                        is Result.Error -> {
                            // An error leaves the earlier products and count in place and only
                            // sets the error and the failure message.
                            setState(state.productListApiError) { result }
                            setState(state.previewMessage) { PREVIEW_ERROR }
                        }
                    }
                }
            }
            return
        }
        // When isFilterApplied() is true no request is made and the preview is cleared.
        resetFilterState()
    }

    /**
     * Clears the preview results and count; the message becomes the no-filter prompt when
     * isFilterApplied() is true and none otherwise, as in createInitialState.
     */
    fun resetFilterState() {
        setState(state.searchProductCount) { 0 }
        setState(state.productListApiError) { null }
        updateList(state.previewProductList) { emptyList() }
        setState(state.resultDataForSearchResultScreen) { null }
        setState(state.previewMessage) { if (state.productFilter2.get(this).isFilterApplied()) PREVIEW_NO_FILTER else null }
    }

    /**
     * Commits the percent text to a deep copy of the filter; when the resulting positions are the
     * default, the text is blanked so the fields show nothing. Publishing then starts or clears
     * the preview.
     */
    fun applyPercentRange() {
        val productFilter = ProductFilter.copyOf(readState(state.productFilter2))
        val pricePercentFilter = productFilter.pricePercentFilter
        pricePercentFilter.setMinSalePosition(readState(state.startPercentValue))
        pricePercentFilter.setMaxSalePosition(readState(state.endPercentValue))
        if (pricePercentFilter.isDefaultSalePosition()) {
            setState(state.startPercentValue) { "" }
            setState(state.endPercentValue) { "" }
        }
        setState(state.undoCategoryType) { ResetLevel.NONE }
        publishFilterState(productFilter)
    }

    /**
     * Blank or non-numeric text falls back to 1 and 300000, so "" and "50000" give 1 to 50000.
     * When isDefaultPrice() reports the result as the default, both fields are blanked.
     */
    fun applyPriceRange() {
        val productFilter = ProductFilter.copyOf(readState(state.productFilter2))
        val pricePercentFilter = productFilter.pricePercentFilter
        pricePercentFilter.minPrice = readState(state.startPriceValue).toIntOrNull() ?: 1
        pricePercentFilter.maxPrice = readState(state.endPriceValue).toIntOrNull() ?: 300000
        if (pricePercentFilter.isDefaultPrice()) {
            setState(state.startPriceValue) { "" }
            setState(state.endPriceValue) { "" }
        }
        setState(state.undoCategoryType) { ResetLevel.NONE }
        publishFilterState(productFilter)
    }

    /**
     * Every change ends here. The filter is stored, then a preview is fetched in a new coroutine
     * when isFilterApplied() is false, previews were allowed and the preference (default true) is
     * on. With isFilterApplied() false but previews off, nothing else happens and the old preview
     * stays; with it true, the preview is cleared.
     */
    fun publishFilterState(filterState: ProductFilter) {
        setState(state.productFilter2) { filterState }
        if (!filterState.isFilterApplied()) {
            if (showPreview && getSession().appPreferences.prefs.getBoolean("is_filter_preview_visible", true)) {
                viewModelScope.launch {
                    getFilterProducts()
                }
            }
            return
        }
        resetFilterState()
    }

    override fun onStart() {}

    /**
     * Closing the sheet turns the loading state off.
     */
    override fun onDismiss() {
        setLoading(false)
    }
}

/** The preview area's messages: no filter picked yet, no product matches, the preview failed to load. */
private const val PREVIEW_NO_FILTER = "필터를 선택하면 상품을 미리 볼 수 있어요."
private const val PREVIEW_EMPTY = "미리 볼 상품이 없어요."
private const val PREVIEW_ERROR = "미리보기 상품을 불러오는데 실패했어요!"
