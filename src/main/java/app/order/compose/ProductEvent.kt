/*
 * Events a product screen can emit: a toast message, or a product list tied to a bookmark change.
 */
package app.order.compose

import app.base.ui.Tagged
import brandi.response.ProductListData

sealed class ProductEvent : Tagged {
    data class ShowToast(val message: String) : ProductEvent()
    data class ChangeProductBookmark(val productDataTableList: ArrayList<ProductListData.ProductDataBean>) : ProductEvent()
}
