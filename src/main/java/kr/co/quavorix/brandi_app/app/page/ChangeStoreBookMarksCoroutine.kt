package kr.co.quavorix.brandi_app.app.page

import analytics.Breadcrumb
import brandi.response.BookMarkRoute

class ChangeStoreBookMarksCoroutine(
    private val isBookmark: Boolean,
    private val viewModel: MainViewModel,
    private val sellerId: String,
    private val sellerEntity: BookMarkRoute.Seller,
    private val section: Breadcrumb,
    private val trackerType: String,
    private val referral: String,
) {
    suspend operator fun invoke() {
        // A non-numeric sellerId throws NumberFormatException here, before any request is made.
        val storeList = listOf(sellerId.toInt())
        // isBookmark is the current state. false means a save request and true means a delete
        // request.
        if (!isBookmark) {
            viewModel.shopApi.postStoreBookmarks(storeList)
                .collect(ChangeStoreBookMarksSaveCollector(viewModel, sellerEntity, sellerId, isBookmark))
        } else {
            viewModel.shopApi.deleteStoreBookmarks(storeList)
                .collect(ChangeStoreBookMarksDeleteCollector(viewModel, sellerEntity, sellerId, isBookmark))
        }
    }

}
