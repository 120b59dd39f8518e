/*
 * Sends one store bookmark change to the server and passes the resulting flow of Result values to
 * a collector. When isBookmark is false the store is added through postStoreBookmarks and handled
 * by the save collector. When it is true the store is removed through deleteStoreBookmarks and
 * handled by the delete collector.
 */
package kr.co.quavorix.brandi_app.app.page

import analytics.payback.NavItem
import app.model.Result
import brandi.response.BookMarkRoute
import kotlinx.coroutines.flow.Flow

class ChangeStoreBookMarksCoroutine(
    private val isBookmark: Boolean,
    private val viewModel: MainViewModel,
    private val sellerId: String,
    private val sellerEntity: BookMarkRoute.Seller,
    private val trackerType: NavItem?,
    private val orderText: String?,
    private val referral2: String?,
) {
    suspend operator fun invoke() {
        // toInt throws NumberFormatException for a non-numeric sellerId, so no request is made in
        // that case.
        val storeList = listOf(sellerId.toInt())
        if (!isBookmark) {
            (viewModel.shopApi.postStoreBookmarks(storeList) as Flow<Result<Unit>>)
                .collect(ChangeStoreBookMarksSaveCollector(viewModel, sellerEntity, sellerId, isBookmark))
        } else {
            (viewModel.shopApi.deleteStoreBookmarks(storeList) as Flow<Result<Unit>>)
                .collect(ChangeStoreBookMarksDeleteCollector(viewModel, sellerEntity, sellerId, isBookmark))
        }
    }

}
