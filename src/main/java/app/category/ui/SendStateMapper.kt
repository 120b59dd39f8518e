/*
 * Dispatches on idx to cast its receiver and argument. Only case 0, used for tab taps, has a side
 * effect: it sends FirstCategoryClick to the navigator and returns Unit.
 */
package app.category.ui

import app.search.result.TryBookmarkProdItem
import brandi.response.CategoryData
import brandi.response.ReviewAdditionalInfoData

class SendStateMapper(val idx: Int, val receiver: Any?) : (Any?) -> Any? by { p ->

    when (idx) {
        0 -> {
            (receiver as CategoryListScreen).getNavigator()
                .sendEvent(CategoryAction.FirstCategoryClick(p as CategoryData))
            Unit
        }
        // Cases 1 to 3 and the default only cast their inputs, so a mismatched type throws. They
        // return the receiver, except case 2, which returns its moveIndex.
        1 -> {
            val dataBean = receiver as ReviewAdditionalInfoData.DataBean?
            p as ReviewAdditionalInfoData.DataBean?
            dataBean
        }
        2 -> {
            val prodItem = receiver as TryBookmarkProdItem
            p as Int
            prodItem.moveIndex
        }
        3 -> {
            val list = receiver as ArrayList<*>?
            p as List<*>
            list
        }
        else -> {
            val category = receiver as CategoryData?
            p as CategoryData
            category
        }
    }

}
