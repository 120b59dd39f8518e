/*
 * Resets a product list by always returning an empty list, ignoring input.
 */
package storedetail

import brandi.response.ProductListData

class ListStateReset : (List<ProductListData.ProductDataBean>) -> List<ProductListData.ProductDataBean> {
    override fun invoke(list: List<ProductListData.ProductDataBean>): List<ProductListData.ProductDataBean> =
        emptyList()
}
