/*
 * Predicate that is true when any entry in the callback's current state list has the given key and
 * a visible ratio above 75. When no entry has the key, it returns false.
 */
package app.ui.items

import screen.ActionCallback
import kotlin.jvm.functions.Function0

internal class HasMatchingItemAboveThreshold(
    val state: ActionCallback,
    val key: String,
): Function0<Boolean> {
    override fun invoke(): Boolean {
        val listtemp = state.stateFlow.value
        val matchingItems = listtemp.filter { it.key == key }
        if (matchingItems.isNotEmpty()) {
            return matchingItems.any { state.calculateVisibleRatio(it) > 75f }
        }
        return false
    }

}
