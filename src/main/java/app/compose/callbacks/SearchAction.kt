/*
 * Defines the search events a pager screen can dispatch, each carrying just the data its handler
 * needs.
 */
package app.compose.callbacks

import app.base.ui.PagerScreenEvent
import app.callbacks3.FilterCategory
import app.callbacks3.SellerFilterItem
import brandi.response.CategoryData
import brandi.response.FilterEntity
import androidx.compose.ui.text.input.TextFieldValue

sealed class SearchAction : PagerScreenEvent {
    data class SearchTextChanged(
        val value: TextFieldValue,
    ) : SearchAction()

    object OpenSearchAction : SearchAction()

    sealed class DismissAction : SearchAction() {
        object DismissAllAction : DismissAction()
    }

    /**
     * Carries the full current selection at once: root category, styles, ages and bookmark flag
     * together.
     */
    data class ChangeFilter(
        val selectedRootCategory: CategoryData?,
        val selectedStyleList: List<SellerFilterItem>,
        val selectedAgeList: List<FilterEntity>,
        val isSelectedBookmark: Boolean,
    ) : SearchAction()

    /**
     * The default key is the one FocusChangeListener dispatches when the search field gains focus.
     */
    data class ScrollToItem(
        val key: String = "searchBar",
    ) : SearchAction()

    data class ResetFilter(
        val useFilterMenu: List<FilterCategory>,
    ) : SearchAction()
    }
