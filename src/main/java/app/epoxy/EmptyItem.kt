/*
 * Epoxy model that creates an OrderPayTitleHolder but binds and unbinds nothing, so no data
 * reaches its views.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel

abstract class EmptyItem : BindingEpoxyModel<OrderPayTitleHolder>() {
    final override fun unbind(holder: OrderPayTitleHolder) {
    }

    final override fun createNewHolder(parent: ViewParent): OrderPayTitleHolder = OrderPayTitleHolder()

    final override fun bind(holder: OrderPayTitleHolder) {
    }
}
