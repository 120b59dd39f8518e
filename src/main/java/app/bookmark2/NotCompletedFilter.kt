/*
 * Predicate that accepts only products whose checkBookmarked() returns false.
 */
package app.bookmark2

import brandi.response.ProductListData.ProductDataBean

private class NotCompletedFilter : (ProductDataBean) -> Boolean {

    override fun invoke(it: ProductDataBean) = !it.checkBookmarked()
}
