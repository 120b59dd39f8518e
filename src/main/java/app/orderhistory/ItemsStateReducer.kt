/*
 * Reducer that discards the incoming list and always returns its stored items.
 */
package app.orderhistory

import brandi.response.CouponShopOrdersData.DataBean

class ItemsStateReducer(val items: ArrayList<DataBean>) : (List<DataBean>) -> ArrayList<DataBean> {
    override fun invoke(e: List<DataBean>): ArrayList<DataBean> = items
}
