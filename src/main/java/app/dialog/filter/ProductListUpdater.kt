/*
 * Builds the new selected-style list for a StyleFilter action by toggling the action's style in a
 * copy of the current selectedStyles snapshot.
 */
package app.dialog.filter

import app.base.ui.PagerScreenEvent

internal class ProductListUpdater(
    private val filter: BottomFilterDialogViewModel,
    private val action: PagerScreenEvent
) : Function1<List<Any?>, List<Any?>> {
  override fun invoke(state: List<Any?>): List<Any?> {
    // toMutableList makes a new list, so toggling leaves the snapshot itself untouched.
    val list: MutableList<Any?> = filter.uiState4.selectedStyles.snapshotFor(this.filter).toMutableList()
    // The action must be a StyleFilter, and any other PagerScreenEvent fails the cast.
    filter.toggleListItem(list, (this.action as FilterIntent.FilterAction.StyleFilter).style)
    return list
  }
}
