/*
 * Product card model for the cody section, written in the pattern Epoxy generates. Each setter
 * calls onMutation before it stores its field. addTo records the model for debug validation, and
 * the bind hooks check that record. equals and hashCode cover the card's fields, so the diff
 * rebinds the card whenever any of them changes.
 */
package app.epoxy

import brandi.response.ProductListData
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.brandicorp.brandi3.R

/**
 * A product of the product page's cody (styled-with) section: the same product card as the store's
 * popular products, tracked with the section's referral and zoning number.
 */
class CodyProductEpoxyItem : ProductCardModel(), GeneratedModel<ProductCardModel.ProductCardHolder> {

    /**
     * The card reuses the store's popular-product grid layout, so its views match that card.
     */
    override fun getDefaultLayout(): Int = R.layout.epoxy_item_3_grid_product_seller_popular

    /**
     * Epoxy calls this before bind; with validation on, it fails if the model's hash differs from
     * the one recorded when it was added.
     */
    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ProductCardHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(holder: ProductCardHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * super.addTo must run first so the model is in the controller before its state is recorded
     * for the later checks.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: CharSequence?): CodyProductEpoxyItem {
        super.id(id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): CodyProductEpoxyItem {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun dataBean(product: ProductListData.ProductDataBean?): CodyProductEpoxyItem {
        // onMutation must come before the write, because Epoxy rejects changes to a model that is
        // already added outside a build.
        onMutation()
        this.product = product
        return this
    }

    fun position(position: Int): CodyProductEpoxyItem {
        onMutation()
        this.position = position
        return this
    }

    /** The section's referral, sent with the card's events (kept as eventSource). */
    fun referral(referral: String?): CodyProductEpoxyItem {
        onMutation()
        this.eventSource = referral
        return this
    }

    /** The section's position on the page (kept as eventPosition). */
    fun zoningNumber(zoningNumber: Int?): CodyProductEpoxyItem {
        onMutation()
        this.eventPosition = zoningNumber
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // super.equals covers whatever the parent class compares; the rest are the card's own
        // fields, and they must match the fields in hashCode.
        if (other !is CodyProductEpoxyItem || !super.equals(other)) return false
        return product == other.product && position == other.position && selected == other.selected &&
            eventSource == other.eventSource && eventPosition == other.eventPosition && label == other.label
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + position
        // As an example, a running result of 10 becomes 311 when selected and 310 when not.
        result = 31 * result + if (selected) 1 else 0
        result = 31 * result + (eventSource?.hashCode() ?: 0)
        // A null eventPosition hashes like 0, but equals still tells the two apart.
        result = 31 * result + (eventPosition ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }
}
