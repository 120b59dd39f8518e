/*
 * Returns true only when feed tabs are enabled, both inputs are non-null, and the list's first
 * visible item has key secondTabKey with its start at or above the viewport start; any other case
 * yields false.
 */
package app.ui.components

import app.base.list.FilterRepositoryHolder

class IsFirstTabVisible(
    val feedTabsEnable: Boolean,
    val secondTabKey: String?,
    val feedTabVisibleProvider: FilterRepositoryHolder?,
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (!feedTabsEnable) return false
        if (arrayOf(secondTabKey, feedTabVisibleProvider).contains(null)) return false
        val key = secondTabKey!!
        val holder = feedTabVisibleProvider!!

        // Only the first visible item is checked.
        return holder.listState.layoutInfo.visibleItemsInfo.firstOrNull()?.let {
            it.key == key && it.offset <= 0
        } == true
    }
}
