/*
 * Ignores its input: id 0 returns the secondary filter's selected list, or an empty list when any
 * link in that chain is null.
 */
package app.dialog.filter

import app.filter.ProductFilter
import brandi.response.BookmarkedAndRecommendedSellersBean

class StateLookupLambda(
    private val `$id`: Int,
    private val `$captured`: Any?
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (`$id`) {
            0 -> return (`$captured` as ProductFilter?)?.secondaryFilter?.selectedList ?: emptyList<Any>()
            else -> {
                // Any other id returns the sellers of the captured bean.
                val viewModel = `$captured` as BookmarkedAndRecommendedSellersBean
                return viewModel.sellers
            }
        }
    }
}
