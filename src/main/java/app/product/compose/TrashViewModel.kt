/*
 * View model for the trash product list. TrashState holds every trashed id as a string and the
 * loaded products. Delete events launch requestDeleteTrashCoroutine for one id or all of them.
 * onLoad fetches the first page when the list is empty and appends pages of 30 after that. onClear
 * empties both lists, so the next onLoad starts again from the first page.
 */
package app.product.compose

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.model.Result
import app.tabs.TabViewModel
import brandi.response.ProductListData
import brandi.response.ProductWithFolderFilterData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.base.ui.state

class TrashViewModel(
    val repository: ShopApi
) : TabViewModel() {

    /**
     * The cast works only because createInitialState builds a TrashState, and any other type
     * throws ClassCastException during construction.
     */
    val uiState: TrashState = state as TrashState

    init {
        // Runs after uiState is assigned, because property initializers and init blocks run in
        // declaration order.
        initialize()
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is TrashEvent.TrashItemEvent.ClearTrash -> {
                val idList = listOf(event.productId.toInt())
                viewModelScope.launch {
                    requestDeleteTrashCoroutine(idList, this@TrashViewModel, false)
                }
            }

            is TrashEvent.TrashItemEvent.ClearAllTrash -> {
                // Ids are stored as strings, so a non-numeric id throws NumberFormatException
                // here, before any delete is launched.
                val idListAll = uiState.totalIdList.snapshotFor(this).map { it.toInt() }
                viewModelScope.launch {
                    // The flag is true here and false for a single delete; that and the id list
                    // are the only differences.
                    requestDeleteTrashCoroutine(idListAll, this@TrashViewModel, true)
                }
            }
        }
    }

    override fun isMainMyPage(): Boolean = true

    override fun createInitialState(): PagerScreenState {
        return TrashState(
            totalIdList = createListState(listOf<String>()),
            productList = createListState(listOf<ProductListData.ProductDataBean>())
        )
    }

    override fun onClear() {
        uiState.totalIdList.clearItems()
        uiState.productList.clearItems()
    }

    override fun onLoad() {
        if (uiState.productList.snapshotFor(this).isEmpty()) {
            viewModelScope.launch {
                requestGetTrashCoroutine(this@TrashViewModel)
            }
        } else {
            // Next page, offset by the number of items already loaded
            viewModelScope.launch {
                // Example: with 60 products loaded, this asks for 30 more starting at offset 60.
                repository.fetchFilteredFive(
                    null,
                    30,
                    uiState.productList.snapshotFor(this@TrashViewModel).size,
                    null,
                    "trash"
                ).catchFlow().filteredFlow().collectLatest { result ->
                    when (result) {
                        is Result.Success<*> -> {
                            // A null payload or null product list leaves the loaded list
                            // unchanged.
                            val listData = (result.data as ProductWithFolderFilterData?)?.data
                            listData?.products?.let { uiState.productList.addAllItems(it) }
                            // Gets false whenever this page brought no products, even if earlier
                            // pages did.
                            onVisibilityChanged(!listData?.products.isNullOrEmpty())
                        }

                        is Result.Error -> handleError(result, null)
                    }
                }
            }
        }
    }
}
