/*
 * Runs listApi.fetchByToken for productId and passes each emitted Result to StoreSaveCollector. A
 * Success emission is ignored. An Error marks productId as a bookmarked PAYBACK_STORE in the local
 * bookmark table, tells the page with ChangedPayBackSellerBookmark(productId, true) and posts a
 * toast built from the Result's string form.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import bookmark.BookmarkDataType
import app.navigation.UiEvent

class StoreSaveCoroutine(
    private val viewModel: MainViewModel,
    private val productId: String,
) {
    private val listApi = viewModel.listApi

    suspend fun invokeSuspend() {
        // The flow from fetchByToken is cast unchecked to Flow<Result<*>> so the collector can
        // match Success and Error whatever the payload type.
        @Suppress("UNCHECKED_CAST")
        (listApi.fetchByToken(productId) as Flow<Result<*>>).collect(
            StoreSaveCollector(viewModel, productId)
        )
    }



    class StoreSaveCollector(
        private val viewModel: MainViewModel,
        private val productId: String,
    ): FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            when (value) {
                is Result.Success -> {
                }
                is Result.Error -> {
                    viewModel.databaseRepository.databaseHelper.bookMarkDao.setBookmarked(productId, true, BookmarkDataType.PAYBACK_STORE)
                    viewModel.sendEvent(
                        PageEvent.BookmarkEvent.ChangedPayBackSellerBookmark(
                            productId,
                            true
                        )
                    )
                    UiEvent.ShowToastEvent(value.toString(), "", null).postEvent()
                }
            }
        }
    }
}
