package app.epoxy

import brandi.response.ProductListData
import com.brandicorp.brandi3.R

/**
 * The concrete model of ZoningItemModel (one product cell of a three-column grid), with the
 * builder setters the controllers call; each setter marks the model changed as Epoxy requires.
 */
class ZoningItemEpoxyItem : ZoningItemModel() {

    override fun getDefaultLayout(): Int = R.layout.epoxy_item_zoning3

    fun productData(productData: ProductListData.ProductDataBean?) = apply {
        onMutation()
        product = productData
    }

    fun selected(selected: Boolean) = apply {
        onMutation()
        this.selected = selected
    }

    fun position(position: Int?) = apply {
        onMutation()
        this.position = position
    }

    fun logId(logId: String?) = apply {
        onMutation()
        this.logId = logId
    }

    fun logPage(logPage: Int?) = apply {
        onMutation()
        this.logPage = logPage
    }

    fun trackingRef(trackingRef: String?) = apply {
        onMutation()
        this.trackingRef = trackingRef
    }
}
