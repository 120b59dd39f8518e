/*
 * Discards its input and always returns the standard empty list, clearing the product state.
 */
package app.search.result

import brandi.response.ProductListData

internal class SendStateEmptyList : (List<ProductListData.ProductDataBean>) -> List<ProductListData.ProductDataBean> {
    override fun invoke(list: List<ProductListData.ProductDataBean>): List<ProductListData.ProductDataBean> {
        return emptyList()
    }
}
