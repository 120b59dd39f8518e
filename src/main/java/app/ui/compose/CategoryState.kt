/*
 * Pager state: the root category, named in the screen log, the saved start tab index and the paged
 * parent category list.
 */
package app.ui.compose

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import brandi.response.CategoryData

data class CategoryState(
    val rootCategory: CategoryData,
    val startIndex: SavedValueState<Int>,
    @JvmField val parentCategoryList: PagedListState<CategoryData>
) : StateRenderer, PagerScreenState
