package app.home2

import brandi.response.SellerListDataWithTotalCount

/**
 * State reducer for the store count: takes the total from the first-page response, or 0 when the
 * response carried no data.
 */
class TotalCountUpdater(private val data: SellerListDataWithTotalCount.DataBean?) : (Int) -> Int {
    override fun invoke(current: Int): Int = data?.totalCount ?: 0
}
