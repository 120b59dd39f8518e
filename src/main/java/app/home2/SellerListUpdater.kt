package app.home2

import brandi.response.BookMarkRoute
import brandi.response.SellerListDataWithTotalCount

/**
 * State reducer for the store ranking list: the first page replaces the list with the response's
 * sellers, or with null when the response carried no data.
 */
class SellerListUpdater(
    private val data: SellerListDataWithTotalCount.DataBean?
) : (List<BookMarkRoute.Seller>?) -> List<BookMarkRoute.Seller>? {
    override fun invoke(current: List<BookMarkRoute.Seller>?): List<BookMarkRoute.Seller>? = data?.sellers
}
