/*
 * Makes a mutable copy of the selected age list and toggles the event's age item in it through
 * toggleListItem.
 */
package app.dialog.filter

import app.base.ui.PagerScreenEvent

class FilterListUpdateLambda(
    private val `$viewModel`: BottomFilterDialogViewModel,
    private val `$event`: PagerScreenEvent
) : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        val newList = `$viewModel`.filterState.selectAgeList(`$viewModel`).toMutableList()
        // The event must be an AgeFilter action, or the cast throws.
        `$viewModel`.toggleListItem(newList, (`$event` as FilterIntent.FilterAction.AgeFilter).item)
        return newList
    }
}
