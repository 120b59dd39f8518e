/*
 * Defines the closed set of events the filter sheet sends to its view model, sealed so a when over
 * them can be exhaustive. Top-level objects are screen-wide commands, FilterAction carries edits
 * to single filters such as category levels, color, age, style, price, percent and the preview
 * switch, and SelectionIntent covers option picks and clears. Objects carry no data, while data
 * classes bring the value each change needs.
 */
package app.dialog.filter

import app.base.ui.PagerScreenEvent
import brandi.response.CategoryData
import brandi.response.FilterEntity
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue

/**
 * Implements PagerScreenEvent, so any FilterIntent can go wherever that event type is accepted.
 */
sealed class FilterIntent : PagerScreenEvent {
    object Back : FilterIntent()

    object Dismiss : FilterIntent()

    object Apply : FilterIntent()

    data class Undo(val type: ResetLevel) : FilterIntent()

    data class ScrollToSection(val position: Int) : FilterIntent()

    /** The list's first visible item (position) when the sheet asked to keep its scroll, in the given section. */
    data class SaveScrollPosition(val section: Int, val position: Int) : FilterIntent()

    data class SetKeyboardHeight(val keyboardHeightPx: Int, val isScrolling: Boolean) : FilterIntent()

    object Refresh : FilterIntent()

    object Reset : FilterIntent()

    /** Selects the category matched to the search keyword, with its parent and root levels. */
    object SelectMatchCategory : FilterIntent()

    /**
     * PriceText, PriceFocus and PercentText name their field through InputPosition, with ordinal 0
     * for the start price and 1 for the end price in addAmount, while PercentFocus names no field.
     */
    sealed class FilterAction : FilterIntent() {
        data class ParentCategory(val category: CategoryData) : FilterAction()
        data class RootCategory(val category: CategoryData) : FilterAction()
        data class ChildCategory(val category: CategoryData) : FilterAction()
        data class OptionFilter(val option: FilterOptionValue) : FilterAction()
        data class ColorFilter(val color: FilterEntity) : FilterAction()
        data class AgeFilter(val age: FilterEntity) : FilterAction()
        data class StyleFilter(val style: FilterEntity) : FilterAction()
        object ClearCategory : FilterAction()
        object ClearColor : FilterAction()
        object ClearStyle : FilterAction()
        object ClearAge : FilterAction()
        /**
         * price is raw text, for example the BigInteger sum string that addAmount builds, or the
         * bare amount when the field was empty.
         */
        data class PriceText(val price: String, val position: InputPosition) : FilterAction()
        data class PriceFocus(val focusState: Boolean, val position: InputPosition) : FilterAction()
        data class PercentText(val percent: String, val position: InputPosition) : FilterAction()
        data class PercentFocus(val focusState: Boolean) : FilterAction()
        object ClearPrice : FilterAction()
        object ClearPercent : FilterAction()
        data class TogglePreviewSwitch(val isOn: Boolean) : FilterAction()
        object ApplyPrice : FilterAction()
        object PriceImeAction : FilterAction()
        object ApplyPercent : FilterAction()
        object PercentImeAction : FilterAction()

        /** Drops the category matched to the search keyword and its title. */
        object ClearMatchCategory : FilterAction()
    }

    /**
     * Grouped apart from FilterAction, so one is SelectionIntent branch can match every option
     * pick or clear.
     */
    sealed class SelectionIntent : FilterIntent() {
        data class Option(val optionId: Int) : SelectionIntent()

        object ClearOption : SelectionIntent()

        object ClearSelection : SelectionIntent()
        object ClearAllOptions : SelectionIntent()

        object ResetOptions : SelectionIntent()
    }
}
