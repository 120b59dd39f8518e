/*
 * Reduces any product list to an empty list, whatever the input holds.
 */
package storedetail

import brandi.response.ProductListData

class EmptyStateReducer : (List<ProductListData.ProductDataBean>) -> List<ProductListData.ProductDataBean> {
    override fun invoke(list: List<ProductListData.ProductDataBean>): List<ProductListData.ProductDataBean> =
        emptyList()
}
