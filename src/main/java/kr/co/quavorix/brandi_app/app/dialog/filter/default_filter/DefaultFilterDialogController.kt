/*
 * Builds the scrolling list of a product filter dialog and sends the user's choices back into the
 * view model. Each data or selection field setter asks for a delayed rebuild, and addModel then
 * lays out sections in a fixed order: category, option, color, style, age, price slider and
 * discount slider. A section appears only when its data is present, and each section adds the
 * spacer above the next one. Handlers passed to the items change viewModel.filterState, call the
 * view model's load methods and call j on its holders. The state they read is the same state
 * addModel uses to decide whether each reset button shows.
 */
package kr.co.quavorix.brandi_app.app.dialog.filter.default_filter

import app.model.NoItemHolderData
import app.filter.PricePercentFilter
import app.filter.ProductFilter
import filterdialog.LineItemFactory
import app.json.StyleFilterViewModel
import app.epoxy.DefaultFilterCategoryEpoxyItem
import app.epoxy.DefaultFilterChildCategoryModel
import app.epoxy.DefaultFilterColorEpoxyItem
import app.epoxy.DefaultFilterOptionEpoxyItem
import app.epoxy.DefaultFilterSelectedCategoryModel
import app.epoxy.DefaultFilterSliderModel
import app.epoxy.DefaultFilterStyleAgeItem
import app.epoxy.LineColorEpoxyItem
import app.epoxy.TitleFilterItem2
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import n10.a_2
import brandi.response.CategoryData
import response.CategoryFilterData.CategoryFilterBean.FilterOptionValue
import brandi.response.DataType2
import brandi.response.FilterEntity

/**
 * viewModel goes to the base controller and is also kept here, so the reset and change handlers
 * work on the same filterState that addModel reads.
 */
class DefaultFilterDialogController(val viewModel: StyleFilterViewModel) :
    BasePagedEpoxyController(viewModel), a_2 {
    /**
     * Delay, in milliseconds, passed to every setter's requestDelayedModelBuild call.
     */
    private val DELAY_TIME = 50

    override var noItemHolderData: NoItemHolderData =
        NoItemHolderData("필터가 없습니다")

    override val spanSize: Int = 1

    /**
     * Every data and selection field below uses this setter: it stores the value, then asks for a
     * rebuild after DELAY_TIME. Assigning several fields one after another can therefore end in a
     * single later rebuild instead of one per field.
     */
    var percentList: MutableList<PricePercentFilter.PercentFilterItem>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var priceList: MutableList<PricePercentFilter.PercentFilterItem>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }

    var optionList: MutableList<FilterOptionValue>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var rootCategoryList: MutableList<CategoryData>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var parentCategoryList: MutableList<CategoryData>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var childCategoryList: MutableList<CategoryData>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var colorList: MutableList<FilterEntity>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var styleList: MutableList<FilterEntity>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var ageList: MutableList<FilterEntity>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    /**
     * The price slider is built only when priceList and both price positions are non-null; the
     * percent fields follow the same rule for the discount slider.
     */
    var priceMinPosition: Int? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var priceMaxPosition: Int? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var percentMinPosition: Int? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var percentMaxPosition: Int? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    /**
     * The change handlers start from these selection lists, not from filterState. Whoever sets
     * them must keep them in step with the filter state, or the next tap builds on stale data.
     */
    var selectedOptionList: MutableList<FilterOptionValue>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var selectedRootCategory: CategoryData? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var selectedParentCategory: CategoryData? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var selectedChildCategoryList: MutableList<CategoryData>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var selectedColorList: MutableList<FilterEntity>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var selectedStyleList: MutableList<FilterEntity>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }
    var selectedAgeList: MutableList<FilterEntity>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }

    /**
     * Sections are added top to bottom. A missing section also drops the spacer it would add for
     * the next section. For example, with options but no colors, colorTopLine is still added but
     * no color items follow it. With colors but no options, the color title sits right after the
     * category section's optionTopLine.
     */
    override fun addModel() {
        topLine()


        kotlin.run {
            // The category section appears only for SEARCH_ALL and CATEGORY_STYLE filter types;
            // any other type, or a null filterState, skips straight to options.
            val filterState = viewModel.filterState
            val filterType = filterState?.filterType
            if (filterType == ProductFilter.FilterType.SEARCH_ALL || filterType == ProductFilter.FilterType.CATEGORY_STYLE) {

                // The reset button shows only when isFilterApplied is exactly false. A null
                // filterState or categoryFilter falls back to true, which negates to false and
                // hides the button.
                val resetVisible =
                    !(filterState?.categoryFilter?.isFilterApplied ?: true)
                titleCategory(resetVisible)

                // The chip row of the current selection, with its spacers, is added only when a
                // root or parent category is selected.
                if (selectedRootCategory != null || selectedParentCategory != null) {

                    selectedTopLine()

                    selectedCategory()

                    selectedBottomLine()
                }

                categoryLine()

                // Only one category grid is shown, and the deepest non-empty level wins. With
                // three children and five parents loaded, only the child grid is added.
                if (!childCategoryList.isNullOrEmpty()) {
                    childCategory()
                } else if (!parentCategoryList.isNullOrEmpty()) {
                    parentCategory()
                } else if (!rootCategoryList.isNullOrEmpty()) {
                    rootCategory()
                }


                // Added inside the category branch, so the 37dp gap above the option title exists
                // only when the category section was built.
                optionTopLine()

            }


        }





        if (!optionList.isNullOrEmpty()) {
            val filterState = viewModel.filterState
            val categoryFilter = filterState?.categoryFilter

            // Options get a reset button when the category filter holds at least one selected
            // option; a null state or filter hides it.
            val resetVisible = filterState != null && categoryFilter != null && categoryFilter.selectedOptionList.size != 0

            titleOption(resetVisible)

            optionMiddleLine()

            option()

            colorTopLine()
        }


        if (!colorList.isNullOrEmpty()) {
            val filterState = viewModel.filterState
            val colorFilter = filterState?.colorFilter
            val selectedColorList = colorFilter?.selectedColorList

            // A null color filter or selection list counts as nothing selected, so the reset
            // button stays hidden.
            val resetVisible = selectedColorList?.isNotEmpty() ?: false

            titleColor(resetVisible)

            colorMiddleLine()

            color()

            styleTopLine()
        }


        kotlin.run {
            if (!styleList.isNullOrEmpty()) {
                val filterState = viewModel.filterState
                val ageStyleFilter = filterState?.ageStyleFilter
                val selectedStyleList = ageStyleFilter?.selectedStyleList

                val resetVisible = selectedStyleList?.isNotEmpty() ?: false

                titleStyle(resetVisible)

                styleMiddleLine()

                style()

                ageTopLine()
            }
        }

        kotlin.run {
            if (!ageList.isNullOrEmpty()) {
                val filterState = viewModel.filterState
                val ageStyleFilter = filterState?.ageStyleFilter
                val selectedAgeList = ageStyleFilter?.selectedAgeList

                val resetVisible = selectedAgeList?.isNotEmpty() ?: false

                titleAge(resetVisible)

                ageMiddleLine()

                age()

                priceTopLine()
            }
        }


        // The sliders are only shown when the list and both positions are set
        if (arrayOf<Any?>(priceList, priceMinPosition, priceMaxPosition).contains(null).not()) {
            // The !! reads inside priceSlide depend on the null check above. percentTopLine is
            // added only here, so the discount slider has no 37dp gap above it when there is no
            // price slider.
            priceSlide()

            percentTopLine()
        }

        if (arrayOf<Any?>(percentList, percentMinPosition, percentMaxPosition).contains(null).not()) {
            percentSlide()
        }


        // A fixed 66dp blank row at the end of every build, whether or not any section was added.
        bottomLine()
    }


    /**
     * Made through LineItemFactory.createNode rather than LineColorEpoxyItem; bottomLine does the
     * same with its own id.
     */
    private fun topLine() {
        val topLine = LineItemFactory.createNode("top line")

        topLine.heightDp(16)
        topLine.color("#ffffff")

        add(topLine)
    }










    private fun titleCategory(isVisible: Boolean) {
        val titleFilterItem2 = TitleFilterItem2().apply {
            id("title category")
            title("카테고리")
            resetVisible(isVisible)
            onReset(::resetCategory)
        }
        add(titleFilterItem2)
    }

    /**
     * Clears the category selection. It passes true to resetSelection only for SEARCH_ALL, then
     * pushes the state back through updateFilterState.
     */
    private fun resetCategory() {
        val filterState = viewModel.filterState
        val isAll = filterState?.filterType == ProductFilter.FilterType.SEARCH_ALL

        val categoryFilter = filterState?.categoryFilter

        categoryFilter?.resetSelection(isAll)

        // The copy is taken before the null update, so the state can be pushed back right after
        // clearing.
        val source = viewModel.filterState?.copy()

        // Sends null and then the copy, so updateFilterState is called twice in a row for one
        // reset.
        viewModel.updateFilterState(null)

        viewModel.updateFilterState(source)
    }

    private fun selectedTopLine() {
        val top = LineColorEpoxyItem().apply {
            id("selected category title top line")
            heightDp(16)
            color("#ffffff")
        }
        add(top)
    }
    private fun selectedBottomLine() {
        val bottom = LineColorEpoxyItem().apply {
            id("selected category title bottom line")
            heightDp(8)
            color("#ffffff")
        }
        add(bottom)
    }
    /**
     * Shows the selected root and parent together. Tapping one calls unSelectCategory with that
     * category.
     */
    private fun selectedCategory() {
        add(DefaultFilterSelectedCategoryModel().apply {
            id("selected category title")
            rootCategory(selectedRootCategory)
            parentCategory(selectedParentCategory)
            listener(::unSelectCategory)
        })
    }
    private fun categoryLine() {
        val topCategory = LineColorEpoxyItem().apply {
            id("category line")
            heightDp(11)
            color("#ffffff")
        }
        add(topCategory)
    }
    /**
     * toList passes a snapshot, so later edits to selectedChildCategoryList do not change the list
     * the item already holds.
     */
    private fun childCategory() {
        add(DefaultFilterChildCategoryModel().apply {
            id("select childCategoryList")
            items(childCategoryList)
            selectedItems(selectedChildCategoryList?.toList())
            listener(::changeChildCategory)
        })
    }
    /**
     * Parent and root grids share one item type. Their different ids keep them apart, and each
     * gets its own selection handler.
     */
    private fun parentCategory() {
        add(DefaultFilterCategoryEpoxyItem().apply {
            id("select parentCategoryList")
            categoryList(parentCategoryList)
            selectionState(::selectParentCategory)
        })
    }
    private fun rootCategory() {
        add(DefaultFilterCategoryEpoxyItem().apply {
            id("select rootCategoryList")
            categoryList(rootCategoryList)
            selectionState(::selectRootCategory)
        })
    }
    private fun optionTopLine() {
        val top = LineColorEpoxyItem().apply {
            id("option top line")
            heightDp(37)
            color("#ffffff")
        }
        add(top)
    }
    private fun optionMiddleLine() {
        val middle = LineColorEpoxyItem().apply {
            id("option middle line")
            heightDp(11)
            color("#ffffff")
        }
        add(middle)
    }
    private fun option() {
        add(DefaultFilterOptionEpoxyItem().apply {
            id("select optionList")
            options(optionList)
            selectedOptions(selectedOptionList?.toList())
            listener(::changeOption)
        })
    }
    private fun colorTopLine() {
        val top = LineColorEpoxyItem().apply {
            id("color top line")
            heightDp(37)
            color("#ffffff")
        }
        add(top)
    }
    private fun colorMiddleLine() {
        val middle = LineColorEpoxyItem().apply {
            id("color middle line")
            heightDp(11)
            color("#ffffff")
        }
        add(middle)
    }
    private fun titleColor(isVisible: Boolean) {
        add(TitleFilterItem2().apply {
            id("title color")
            title("색상")
            resetVisible(isVisible)
            onReset(::resetColor)
        })
    }
    private fun styleTopLine() {
        val top = LineColorEpoxyItem().apply {
            id("style top line")
            heightDp(37)
            color("#ffffff")
        }
        add(top)
    }
    private fun styleMiddleLine() {
        val middle = LineColorEpoxyItem().apply {
            id("style middle line")
            heightDp(11)
            color("#ffffff")
        }
        add(middle)
    }
    private fun titleStyle(isVisible: Boolean) {
        add(TitleFilterItem2().apply {
            id("title style")
            title("스타일")
            resetVisible(isVisible)
            onReset(::resetStyle)
        })
    }
    private fun ageTopLine() {
        val top = LineColorEpoxyItem().apply {
            id("age top line")
            heightDp(37)
            color("#ffffff")
        }
        add(top)
    }
    private fun ageMiddleLine() {
        val middle = LineColorEpoxyItem().apply {
            id("age middle line")
            heightDp(11)
            color("#ffffff")
        }
        add(middle)
    }
    private fun titleAge(isVisible: Boolean) {
        add(TitleFilterItem2().apply {
            id("title age")
            title("연령")
            resetVisible(isVisible)
            onReset(::resetAge)
        })
    }
    /**
     * Safe to call only after the null check in addModel; a null list or position here throws.
     */
    private fun percentSlide() {
        add(DefaultFilterSliderModel().apply {
            id("slider percent")
            label("할인율")
            options(percentList!!)
            min(percentMinPosition!!)
            max(percentMaxPosition!!)
            onChange(::changePercent)
        })
    }

    private fun percentTopLine() {
        val top = LineColorEpoxyItem().apply {
            id("percent top line")
            heightDp(37)
            color("#ffffff")
        }
        add(top)
    }

    private fun priceTopLine() {
        val top = LineColorEpoxyItem().apply {
            id("price top line")
            heightDp(37)
            color("#ffffff")
        }
        add(top)
    }

    private fun priceSlide() {
        add(DefaultFilterSliderModel().apply {
            id("slider price")
            label("가격대")
            options(priceList!!)
            min(priceMinPosition!!)
            max(priceMaxPosition!!)
            onChange(::changePrice)
        })
    }

    private fun age() {
        add(DefaultFilterStyleAgeItem().apply {
            id("select ageList")
            items(ageList)
            selectedItems(selectedAgeList?.toList())
            listener(::changeAge)
        })
    }

    private fun style() {
        add(DefaultFilterStyleAgeItem().apply {
            id("select styleList")
            items(styleList)
            selectedItems(selectedStyleList?.toList())
            listener(::changeStyle)
        })
    }

    private fun color() {
        add(DefaultFilterColorEpoxyItem().apply {
            id("select colorList")
            colors(colorList)
            selectedColors(selectedColorList?.toList())
            listener(::changeColor)
        })
    }

    private fun titleOption(isVisible: Boolean) {
        add(TitleFilterItem2().apply {
            id("title option")
            title("옵션")
            resetVisible(isVisible)
            onReset(::resetOption)
        })
    }


    private fun bottomLine() {
        val bottomLine = LineItemFactory.createNode("bottom line")

        bottomLine.heightDp(66)
        bottomLine.color("#ffffff")

        add(bottomLine)
    }


    /**
     * Does nothing when the state is null or the current category's dataType is STYLE. Otherwise
     * it selects the tapped root and reloads every level, from the top level down to the style
     * groups.
     */
    private fun selectRootCategory(data: CategoryData) {
        val filterState = viewModel.filterState
        if (filterState != null) {
            val ageStyleFilter = filterState.ageStyleFilter
            val categoryFilter = filterState.categoryFilter


            if (categoryFilter.selectedCategoryData.dataType != DataType2.STYLE) {
                if (data != null) {
                    categoryFilter.selectCategory(data)
                }


                // Order of loads: top, second, third level, then style groups, all with the same
                // filterState.
                viewModel.loadTopLevel(filterState)
                viewModel.loadSecondLevel(filterState)
                viewModel.loadThirdLevel(filterState)
                viewModel.loadStyleGroups(filterState)



                // Each filter's list is passed only when that filter is applied, otherwise null.
                // Its selection is always passed as a fresh copy from toList. The holders receive
                // them as named here: colors go to ageOptions and selectedAges, styles to
                // styleOptions and selectedStyles, ages to categoryOptions and selectedCategories.
                val colorFilterApplied = filterState.isColorFilterApplied
                val colorFilter = filterState.colorFilter
                viewModel.ageOptions.j(if (colorFilterApplied) colorFilter.colorList else null)
                viewModel.selectedAges.j(colorFilter.selectedColorList.toList())


                val styleFilterApplied = filterState.isStyleFilterApplied
                viewModel.styleOptions.j(if (styleFilterApplied) ageStyleFilter.styleList else null)
                viewModel.selectedStyles.j(ageStyleFilter.selectedStyleList.toList())


                val ageFilterApplied = filterState.isAgeFilterApplied
                viewModel.categoryOptions.j(if (ageFilterApplied) ageStyleFilter.ageList else null)
                viewModel.selectedCategories.j(ageStyleFilter.selectedAgeList.toList())
            }
        }
    }

    /**
     * Unlike selectRootCategory, this applies no STYLE check and does not reload the top level.
     * Only the second level and below are refreshed after the selection.
     */
    private fun selectParentCategory(data: CategoryData) {
        val filterState = viewModel.filterState
        if (filterState != null) {
            val categoryFilter = filterState.categoryFilter

            categoryFilter.selectCategory(data)

            viewModel.loadSecondLevel(filterState)
            viewModel.loadThirdLevel(filterState)
            viewModel.loadStyleGroups(filterState)
        }
    }


    /**
     * Writes each slider position into pricePercentFilter when the state exists. The j calls on
     * minPrice and maxPrice run even when filterState is null.
     */
    private fun changePrice(minPosition: Int, maxPosition: Int) {


        viewModel.filterState?.pricePercentFilter?.let {
            it.minPosition = minPosition
        }
        // Min is written and passed on before max, so anything watching minPrice sees the new min
        // while maxPrice still holds the old value.
        viewModel.minPrice.j(minPosition)


        viewModel.filterState?.pricePercentFilter?.let {
            it.maxPosition = maxPosition
        }
        viewModel.maxPrice.j(maxPosition)
    }

    private fun changePercent(minPosition: Int, maxPosition: Int) {


        viewModel.filterState?.pricePercentFilter?.let {
            it.minSalePosition = minPosition
        }
        viewModel.rangeMin.j(minPosition)


        viewModel.filterState?.pricePercentFilter?.let {
            it.maxSalePosition = maxPosition
        }
        viewModel.rangeMax.j(maxPosition)
    }

    /**
     * Toggles one child in a copy of the current selection. For example, [A] plus a select of B
     * gives [A, B], and then a deselect of A gives [B]. add does not check for duplicates, and
     * remove drops only the first equal element.
     */
    private fun changeChildCategory(data: CategoryData, isSelect: Boolean) {
        val selectedCategories = selectedChildCategoryList?.toMutableList() ?: mutableListOf()
        if (isSelect) {
            selectedCategories.add(data)
        } else {
            selectedCategories.remove(data)
        }

        val filterState = viewModel.filterState
        if (filterState != null) {
            val categoryFilter = filterState.categoryFilter

            // The filter's list is replaced in place by clearing and refilling it. Options are
            // cleared because they depend on the chosen children. Third-level data and style
            // groups are then reloaded.
            categoryFilter.selectedCategoryList.clear()
            categoryFilter.selectedCategoryList.addAll(selectedCategories)
            categoryFilter.clearOptions()

            viewModel.loadThirdLevel(filterState)
            viewModel.loadStyleGroups(filterState)
        }
    }

    /**
     * Uses isRoot of the tapped chip to choose the resetSelection mode, then does the same
     * null-then-copy update as resetCategory.
     */
    private fun unSelectCategory(data: CategoryData) {
        val isAll = data.isRoot

        val filterState = viewModel.filterState
        val categoryFilter = filterState?.categoryFilter

        categoryFilter?.resetSelection(isAll)

        val source = viewModel.filterState?.copy()

        viewModel.updateFilterState(null)

        viewModel.updateFilterState(source)
    }


    /**
     * Clears the stored style selection, then calls j with null on selectedStyles; the state and
     * the holder both end up empty.
     */
    private fun resetStyle() {
        val filterState = viewModel.filterState
        filterState?.ageStyleFilter?.selectedStyleList?.clear()
        viewModel.selectedStyles.j(null)
    }

    private fun resetAge() {
        val filterState = viewModel.filterState
        filterState?.ageStyleFilter?.selectedAgeList?.clear()
        viewModel.selectedCategories.j(null)
    }

    /**
     * Color reset goes through clearSelectedColors, not a direct clear, and ends with j(null) on
     * viewModel.selectedAges.
     */
    private fun resetColor() {
        val filterState = viewModel.filterState
        filterState?.colorFilter?.clearSelectedColors()
        viewModel.selectedAges.j(null)
    }

    private fun resetOption() {
        val filterState = viewModel.filterState
        filterState?.categoryFilter?.clearOptions()
        viewModel.styleGroups.j(null)
    }

    /**
     * Same toggle pattern as changeChildCategory. The result replaces
     * ageStyleFilter.selectedStyleList and is passed to selectedStyles even when filterState is
     * null.
     */
    private fun changeStyle(data: FilterEntity, isSelect: Boolean) {
        val selectedStyles = selectedStyleList?.toMutableList() ?: mutableListOf()
        if (isSelect) {
            selectedStyles.add(data)
        } else {
            selectedStyles.remove(data)
        }

        val filterState = viewModel.filterState
        if (filterState != null) {
            val ageStyleFilter = filterState.ageStyleFilter

            ageStyleFilter.selectedStyleList.clear()
            ageStyleFilter.selectedStyleList.addAll(selectedStyles)
        }
        viewModel.selectedStyles.j(selectedStyles)
    }

    private fun changeAge(data: FilterEntity, isSelect: Boolean) {
        val selectedAges = selectedAgeList?.toMutableList() ?: mutableListOf()
        if (isSelect) {
            selectedAges.add(data)
        } else {
            selectedAges.remove(data)
        }

        val filterState = viewModel.filterState
        if (filterState != null) {
            val ageStyleFilter = filterState.ageStyleFilter

            ageStyleFilter.selectedAgeList.clear()
            ageStyleFilter.selectedAgeList.addAll(selectedAges)
        }
        viewModel.selectedCategories.j(selectedAges)
    }

    /**
     * selectedAges is the holder that color selections are written to, the same one resetColor
     * clears.
     */
    private fun changeColor(data: FilterEntity, isSelect: Boolean) {
        val selectedAges = viewModel.selectedAges
        val selectedColors = selectedColorList?.toMutableList() ?: mutableListOf()
        if (isSelect) {
            selectedColors.add(data)
        } else {
            selectedColors.remove(data)
        }

        val filterState = viewModel.filterState


        if (filterState != null) {
            val colorFilter = filterState.colorFilter
            // Clears first and then adds the new colors, so the stored list equals selectedColors
            // and never mixes in the old ones. j(null) here runs before the final j call, so with
            // a state present the holder receives null and then the list.
            colorFilter?.clearSelectedColors()
            selectedAges.j(null)
            colorFilter.selectedColorList.addAll(selectedColors)
        }



        // Runs whether or not filterState exists, so the holder gets the new colors even when
        // nothing was stored.
        selectedAges.j(selectedColors)
    }

    /**
     * Toggles one option in a copy of selectedOptionList; add and remove behave as in the other
     * change handlers.
     */
    private fun changeOption(data: FilterOptionValue, isSelect: Boolean) {
        val selectedOptions = selectedOptionList?.toMutableList() ?: mutableListOf()
        if (isSelect) {
            selectedOptions.add(data)
        } else {
            selectedOptions.remove(data)
        }

        val filterState = viewModel.filterState

        if (filterState != null) {
            val categoryFilter = filterState.categoryFilter
            // Clears the stored options and calls j(null) on styleGroups, then stores the new
            // selection. Only after that are the style groups reloaded, so the load sees the final
            // option set.
            categoryFilter?.clearOptions()
            viewModel.styleGroups.j(null)
            categoryFilter.addSelectedOptions(selectedOptions)
            viewModel.loadStyleGroups(filterState)
        }
    }



}
