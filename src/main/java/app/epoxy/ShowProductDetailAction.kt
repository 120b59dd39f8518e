/*
 * Click action that, when the holder's tag data and its id are present, sends a store navigation
 * event for that id with the ProductDetailMore item and a fixed label.
 */
package app.epoxy

import analytics.payback.NavItem
import app.navigation.StoreEvent
import app.proto.RequestHolder

class ShowProductDetailAction(private val source: SellerTagTitleItem.SellerTagTitleHolder) :
    () -> Unit {
    override fun invoke() {
        val tagData = source.tagData
        val key = tagData?.id
        if (!arrayOf<Any?>(tagData, key).contains(null)) {
            tagData!!
            val m = RequestHolder(key!!).apply {
                config = NavItem.ProductDetailMore
                label = "상품상세_하단"
            }
            StoreEvent.GoToStoreAmplitudeEvent(m).sendEvent()
        }
    }
}
