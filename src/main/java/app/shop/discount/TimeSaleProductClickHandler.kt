/*
 * Handles a tap on a time-sale product. When the product's quantity is not zero, it sends a
 * SendProductEvent built from the product's fields, then a GoToProductPositionEvent. Both events
 * carry the product id and the row index. A product with quantity 0 sends nothing.
 */
package app.shop.discount

import analytics.payback.NavItem
import app.navigation.ProductEvent2
import app.proto.NonBlankText
import brandi.response.MainLuckListData2
import brandi.response.ProductListData

class TimeSaleProductClickHandler(
    private val screen: SpecialPriceScreen
) : (MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean, Int) -> Unit {

    override fun invoke(
        product: MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean,
        index: Int
    ) {
        val productId = product.id

        if (product.quantity != 0) {
            // A null category name, id or name becomes an empty string in the ProductDataBean
            // built for this event.
            ProductEvent2.SendProductEvent(
                ProductListData.ProductDataBean(
                    root_category_name = product.root_category_name ?: "",
                    sale_percent = product.sale_percent,
                    id = productId ?: "",
                    name = product.name ?: ""
                ), NonBlankText(productId).also {
                    it.item = NavItem.HomeSale
                    it.index = index
                }, "페이지 이동", null, null
            ).sendEvent()

            ProductEvent2.GoToProductPositionEvent(
                NonBlankText(productId).also {
                    it.title = "서둘러요! 한정수량 타임세일"
                    it.index = index
                }, null).sendEvent()
        }
    }
}
