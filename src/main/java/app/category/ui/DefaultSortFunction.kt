/*
 * Handles a tap on the default sort button. It reads the screen's current product filter, which
 * must be non-null or the call throws, and sends a GoToFilter event of the Default type through
 * the pager controller with that filter.
 */
package app.category.ui

import app.category3.FilterType
import app.ui.compose.FilterAction
import org.json.JSONObject

class DefaultSortFunction(
    val receiver: CategoryListScreen
) : () -> Unit by {
    val filter = receiver.readSingle(receiver.getNavigator().state.productFilter)!!
    receiver.pagerController.sendEvent(FilterAction.GoToFilter(FilterType.Default, filter))
    JSONObject().apply {
        put("리퍼럴-1D", "GNB > 카테고리")
        put("대카테고리", receiver.getNavigator().state.rootCategory.name)
        put("1차카테고리", receiver.getNavigator().state.parentCategory?.name)
        put("2차카테고리", receiver.readSingle(receiver.getNavigator().state.productFilter)!!.categoryFilter.getSelectedCategory()?.run { if (isChild) name else if (isCategoryPageDefaultView) "전체" else null })
    }.let { }
}
