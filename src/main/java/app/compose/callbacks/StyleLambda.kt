/*
 * Ignores its list argument and returns the selectedAgeList of the ChangeFilter event it holds.
 * Any other PagerScreenEvent makes the cast fail.
 */
package app.compose.callbacks

import app.base.ui.PagerScreenEvent

class StyleLambda(
    private val state: PagerScreenEvent,
) : Function1<List<*>, Any?> {
    override fun invoke(items: List<*>): Any? = (this.state as SearchAction.ChangeFilter).selectedAgeList
}
