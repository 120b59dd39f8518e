/*
 * Deletes one or more bookmarked products through the view model's folder repository and turns the
 * outcome into UI messages. invokeSuspend picks the single or bulk repository call by list size,
 * passes it through filteredFlow, and hands each Result to one of two nested handlers. Both
 * handlers read fragmentMode to pick the channel: postEffect when it is set, postEvent otherwise,
 * with the same snackbar, folder-move and bookmark-change messages on either. The total product
 * count update is the one message always posted as an event.
 */
package app.bookmark.folder

import app.base.ui.addAllItems
import app.data.mapper.toProductTableFromDetail
import app.model.Result
import bq.e
import brandi.response.BookMarkResponseData
import brandi.response.MultipleBookmarkResponse
import brandi.response.ProductListData
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable

/**
 * Holds the arguments for one delete request; source is the screen mode that started it and later
 * decides whether folderProducts is touched.
 */
private class RequestDeleteProductsContinuation(
    private val folderId: String,
    private val products: List<ProductListData.ProductDataBean>,
    private val source: FolderScreenMode,
    private val viewModel2: FolderBottomSheetViewModel,
) {
    suspend fun invokeSuspend() {
        val viewModel = viewModel2
        when {
            // Only a list of exactly one product uses the single-delete call; any other size, an
            // empty list included, takes the bulk path.
            products.size == 1 -> {
                val pendingItem = products[0]
                val productSeq = pendingItem.id.toInt()
                // Each value reaching the block given to e goes to a new DeleteStateCollector,
                // which also keeps pendingItem for the bookmark-change payload.
                e(viewModel.filteredFlow(viewModel.folderRepository.deleteBookmarkProduct(productSeq))) {
                    DeleteStateCollector(viewModel, source, folderId, products, pendingItem).collect(it)
                }
            }
            else -> {
                // Ids are converted to Int in the same order as the products list.
                val productSeqList = products.map { it.id.toInt() }
                e(viewModel.filteredFlow(viewModel.folderRepository.deleteBookmarkProducts(productSeqList))) {
                    DeleteResultHandler(folderId, products, source, viewModel).collect(it)
                }
            }
        }
    }

    private class DeleteStateCollector(
        private val viewModel: FolderBottomSheetViewModel,
        private val source: FolderScreenMode,
        private val folderId: String,
        private val products: List<ProductListData.ProductDataBean>,
        private val pendingItem: ProductListData.ProductDataBean,
    ) {
        /**
         * A Success whose data or inner data is null posts nothing, so the user gets no snackbar
         * in that case.
         */
        fun collect(action: Result<BookMarkResponseData>) {
            val fragmentMode = viewModel.fragmentMode
            val folderState = viewModel.folderState
            if (action is Result.Success) {
                action.data?.data?.let { responseData ->
                    if (source == FolderScreenMode.DETAIL && (folderState.selectedFolder.valueFor(viewModel)?.name == folderId)) {
                        // Only for deletions started from the detail screen, with a selected
                        // folder whose name equals folderId, are the products appended to
                        // folderProducts.
                        folderState.folderProducts.addAllItems(products)
                    }
                    responseData.prevFolder?.let {
                        // Posted as an event even in fragment mode, unlike the messages that
                        // follow.
                        viewModel.postEvent(FolderEvent.FolderCountEvent.SetTotalProductCount(it))
                    }
                    // The fragment host consumes effects, the bottom sheet host consumes events
                    if (fragmentMode) {
                        viewModel.postEffect(FolderEffect.FolderMoveEffect.FolderMove(source))
                        // Tells the user that one product was moved to the trash.
                        viewModel.postEffect(FolderEffect.SnackBar("1개 상품을 휴지통으로 옮겼어요."))
                        val productSeq = toProductTableFromDetail(pendingItem)
                        // The single path sends the response data along with the converted
                        // product, while the bulk path sends null in its place.
                        viewModel.postEffect(FolderEffect.ProductBookmarkChange(listOf(productSeq), responseData))
                    } else {
                        viewModel.postEvent(FolderEvent.FolderMoveEvent.FolderMove(source))
                        viewModel.postEvent(FolderEvent.SnackBar("1개 상품을 휴지통으로 옮겼어요."))
                        val productSeq = toProductTableFromDetail(pendingItem)
                        viewModel.postEvent(FolderEvent.ProductBookmarkChange(listOf(productSeq), responseData))
                    }
                }
            } else if (action is Result.Error) {
                if (fragmentMode) {
                    // An Error result only shows a "please try again" snackbar; no state is
                    // changed.
                    viewModel.postEffect(FolderEffect.SnackBar("다시 시도해 주세요."))
                } else {
                    viewModel.postEvent(FolderEvent.SnackBar("다시 시도해 주세요."))
                }
            } else {
                // A Result that is neither Success nor Error throws here.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    private class DeleteResultHandler(
        private val folderId: String,
        private val products: List<ProductListData.ProductDataBean>,
        private val source: FolderScreenMode,
        private val viewModel: FolderBottomSheetViewModel,
    ) {
        fun collect(result: Result<MultipleBookmarkResponse>) {
            val folderState = viewModel.folderState
            val fragmentMode = viewModel.fragmentMode
            if (result is Result.Success) {
                result.data?.data?.let { responseData ->
                    val countSuccess = responseData.success?.ids?.size ?: 0
                    // A missing fail or success id list counts as zero.
                    val failedCount = responseData.fail?.ids?.size ?: 0
                    // Retry is shown only when every requested product failed. With 3 products, 1
                    // failed id and 2 successful ids, the else branch runs and reports 2 moved.
                    // With an empty products list and no fail ids, 0 == 0 also leads to the retry
                    // snackbar.
                    if (failedCount == products.size) {
                        if (fragmentMode) {
                            viewModel.postEffect(FolderEffect.SnackBar("다시 시도해 주세요."))
                        } else {
                            viewModel.postEvent(FolderEvent.SnackBar("다시 시도해 주세요."))
                        }
                    } else {
                        val selectedName = folderState.selectedFolder.valueFor(viewModel)?.name
                        if (source == FolderScreenMode.DETAIL && selectedName == folderId) {
                            folderState.folderProducts.addAllItems(products)
                        }
                        responseData.prevFolder?.let {
                            viewModel.postEvent(FolderEvent.FolderCountEvent.SetTotalProductCount(it))
                        }
                        if (fragmentMode) {
                            viewModel.postEffect(FolderEffect.FolderMoveEffect.FolderMove(source))
                            // The count comes from the success ids in the response, not from
                            // products.size, so partial failures are reflected.
                            viewModel.postEffect(FolderEffect.SnackBar("${countSuccess}개 상품을 휴지통으로 옮겼어요."))
                            // Each successful id becomes a ProductDataTable with only its product
                            // id set; a null success list gives an empty list.
                            val seqList = responseData.success?.ids?.map { id ->
                                ProductDataTable().apply {
                                    setProductId(id)
                                }
                            } ?: emptyList()
                            val tableData = FolderEffect.ProductBookmarkChange(seqList, null)
                            viewModel.postEffect(tableData)
                        } else {
                            // Mirrors the fragment branch message for message, through postEvent.
                            viewModel.postEvent(FolderEvent.FolderMoveEvent.FolderMove(source))
                            viewModel.postEvent(FolderEvent.SnackBar("${countSuccess}개 상품을 휴지통으로 옮겼어요."))
                            val seqList = responseData.success?.ids?.map { id ->
                                ProductDataTable().apply {
                                    setProductId(id)
                                }
                            } ?: emptyList()
                            val tableData = FolderEvent.ProductBookmarkChange(seqList, null)
                            viewModel.postEvent(tableData)
                        }
                    }
                }
            } else if (result is Result.Error) {
                if (fragmentMode) {
                    viewModel.postEffect(FolderEffect.SnackBar("다시 시도해 주세요."))
                } else {
                    viewModel.postEvent(FolderEvent.SnackBar("다시 시도해 주세요."))
                }
            } else {
                // A Result that is neither Success nor Error throws here, as in the single-item
                // handler.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
