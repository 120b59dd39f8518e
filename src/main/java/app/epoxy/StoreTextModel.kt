/*
 * Shows a store name in a row and keeps storeId on the holder. Callers can set fields through the
 * chained setters, each of which returns the model. bind writes the name and sets horizontal
 * padding to 16dp when wide or 12dp otherwise. The holder's initView attaches a DeferredAction to
 * the name view through postDelayedAction.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.compose.DeferredAction
import app.dialog.postDelayedAction
import app.ui.ScreenMetrics.dpToPx
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.EpoxyItemStoreTextBinding

@EpoxyModelClass
abstract class StoreTextModel : BindingEpoxyModel<StoreTextModel.StoreTextHolder>() {

    @JvmField
    @EpoxyAttribute var storeName: String? = null
    @JvmField
    @EpoxyAttribute var storeId: String? = null
    /** Part of the row's identity only (order cancel rows); the row looks the same either way. */
    @JvmField
    var isOrderCancel: Boolean = false
    @EpoxyAttribute var wide: Boolean = false

    // Chained builder setters, as the order cancel list calls them.
    override fun id(id: CharSequence?): StoreTextModel = apply { super.id(id) }

    fun storeName(storeName: String?): StoreTextModel = apply { this.storeName = storeName }

    fun storeId(storeId: String?): StoreTextModel = apply { this.storeId = storeId }

    fun wide(wide: Boolean): StoreTextModel = apply { this.wide = wide }

    override fun createNewHolder(parent: ViewParent) = StoreTextHolder()

    override fun bind(holder: StoreTextHolder) {
        holder.storeId = storeId
        holder.binding.tvStoreName.text = storeName
        val horizontalPadding = if (wide) 16f.dpToPx else 12f.dpToPx
        // Both sides are set on every bind and top and bottom are forced to 0, so a reused row
        // does not keep the other width's padding.
        holder.binding.root.setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    override fun unbind(holder: StoreTextHolder) {}

    class StoreTextHolder : ViewBindingHolder<EpoxyItemStoreTextBinding>(EpoxyItemStoreTextBinding::bind) {
        var storeId: String? = null

        override fun initView() {
            // Registered once per holder in initView rather than on each bind, with the holder
            // itself passed to DeferredAction.
            binding.tvStoreName.postDelayedAction(1000L, DeferredAction(3, this))
        }
    }
}
