/*
 * Fetches a page of ranked special-price products and folds it into the screen's product list. run
 * builds request parameters from the view model and fetches a result flow from its repository. It
 * wraps that flow in the view model's filteredFlow and catchFlow, then hands each emitted result
 * to SpecialPriceResultJob. On success, SpecialPriceResultJob passes the current list snapshot and
 * the new items to updateList through a ListConcatMapper and then updates the visibility flag. On
 * error, it forwards the result to handleServerData.
 */
package app.shop.discount

import app.model.Result
import brandi.response.ProductListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class RequestSpecialPriceProductJob(
    private val baseViewModel: SpecialPriceViewModel
) {
    suspend fun run() {
        val params = baseViewModel.buildParams(baseViewModel)

        @Suppress("UNCHECKED_CAST")
        val dataFlow = baseViewModel.repository.fetchRanking(params) as Flow<Result<ProductListData>>
        val catchingFlow = baseViewModel.catchFlow(baseViewModel.filteredFlow(dataFlow))
        val job = SpecialPriceResultJob(baseViewModel)
        catchingFlow.collectLatest { result -> job.run(result) }
    }

    class SpecialPriceResultJob(
        private val baseViewModel: SpecialPriceViewModel
    ) {

         fun run(result: Result<ProductListData>) {
            val currentState = baseViewModel.screenState
            when (result) {
                is Result.Success -> {
                    result.data?.run {
                        data?.let { items ->
                            val snapshotList = currentState.productList.snapshotFor(baseViewModel)
                            // The list is updated only when both the snapshot and the new items
                            // are non-null.
                            if (!arrayOf<Any?>(snapshotList, items).contains(null))
                                baseViewModel.updateList(
                                    currentState.productList,
                                    ListConcatMapper(
                                        snapshotList,
                                        items
                                    )
                                )
                        }
                    }
                    // A full page of 30 means more products may follow
                    baseViewModel.onVisibilityChanged((result.data?.data?.size ?: 0) >= 30)
                }
                is Result.Error -> {
                    baseViewModel.handleServerData(result, null)
                }
            }
        }
    }
}
