package app.callbacks2

import android.view.View
import app.mapper.toProductModelFromSummary
import app.navigation.ProductEvent2
import brandi.response.ProductListData

/** A product grid cell's tap (view is the cell's content): opens the product's page. */
class PurchaseCallback(val view: View, val product: ProductListData.ProductDataBean) : () -> Unit {
    override fun invoke() {
        ProductEvent2.GoToProductActionTypeEvent(product.toProductModelFromSummary(), product, null, null).sendEvent()
    }
}
