/*
 * Ignores its Boolean argument and returns isNoneRecentProducts from the settings of the given
 * view model's state.
 */
package app.product2

import app.tabs.TabViewModel

class SelectorFunction(private val receiver: TabViewModel<*, *, *>) : (Boolean) -> Any? {
    override fun invoke(p1: Boolean): Any? {
        return receiver.getState().getSettings().isNoneRecentProducts()
    }
}
