/*
 * Binds one CategoryData to a callback as a no-argument click handler.
 */
package app.category3

import brandi.response.CategoryData

import kotlin.Unit

class ItemClickAction(val onClick: (CategoryData) -> Unit, val localCaptured: CategoryData) : () -> Unit {
    override fun invoke() {
        onClick(localCaptured)
    }
}
