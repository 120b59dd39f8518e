package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import brandi.response.BookMarkRoute
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.FItem1ProductStoreInfo2Binding

/**
 * The store's customer center on the product info tab: its phone number and its business hours,
 * one "label time" line each, from the store's info. A line the store has no data for is hidden.
 */
@EpoxyModelClass
abstract class StoreInfoModel : BindingEpoxyModel<StoreInfoModel.StoreInfoHolder>() {

    @EpoxyAttribute
    @JvmField var storeInfo: BookMarkRoute.Seller? = null

    override fun bind(holder: StoreInfoHolder) {
        val info = storeInfo?.info
        with(holder.binding) {
            val phone = info?.phone
            tvPhone.text = phone
            tvPhone.visibility = if (phone.isNullOrEmpty()) View.GONE else View.VISIBLE

            val hours = info?.businessHours.orEmpty()
                .filter { it.label != null && it.value != null }
                .joinToString("\n") { "${it.label} ${it.value}" }
            tvBusinessHours.text = hours
            tvBusinessHours.visibility = if (hours.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun unbind(holder: StoreInfoHolder) {}

    final override fun createNewHolder(parent: ViewParent): StoreInfoHolder = StoreInfoHolder()

    class StoreInfoHolder : ViewBindingHolder<FItem1ProductStoreInfo2Binding>(FItem1ProductStoreInfo2Binding::bind)
}
