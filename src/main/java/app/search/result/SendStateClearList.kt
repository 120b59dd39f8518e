/*
 * Ignores the list it receives and always returns a new empty product list.
 */
package app.search.result

import brandi.response.ProductListData

internal class SendStateClearList : (List<ProductListData.ProductDataBean>) -> List<ProductListData.ProductDataBean> {
    override fun invoke(list: List<ProductListData.ProductDataBean>): List<ProductListData.ProductDataBean> {
        return listOf()
    }
}
