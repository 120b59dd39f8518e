/*
 * Function object that turns each product bean into a product table row through
 * toProductTableFromDetail.
 */
package app.bookmark2

import app.data.mapper.toProductTableFromDetail
import brandi.response.ProductListData.ProductDataBean

private class ProductToItemMapper : (ProductDataBean) -> Any? {

    override fun invoke(it: ProductDataBean) = it.toProductTableFromDetail()
}
