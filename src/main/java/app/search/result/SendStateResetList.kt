/*
 * Ignores whatever list it gets and always returns an empty product list, resetting the state.
 */
package app.search.result

import brandi.response.ProductListData

internal class SendStateResetList : (List<ProductListData.ProductDataBean>) -> List<ProductListData.ProductDataBean> {
    override fun invoke(list: List<ProductListData.ProductDataBean>): List<ProductListData.ProductDataBean> {
        return listOf()
    }
}
