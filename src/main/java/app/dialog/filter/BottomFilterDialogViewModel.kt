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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.base.database.table.FiltersItemTable
import app.base.ui.uiState

class BottomFilterDialogViewModel(
    val repository: ShopApi,
    val keyword: String,
    val filterState: ProductFilter,
    val showPreview: Boolean
) : TabViewModel() {
    var suppressFiltering: Boolean = false
    override fun isMainMyPage(): Boolean = true
    val state = uiState as BottomFilterState
    val effects = effectFlow

    init {
        if (!filterState.isFilterApplied() && showPreview &&
            appComponent.preferences.prefs.getBoolean("is_filter_preview_visible", true)
        ) {
            getFilterProducts()
        }
    }

    fun availableFilterTypes(
        filter: ProductFilter,
        root: CategoryData? = null,
        childCategory: List<CategoryFilterBean>? = null
    ): MutableList<NudgeType> {
        val result = NudgeType.values().toMutableList()

        if (filter.filterType != ProductFilter.FilterType.SEARCH_ALL) {
            result.remove(NudgeType.ProductType)
            result.remove(NudgeType.Category)
            if (filter.categoryFilter.typeFilter == null || childCategory != null && childCategory.isEmpty()) {
                result.remove(NudgeType.Option)
            }
        }

        // Some root categories do not offer every filter type
        when ((root ?: filter.categoryFilter.rootCategory)?.categoryId) {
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
            is FilterEvent.Reset -> {
                suppressFiltering = true
                viewModelScope.launch {
                    val viewModel = this@BottomFilterDialogViewModel
                    if (state.selectParentCategory.get(viewModel) != null) {
                        setState(state.resetLevel) { ResetLevel.ROOT }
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
                        setState(state.resetCount) { count }
                        setState(state.savedFilter) { state.productFilter.get(viewModel).copy() }
                    } else {
                        setState(state.resetLevel) { ResetLevel.NONE }
                    }

                    val filterTypes = availableFilterTypes(state.productFilter.get(viewModel))
                    if (filterTypes.contains(NudgeType.ProductType)) {
                        setState(state.selectRootCategory) { null }
                        updateList(state.childCategories) { emptyList() }
                    }
                    if (filterTypes.contains(NudgeType.Category)) {
                        setState(state.selectParentCategory) { null }
                        updateList(state.selectChildCategoryList) { emptyList() }
                        updateList(state.detailCategories) { emptyList() }
                        updateList(state.optionGroups) { emptyList() }
                    }
                    if (filterTypes.contains(NudgeType.Option)) {
                        val emptyMap = LinkedHashMap<Int, List<FilterOptionValue>>()
                        val optionMap = state.selectOptionMap
                        if (optionMap.hasSavedMap) {
                            optionMap.savedMap.clear()
                            optionMap.savedMap.putAll(emptyMap)
                        }
                        optionMap.map.clear()
                        optionMap.map.putAll(emptyMap)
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

                    val resetFilter = ProductFilter.copyOf(state.productFilter.get(viewModel))
                    resetFilter.colorFilter.reset()
                    val ageStyleFilter = resetFilter.ageStyleFilter
                    ageStyleFilter.ages.clear()
                    ageStyleFilter.styles.clear()
                    val pricePercentFilter = resetFilter.pricePercentFilter
                    pricePercentFilter.minPrice = 1
                    pricePercentFilter.maxPrice = 300000
                    pricePercentFilter.minSalePosition = 0
                    pricePercentFilter.maxSalePosition = pricePercentFilter.percents.size - 1
                    resetFilter.categoryFilter.refresh()
                    resetFilter.categoryFilter.resetSelection(true)
                    resetFilterState()
                    publishFilterState(resetFilter)
                    updateList(state.filterTypes) { availableFilterTypes(resetFilter) }
                    delay(100L)
                    sendEffect(BottomFilterEffect.ScrollTo(0))
                }
            }

            is FilterEvent.FilterAction.SelectRootCategory -> {
                setSelectRootCategory(event.category)
            }

            is FilterEvent.FilterAction.SelectCategory -> {
                selectCategory(event.category)
            }

            is FilterEvent.FilterAction.SelectChildCategory -> {
                setSelectedItem(event.category)
            }

            is FilterEvent.FilterAction.ToggleOption -> {
                setSelectedOption(event.option)
            }

            is FilterEvent.FilterAction.ToggleAge -> {
                updateList(state.selectAgeList) { ArrayList(it).apply { toggleFilterItem(this, event.entity) } }
                syncFilterState()
            }

            is FilterEvent.FilterAction.ToggleStyle -> {
                updateList(state.selectStyleList) { ArrayList(it).apply { toggleFilterItem(this, event.entity) } }
                syncFilterState()
            }

            is FilterEvent.FilterAction.ToggleColor -> {
                updateList(state.selectColorList) { ArrayList(it).apply { toggleFilterItem(this, event.entity) } }
                syncFilterState()
            }

            is FilterEvent.FilterAction.InputPrice -> {
                val text = event.text
                when (event.type) {
                    InputPosition.START -> setState(state.startPriceValue) { text }
                    InputPosition.END -> setState(state.endPriceValue) { text }
                }
            }

            is FilterEvent.FilterAction.InputPercent -> {
                val text = event.text
                when (event.type) {
                    InputPosition.START -> setState(state.startPercentValue) { text }
                    InputPosition.END -> setState(state.endPercentValue) { text }
                }
            }

            is FilterEvent.SelectionIntent.ClearChildCategories -> {
                updateList(state.selectChildCategoryList) { emptyList() }
                val emptyMap = LinkedHashMap<Int, List<FilterOptionValue>>()
                val optionMap = state.selectOptionMap
                if (optionMap.hasSavedMap) {
                    optionMap.savedMap.clear()
                    optionMap.savedMap.putAll(emptyMap)
                }
                optionMap.map.clear()
                optionMap.map.putAll(emptyMap)
                syncFilterState()
                updateList(state.optionGroups) { state.productFilter.get(this).categoryFilter.optionGroups() }
            }

            is FilterEvent.SelectionIntent.SelectOption -> {
                val clickPosition = event.position
                if (clickPosition >= 0) {
                    val selectMap = state.selectOptionMap.get(this).toMutableMap()
                    selectMap[clickPosition] = emptyList()
                    val optionMap = state.selectOptionMap
                    if (optionMap.hasSavedMap) {
                        optionMap.savedMap.clear()
                        optionMap.savedMap.putAll(selectMap)
                    }
                    optionMap.map.clear()
                    optionMap.map.putAll(selectMap)
                    syncFilterState()
                }
            }

            is FilterEvent.SelectionIntent.ClearColors -> {
                updateList(state.selectColorList) { emptyList() }
                syncFilterState()
            }

            is FilterEvent.SelectionIntent.ClearStyles -> {
                updateList(state.selectStyleList) { emptyList() }
                syncFilterState()
            }

            is FilterEvent.SelectionIntent.ClearAges -> {
                updateList(state.selectAgeList) { emptyList() }
                syncFilterState()
            }

            is FilterEvent.UndoReset -> {
                val level = event.level
                // Restore the selections saved before the last reset
                val savedFilter = state.savedFilter.get(this)
                savedFilter?.categoryFilter?.let { categoryFilter ->
                    if (level == ResetLevel.ROOT) {
                        val rootCategory = categoryFilter.rootCategory
                        if (rootCategory != null) {
                            setSelectRootCategory(rootCategory)
                        } else {
                            val selectRootCategory = state.selectRootCategory.get(this)
                            if (selectRootCategory != null) {
                                setSelectRootCategory(selectRootCategory)
                            }
                        }
                    }
                    val typeFilter = categoryFilter.typeFilter
                    if (typeFilter != null) {
                        selectCategory(typeFilter)
                    }
                    for (category in categoryFilter.categories.filter { it.depth == 3 }) {
                        setSelectedItem(category)
                    }
                    val selectMap = LinkedHashMap<Int, List<FilterOptionValue>>()
                    for (option in categoryFilter.options) {
                        val groupId = option.groupId
                        if (groupId != null) {
                            val options = selectMap.getOrPut(groupId) { emptyList() }.toMutableList()
                            options.add(option)
                            option.groupId?.let { selectMap[it] = options }
                        }
                    }
                    val optionMap = state.selectOptionMap
                    if (optionMap.hasSavedMap) {
                        optionMap.savedMap.clear()
                        optionMap.savedMap.putAll(selectMap)
                    }
                    optionMap.map.clear()
                    optionMap.map.putAll(selectMap)
                }
                updateList(state.selectColorList) { savedFilter?.colorFilter?.colors.orEmpty() }
                updateList(state.selectAgeList) { savedFilter?.ageStyleFilter?.ages.orEmpty() }
                updateList(state.selectStyleList) { savedFilter?.ageStyleFilter?.styles.orEmpty() }
                setState(state.startPriceValue) { savedFilter?.pricePercentFilter?.minPrice?.toString().orEmpty() }
                setState(state.endPriceValue) { savedFilter?.pricePercentFilter?.maxPrice?.toString().orEmpty() }
                setState(state.startPercentValue) {
                    savedFilter?.pricePercentFilter?.let { it.percents[it.minSalePosition].value.toString() }.orEmpty()
                }
                setState(state.endPercentValue) {
                    savedFilter?.pricePercentFilter?.let { it.percents[it.maxSalePosition].value.toString() }.orEmpty()
                }
                setState(state.resetLevel) { ResetLevel.NONE }
                val restoredFilter = state.productFilter.get(this).copy()
                val pricePercentFilter = restoredFilter.pricePercentFilter
                pricePercentFilter.minPrice = state.startPriceValue.get(this).toIntOrNull() ?: 1
                pricePercentFilter.maxPrice = state.endPriceValue.get(this).toIntOrNull() ?: 300000
                pricePercentFilter.updateMinPercent(state.startPercentValue.get(this))
                pricePercentFilter.updateMaxPercent(state.endPercentValue.get(this))
                setState(state.productFilter) { restoredFilter }
                syncFilterState()
            }

            is FilterEvent.FilterAction.FocusPrice -> {
                val focused = event.focused
                if (event.type == InputPosition.START) {
                    setState(state.startPriceFocused) { event.focused }
                    if (focused) {
                        setState(state.focusedPriceInput) { event.type }
                    }
                } else {
                    setState(state.endPriceFocused) { event.focused }
                    if (focused) {
                        setState(state.focusedPriceInput) { event.type }
                    }
                }
                if (!state.startPriceFocused.get(this) || !state.endPriceFocused.get(this)) {
                    applyPriceRange()
                }
            }

            is FilterEvent.SheetStateChanged -> {
                setState(state.sheetState) { event.state }
                if (event.state == 0) {
                    viewModelScope.launch {
                        setState(state.dismissState) { 0 }
                        delay(200L)
                        if (!event.isConfirmed && !suppressFiltering) {
                            emitEffect { BottomFilterEffect.Dismiss }
                        } else {
                            suppressFiltering = false
                        }
                    }
                }
            }

            is FilterEvent.Close -> {
                viewModelScope.launch {
                    setState(state.dismissState) { 0 }
                    delay(200L)
                    emitEffect { BottomFilterEffect.Dismiss }
                }
            }

            is FilterEvent.SelectKeywordCategory -> {
                val keywordCategory = state.keywordCategory.get(this)
                if (keywordCategory != null) {
                    val categoryRepository = appComponent.repositories.category
                    if (keywordCategory.isChild) {
                        val parent = categoryRepository.findParent(keywordCategory)
                        val root = if (parent != null) categoryRepository.findRootParent(parent) else null
                        if (root?.categoryId != state.selectRootCategory.get(this)?.categoryId) {
                            if (root != null) {
                                setSelectRootCategory(root)
                            }
                        }
                        if (parent != null) {
                            selectCategory(parent)
                        }
                        setSelectedItem(keywordCategory)
                    } else if (keywordCategory.isCategoryRoot) {
                        val root = categoryRepository.findRootParent(keywordCategory)
                        if (root?.categoryId != state.selectRootCategory.get(this)?.categoryId) {
                            if (root != null) {
                                setSelectRootCategory(root)
                            }
                        }
                        selectCategory(keywordCategory)
                    }
                    updateList(state.optionGroups) { state.productFilter.get(this).categoryFilter.optionGroups() }
                }
            }

            is FilterEvent.FilterAction.TogglePreview -> {
                setState(state.isPreviewVisible) { event.visible }
                if (event.visible) {
                    publishFilterState(state.productFilter.get(this))
                } else {
                    resetFilterState()
                }
            }

            is FilterEvent.FilterAction.ApplyPrice -> {
                applyPriceRange()
            }

            is FilterEvent.FilterAction.PriceImeAction -> {
                applyPriceRange()
            }

            is FilterEvent.FilterAction.ApplyPercent -> {
                applyPercentRange()
            }

            is FilterEvent.FilterAction.FocusPercent -> {
                setState(state.percentInputFocused) { event.focused }
                if (!state.percentInputFocused.get(this)) {
                    applyPercentRange()
                }
            }

            is FilterEvent.FilterAction.PercentImeAction -> {
                applyPercentRange()
            }

            is FilterEvent.FilterAction.ClearKeywordCategory -> {
                setState(state.keywordCategory) { null }
                setState(state.bottomDialogTitle) { "" }
            }

            is FilterEvent.ScrollTo -> {
                suppressFiltering = true
                sendEffect(BottomFilterEffect.ScrollTo(event.position))
            }

            is FilterEvent.Dismiss -> {
                sendEffect(BottomFilterEffect.Dismiss)
            }

            is FilterEvent.ResetSheet -> {
                setState(state.sheetState) { 0 }
                setState(state.dismissState) { 200 }
                setState(state.startPriceFocused) { false }
                setState(state.endPriceFocused) { false }
            }
        }
    }

    override fun createInitialState(): PagerScreenState {
        val categoryRepository = appComponent.repositories.category
        val categoryFilter = filterState.categoryFilter
        val ageStyleFilter = filterState.ageStyleFilter
        val pricePercentFilter = filterState.pricePercentFilter
        val rootCategory = categoryFilter.rootCategory

        val category = if (keyword.length > 0 && rootCategory == null) {
            categoryRepository.findByName(keyword)
        } else {
            null
        }
        val bottomTitle = if (category != null && category.isCategoryRoot) {
            category.name.toString()
        } else if (category != null && category.isChild) {
            val parent = categoryRepository.findParent(category)
            "${parent?.name}${category.name}"
        } else {
            ""
        }

        val childCategories: List<CategoryData> = if (rootCategory != null) {
            categoryRepository.getChildCategories(rootCategory.categoryId)
        } else {
            emptyList()
        }
        val typeFilter = categoryFilter.typeFilter
        val detailCategories: List<CategoryData> = if (typeFilter != null) {
            categoryRepository.getDetailCategories(typeFilter.categoryId)
        } else {
            emptyList()
        }

        val selectChildCategories = if (filterState.filterType != ProductFilter.FilterType.SEARCH_ALL) {
            listOfNotNull(categoryFilter.selectedCategory())
        } else {
            categoryFilter.categories.filter { it.depth == 3 }
        }

        // Selected options grouped by their option group
        val selectOptionMap = LinkedHashMap<Int, List<FilterOptionValue>>()
        for (option in filterState.categoryFilter.options) {
            val groupId = option.groupId
            if (groupId != null) {
                val options = selectOptionMap.getOrPut(groupId) { emptyList() }.toMutableList()
                options.add(option)
                option.groupId?.let { selectOptionMap[it] = options }
            }
        }

        val optionGroups = categoryFilter.optionGroups()
        val isDefaultPrice = pricePercentFilter.isDefaultPrice()
        val percents = pricePercentFilter.percents
        val startPrice = if (isDefaultPrice) "" else pricePercentFilter.minPrice.toString()
        val endPrice = if (pricePercentFilter.isDefaultPrice()) "" else pricePercentFilter.maxPrice.toString()
        val startPercent = if (!pricePercentFilter.isDefaultPercent()) {
            percents[pricePercentFilter.minSalePosition].value.toString()
        } else {
            ""
        }
        val endPercent = if (pricePercentFilter.isDefaultPercent()) {
            ""
        } else {
            percents[pricePercentFilter.maxSalePosition].value.toString()
        }
        val filterItems = appComponent.repositories.filterItems

        return BottomFilterState(
            filterTypes = stateListOf(availableFilterTypes(filterState, childCategory = optionGroups)),
            rootCategories = stateListOf(categoryRepository.getRootCategories(false)),
            selectRootCategory = stateOf(rootCategory),
            childCategories = stateListOf(childCategories),
            selectParentCategory = stateOf(categoryFilter.typeFilter),
            detailCategories = stateListOf(detailCategories),
            selectChildCategoryList = stateListOf(selectChildCategories),
            optionGroups = stateListOf(optionGroups),
            selectOptionMap = stateMapOf(selectOptionMap),
            styleList = stateListOf(filterItems.getItems(FiltersItemTable.EntityKind.STYLES_ENTITY)),
            selectStyleList = stateListOf(ageStyleFilter.styles),
            colorList = stateListOf(filterItems.getItems(FiltersItemTable.EntityKind.COLORS_ENTITY)),
            selectColorList = stateListOf(filterState.colorFilter.colors),
            ageList = stateListOf(filterItems.getItems(FiltersItemTable.EntityKind.AGES_ENTITY)),
            selectAgeList = stateListOf(ageStyleFilter.ages),
            productFilter = stateOf(filterState),
            savedFilter = stateOf(null),
            startPriceValue = stateOf(startPrice),
            endPriceValue = stateOf(endPrice),
            previewProductList = stateListOf(emptyList()),
            startPercentValue = stateOf(startPercent),
            endPercentValue = stateOf(endPercent),
            percentInputFocused = stateOf(false),
            searchCount = stateOf(0),
            resetLevel = stateOf(ResetLevel.NONE),
            resetCount = stateOf(-1),
            startPriceFocused = stateOf(false),
            endPriceFocused = stateOf(false),
            focusedPriceInput = stateOf(null),
            productListApiError = stateOf(null),
            sheetState = stateOf(0),
            keywordCategory = stateOf(category),
            bottomDialogTitle = stateOf(bottomTitle),
            previewResult = stateOf(null),
            showPreview = stateOf(showPreview),
            isPreviewVisible = stateOf(appComponent.preferences.prefs.getBoolean("is_filter_preview_visible", true)),
            dismissState = stateOf(200),
            isTodayDeliveryToggle = stateOf(filterState.benefitFilter.isTodayDelivery)
        )
    }

    fun syncFilterState() {
        val resetFilter = state.productFilter.get(this).copy()
        val colorFilter = resetFilter.colorFilter
        val ageStyleFilter = resetFilter.ageStyleFilter
        val rootCategory = state.selectRootCategory
        val childCategory = state.selectParentCategory

        if (rootCategory.get(this) != resetFilter.categoryFilter.rootCategory) {
            val selected = rootCategory.get(this)
            if (selected != null) {
                resetFilter.categoryFilter.setSelected(selected)
            } else {
                resetFilter.categoryFilter.resetSelection(true)
            }
            if (state.isTodayDeliveryToggle.get(this)) {
                resetFilter.benefitFilter.isTodayDelivery = rootCategory.get(this)?.categoryId == 1
            }
        }

        if (childCategory.get(this) != resetFilter.categoryFilter.typeFilter) {
            val selected = childCategory.get(this)
            if (selected != null) {
                resetFilter.categoryFilter.setSelected(selected)
            } else {
                resetFilter.categoryFilter.resetSelection(false)
            }
        }

        if (state.selectChildCategoryList.get(this) != resetFilter.categoryFilter.categories.filter { it.depth == 3 }) {
            resetFilter.categoryFilter.categories.clear()
            val category = resetFilter.categoryFilter
            category.categories.addAll(state.selectChildCategoryList.get(this))
            // Refresh for Selected Category Panel
            category.refresh()
        }

        if (state.selectOptionMap.get(this).values != resetFilter.categoryFilter.options) {
            resetFilter.categoryFilter.refresh()
            for (entry in state.selectOptionMap.get(this).entries) {
                resetFilter.categoryFilter.addSelectedOptions(entry.value)
            }
        }

        if (state.selectAgeList.get(this) != ageStyleFilter.ages) {
            ageStyleFilter.ages.clear()
            ageStyleFilter.ages.addAll(state.selectAgeList.get(this))
        }
        if (state.selectStyleList.get(this) != ageStyleFilter.styles) {
            ageStyleFilter.styles.clear()
            ageStyleFilter.styles.addAll(state.selectStyleList.get(this))
        }
        if (state.selectColorList.get(this) != colorFilter.colors) {
            colorFilter.colors.clear()
            colorFilter.colors.addAll(state.selectColorList.get(this))
        }

        publishFilterState(resetFilter)
    }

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
        updateList(state.optionGroups) { state.productFilter.get(this).categoryFilter.optionGroups() }
        setState(state.resetLevel) { ResetLevel.NONE }

        // Drop selected options that the new option groups no longer offer
        val removedOptions = ArrayList<FilterOptionValue>()
        for (groupId in state.selectOptionMap.get(this).keys) {
            val group = state.optionGroups.get(this).firstOrNull { it.id == groupId }
            val groupItems = group?.items
            if (!groupItems.isNullOrEmpty()) {
                val selectedOptions = state.selectOptionMap.get(this)[groupId]
                if (selectedOptions != null) {
                    removedOptions.addAll(selectedOptions.filter { option ->
                        groupItems.none { it.code == option.code }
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
            setSelectedOption(option)
        }
    }

    fun setSelectedOption(item: FilterOptionValue) {
        val optionMap = state.selectOptionMap
        val selectMap = state.selectOptionMap.get(this).toMutableMap()
        val groupId = item.groupId
        if (groupId != null) {
            val selectedOptions = selectMap[groupId]
            if (selectedOptions != null && selectedOptions.any { it.code == item.code }) {
                val options = selectMap[groupId]?.toMutableList()
                val selected = options?.firstOrNull { it.code == item.code }
                options?.remove(selected)
                selectMap[groupId] = options ?: emptyList()
                if (optionMap.hasSavedMap) {
                    optionMap.savedMap.clear()
                    optionMap.savedMap.putAll(selectMap)
                }
                optionMap.map.clear()
                optionMap.map.putAll(selectMap)
            } else {
                val options = selectMap[groupId]?.toMutableList() ?: ArrayList()
                options.add(item)
                selectMap[groupId] = options
                if (optionMap.hasSavedMap) {
                    optionMap.savedMap.clear()
                    optionMap.savedMap.putAll(selectMap)
                }
                optionMap.map.clear()
                optionMap.map.putAll(selectMap)
            }
        }
        syncFilterState()
        setState(state.resetLevel) { ResetLevel.NONE }
    }

    fun selectCategory(category: CategoryData) {
        if (state.selectChildCategoryList.get(this).isEmpty() &&
            state.selectOptionMap.get(this).filterValues { it.isNotEmpty() }.isEmpty()
        ) {
            setState(state.resetLevel) { ResetLevel.NONE }
        } else {
            setState(state.resetLevel) { ResetLevel.CATEGORY }
        }
        // Snapshot the filter so that the reset can be undone
        setState(state.savedFilter) { state.productFilter.get(this).copy() }
        var count = 0
        count += state.selectChildCategoryList.get(this).size
        count += state.selectOptionMap.get(this).values.sumOf { it.size }
        setState(state.resetCount) { count }
        updateList(state.detailCategories) { emptyList() }
        updateList(state.selectChildCategoryList) { emptyList() }
        val emptyMap = emptyMap<Int, List<FilterOptionValue>>()
        val optionMap = state.selectOptionMap
        if (optionMap.hasSavedMap) {
            optionMap.savedMap.clear()
            optionMap.savedMap.putAll(emptyMap)
        }
        optionMap.map.clear()
        optionMap.map.putAll(emptyMap)

        val selected = state.selectParentCategory.get(this)
        if (selected != null && selected.categoryId == category.categoryId) {
            setState(state.selectParentCategory) { null }
        } else {
            setState(state.selectParentCategory) { category }
            updateList(state.detailCategories) {
                appComponent.repositories.category.getDetailCategories(category.categoryId)
            }
        }
        syncFilterState()
        updateList(state.optionGroups) { state.productFilter.get(this).categoryFilter.optionGroups() }
    }

    fun setSelectRootCategory(item: CategoryData) {
        if (state.selectParentCategory.get(this) != null) {
            setState(state.resetLevel) { ResetLevel.ROOT }
        } else {
            setState(state.resetLevel) { ResetLevel.NONE }
        }
        // Snapshot the filter so that the reset can be undone
        setState(state.savedFilter) { state.productFilter.get(this).copy() }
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
        if (optionMap.hasSavedMap) {
            optionMap.savedMap.clear()
            optionMap.savedMap.putAll(emptyMap)
        }
        optionMap.map.clear()
        optionMap.map.putAll(emptyMap)
        updateList(state.detailCategories) { emptyList() }
        updateList(state.optionGroups) { emptyList() }

        val selected = state.selectRootCategory.get(this)
        if (selected != null && selected.categoryId == item.categoryId) {
            setState(state.selectRootCategory) { null }
            updateList(state.childCategories) { emptyList() }
        } else {
            setState(state.selectRootCategory) { item }
            val categoryId = item.categoryId
            val childCategories = appComponent.repositories.category.getChildCategories(categoryId).toList()
            updateList(state.childCategories) { childCategories }
        }
        syncFilterState()
        updateList(state.filterTypes) { availableFilterTypes(state.productFilter.get(this)) }

        // Clear selections of filter types the new root category does not offer
        if (!state.filterTypes.get(this).contains(NudgeType.Color) && state.selectColorList.get(this).isNotEmpty()) {
            count += state.selectColorList.get(this).size
            updateList(state.selectColorList) { emptyList() }
            setState(state.resetLevel) { ResetLevel.ROOT }
        }
        if (!state.filterTypes.get(this).contains(NudgeType.Age) && state.selectAgeList.get(this).isNotEmpty()) {
            count += state.selectAgeList.get(this).size
            updateList(state.selectAgeList) { emptyList() }
            setState(state.resetLevel) { ResetLevel.ROOT }
        }
        if (!state.filterTypes.get(this).contains(NudgeType.Style) && state.selectStyleList.get(this).isNotEmpty()) {
            count += state.selectStyleList.get(this).size
            updateList(state.selectStyleList) { emptyList() }
            setState(state.resetLevel) { ResetLevel.ROOT }
        }
        syncFilterState()
        setState(state.keywordCategory) { null }
        setState(state.bottomDialogTitle) { "" }
        if (state.resetLevel.get(this) != ResetLevel.NONE) {
            sendEffect(BottomFilterEffect.ScrollTo(0))
        }
        setState(state.resetCount) { count }
    }

    fun toggleFilterItem(filterList: ArrayList<FilterEntity>, item: FilterEntity) {
        setState(state.resetLevel) { ResetLevel.NONE }
        if (filterList.contains(item)) {
            filterList.remove(item)
            return
        }
        filterList.add(item)
    }

    fun getFilterProducts() {
        if (keyword.length == 0) return
        cancelRequest()
        val productFilter = state.productFilter.get(this)

        if (!state.productFilter.get(this).isFilterApplied()) {
            val query = SearchQueryBuilder(0, 30, state.productFilter.get(this))
            query.addParam("is-first", "false")
            query.addParam("total-count", "true")
            viewModelScope.launch(exceptionHandler) {
                track(repository.fetch(keyword, query.params)).cancellable().collect { result ->
                    when (result) {
                        is Result.Success -> {
                            if (productFilter == state.productFilter.get(this@BottomFilterDialogViewModel) &&
                                !state.productFilter.get(this@BottomFilterDialogViewModel).isFilterApplied()
                            ) {
                                val data = result.data
                                val products = data?.data?.serializers ?: emptyList()
                                val totalCount = data?.data?.totalCount ?: 0
                                updateList(state.previewProductList) { products }
                                setState(state.productListApiError) { null }
                                setState(state.searchCount) { totalCount }
                                setState(state.previewResult) { result }
                            } else {
                                resetFilterState()
                            }
                        }

                        is Result.Error -> {
                            setState(state.productListApiError) { result }
                        }
                    }
                }
            }
            return
        }
        resetFilterState()
    }

    fun resetFilterState() {
        setState(state.searchCount) { 0 }
        setState(state.productListApiError) { null }
        updateList(state.previewProductList) { emptyList() }
        setState(state.previewResult) { null }
    }

    fun applyPercentRange() {
        val productFilter = valueOf(state.productFilter).copy()
        val pricePercentFilter = productFilter.pricePercentFilter
        pricePercentFilter.updateMinPercent(valueOf(state.startPercentValue))
        pricePercentFilter.updateMaxPercent(valueOf(state.endPercentValue))
        if (pricePercentFilter.isDefaultPercent()) {
            setState(state.startPercentValue) { "" }
            setState(state.endPercentValue) { "" }
        }
        setState(state.resetLevel) { ResetLevel.NONE }
        publishFilterState(productFilter)
    }

    fun applyPriceRange() {
        val productFilter = valueOf(state.productFilter).copy()
        val pricePercentFilter = productFilter.pricePercentFilter
        pricePercentFilter.minPrice = valueOf(state.startPriceValue).toIntOrNull() ?: 1
        pricePercentFilter.maxPrice = valueOf(state.endPriceValue).toIntOrNull() ?: 300000
        if (pricePercentFilter.isDefaultPrice()) {
            setState(state.startPriceValue) { "" }
            setState(state.endPriceValue) { "" }
        }
        setState(state.resetLevel) { ResetLevel.NONE }
        publishFilterState(productFilter)
    }

    fun publishFilterState(filterState: ProductFilter) {
        setState(state.productFilter) { filterState }
        if (!filterState.isFilterApplied()) {
            if (showPreview && appComponent.preferences.prefs.getBoolean("is_filter_preview_visible", true)) {
                viewModelScope.launch {
                    getFilterProducts()
                }
            }
            return
        }
        resetFilterState()
    }

    override fun onStart() {}

    override fun onDismiss() {
        setLoading(false)
    }
}
