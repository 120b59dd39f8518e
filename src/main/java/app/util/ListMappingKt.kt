/*
 * Maps each product to its checkBookmarked() result, keeping null entries so indices match the
 * source list.
 */
package app.util

import brandi.response.ProductListData

fun List<ProductListData.ProductDataBean?>.toBooleanList(): ArrayList<Boolean?> {
    val booleanList = ArrayList<Boolean?>()

    this.forEach { item ->
        booleanList.add(item?.checkBookmarked())
    }

    return booleanList
}
