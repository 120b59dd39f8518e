package app.epoxy

import app.base.ui.ViewBindingHolder
import app.navigation.ProductEvent2
import com.brandicorp.brandi3.R

/**
 * This model is written by hand. equals, hashCode and toString cover the card fields so Epoxy can
 * tell when a card changed.
 */
class ProductSellerPopularItem : ProductCardModel(), com.airbnb.epoxy.GeneratedModel<ProductCardModel.ProductCardHolder> {
    override fun k(): Int {
        return R.layout.epoxy_item_3_grid_product_seller_popular
    }

    override fun v(holder: ViewBindingHolder<*>) {
        super.v(holder as ProductCardHolder)
    }

    override fun u(i: Int, holder: ProductCardHolder) {
        // Only value 4 sends the "노출" event. Every other value is ignored.
        if (i == 4) {
            val product = holder.product
            val trackingEvent = holder.trackingEvent
            // Only sent when neither value is null.
            if (!arrayOf<Any?>(product, trackingEvent).contains(null)) {
                // The null check above guarantees that both non-null assertions hold.
                ProductEvent2.SendProductEvent(product!!, trackingEvent!!, "노출", null, null).send()
            }
        }
    }

    override fun a(i: Int, o: Any?) {
        val holder = o as ProductCardHolder
        w(i, "The model was changed during the bind call.")
    }

    override fun t(x: Float, y: Float, width: Int, height: Int, o: Any?) {
        val `object` = o as ProductCardHolder
    }

    override fun c(i: Int, o: Any?) {
        val holder = o as ProductCardHolder
        w(i, "The model was changed between being added to the controller and being bound.")
    }
    override fun d(controller: com.airbnb.epoxy.EpoxyController) {
        // This registers the model with the controller before e(controller) runs.
        controller.addInternal(this)
        e(controller)
    }

    override fun z(p: com.airbnb.epoxy.EpoxyHolder) {
        val holder = (p as ProductCardHolder)

    }

    /**
     * equals checks the superclass first, then each card field. Any field mixed into hashCode must
     * also be compared here.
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
        if (productData != other.productData) {
            return false
        }
        if (position != other.position) {
            return false
        }
        if (isBookMark != other.isBookMark) {
            return false
        }
        if (referral2 != other.referral2) {
            return false
        }
        if (zoningNumber != other.zoningNumber) {
            return false
        }
        return if (zoning != other.zoning) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The four constant zeros only multiply by 31. For example, a super hash h becomes h·31⁴
        // before productData is mixed in.
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (productData?.hashCode() ?: 0)
        result = 31 * result + position
        // isBookMark contributes 1 when true and 0 when false.
        result = 31 * result + if (isBookMark) 1 else 0
        result = 31 * result + (referral2?.hashCode() ?: 0)
        result = 31 * result + (zoningNumber?.hashCode() ?: 0)
        result = 31 * result + (zoning?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // This label differs from the class name.
        return ("ProductSellerPopular3EpoxyItem_{"
                + "productData=" + productData
                + ", position=" + position
                + ", isBookMark=" + isBookMark
                + ", referral2=" + referral2
                + ", zoningNumber=" + zoningNumber
                + ", zoning=" + zoning
                + "}"
                + super.toString())
    }

}
