/*
 * Concrete Epoxy model for a product card that uses the seller popular grid layout and builds on
 * ProductCardModel. Chainable setters call onMutation before writing, and handlePreBind and
 * handlePostBind confirm that nothing changed since the model was added. equals and hashCode add
 * product, position, selected, eventSource, eventPosition and label to the superclass's values, so
 * Epoxy rebinds a card when any of them changes. When a card becomes fully visible, an impression
 * event is built from the holder's product and trackingEvent and sent.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import app.navigation.ProductEvent2
import com.airbnb.epoxy.VisibilityState
import com.brandicorp.brandi3.R

class ProductSellerPopularItem : ProductCardModel(), com.airbnb.epoxy.GeneratedModel<ProductCardModel.ProductCardHolder> {
    override fun getDefaultLayout(): Int {
        return R.layout.epoxy_item_3_grid_product_seller_popular
    }

    override fun unbind(holder: ProductCardHolder) {
        super.unbind(holder)
    }

    /**
     * Reads product and trackingEvent from the holder rather than the model, so the event reflects
     * what was last bound to this view. Each full-impression report sends one event, and all other
     * states are ignored.
     */
    override fun onVisibilityStateChanged(i: Int, holder: ProductCardHolder) {
        if (i == VisibilityState.FULL_IMPRESSION_VISIBLE) {
            val product = holder.product
            val trackingEvent = holder.trackingEvent
            // Only sent when neither value is null.
            if (!arrayOf<Any?>(product, trackingEvent).contains(null)) {
                ProductEvent2.SendProductEvent(product!!, trackingEvent!!, "노출", null, null).sendEvent()
            }
        }
    }

    /**
     * Same check as handlePreBind, run after bind with its own message.
     */
    override fun handlePostBind(itemHolder: ProductCardHolder, position: Int) {
        val holder = itemHolder
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, itemHolder: ProductCardHolder) {
        val `object` = itemHolder
    }

    override fun handlePreBind(viewHolder: com.airbnb.epoxy.EpoxyViewHolder, itemHolder: ProductCardHolder, position: Int) {
        val holder = itemHolder
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }
    override fun addTo(controller: com.airbnb.epoxy.EpoxyController) {
        // This registers the model with the controller before the debug validation runs.
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Nothing is released when the card is unbound.
     */
    override fun onUnbind(p: ProductCardHolder) {
        val holder = p

    }

    /**
     * Checks identity, type and superclass first, then each attribute in order, and the first
     * difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ProductSellerPopularItem) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (product != other.product) {
            return false
        }
        if (position != other.position) {
            return false
        }
        if (selected != other.selected) {
            return false
        }
        if (eventSource != other.eventSource) {
            return false
        }
        if (eventPosition != other.eventPosition) {
            return false
        }
        return if (label != other.label) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The four constant zeros only multiply by 31. For example, a super hash h becomes h·31⁴
        // before product is mixed in.
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + position
        // selected contributes 1 when true and 0 when false.
        result = 31 * result + if (selected) 1 else 0
        // Nullable fields add 0 when null, so equal models always get equal hashes.
        result = 31 * result + (eventSource?.hashCode() ?: 0)
        result = 31 * result + (eventPosition?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints fields under other labels: product as productData, selected as isBookMark,
     * eventSource as referral2, eventPosition as zoningNumber and label as zoning.
     */
    override fun toString(): String {
        return ("ProductSellerPopular3EpoxyItem_{"
                + "productData=" + product
                + ", position=" + position
                + ", isBookMark=" + selected
                + ", referral2=" + eventSource
                + ", zoningNumber=" + eventPosition
                + ", zoning=" + label
                + "}"
                + super.toString())
    }

    /**
     * These two overrides only narrow the return type, so chained calls keep returning this class.
     */
    override fun id(id: CharSequence?): ProductSellerPopularItem {
        super.id(id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): ProductSellerPopularItem {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * The setters share one pattern: onMutation before the write, so a change made after adding is
     * caught, then return this.
     */
    fun product(product: brandi.response.ProductListData.ProductDataBean?): ProductSellerPopularItem {
        onMutation()
        this.product = product
        return this
    }

    fun position(position: Int): ProductSellerPopularItem {
        onMutation()
        this.position = position
        return this
    }

    /** Whether the product is bookmarked (kept as selected). */
    fun bookmarked(bookmarked: Boolean): ProductSellerPopularItem {
        onMutation()
        this.selected = bookmarked
        return this
    }

    fun eventSource(eventSource: String?): ProductSellerPopularItem {
        onMutation()
        this.eventSource = eventSource
        return this
    }

    fun label(label: String?): ProductSellerPopularItem {
        onMutation()
        this.label = label
        return this
    }

    fun eventPosition(eventPosition: Int?): ProductSellerPopularItem {
        onMutation()
        this.eventPosition = eventPosition
        return this
    }

}
