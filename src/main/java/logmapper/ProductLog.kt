package logmapper

import brandi.response.ProductListData

/** The log of a product card: the product and where in the list it is shown. */
class ProductLog(val productId: String) {
    var position: Int = 0
}

fun ProductListData.ProductDataBean.toProductLog(): ProductLog = ProductLog(id)
