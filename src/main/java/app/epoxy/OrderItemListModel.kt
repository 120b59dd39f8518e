/*
 * Epoxy model that shows a list of DeliveryBeans.OptionFlag through a PromotionHolder.
 * createNewHolder supplies the holder, and bind casts to it and submits items to its adapter; when
 * items is null, bind leaves the adapter's list unchanged.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import brandi.response.DeliveryBeans

abstract class OrderItemListModel : BindingEpoxyModel<ViewBindingHolder<*>>() {

    var items: List<DeliveryBeans.OptionFlag>? = null


    override fun unbind(holder: ViewBindingHolder<*>) {
        val promotionHolder =  holder as PromotionHolder
    }

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        return PromotionHolder()
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        val promotionHolder =  holder as PromotionHolder
        items?.let { items ->
            val adapter = promotionHolder.adapter
            adapter.submitList(items)
        }
    }



}
