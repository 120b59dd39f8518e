/*
 * Posts a bookmark for one payback seller and routes each result to a collector for that seller.
 */
package kr.co.quavorix.brandi_app.app.page

class PayBackSellerBookmarkJob(
    private val viewModel: MainViewModel,
    private val sellerId: String
) {
    suspend fun run() {
        viewModel.listApi.postPayBackSellerBookmark(sellerId)
            .collect(PayBackSellerBookmarkResultCollector(viewModel, sellerId))
    }
}
