/*
 * Builds the row for one bookmarked store inside a reorderable item and passes the row to
 * StoreListItem. It takes the store's fields and looks up the saved product count in
 * productCountDao. It reads the selected ids from BookmarkedState and creates save and select
 * actions bound to the screen. StoreHeaderItem creates this item and supplies isDragging from
 * ReorderableItem.
 */
package app.zenvatra

import app.mapper.toTitleModel
import org.burnoutcrew.reorderable.ReorderableLazyListState
import brandi.response.MaxCouponBean
import brandi.response.BookMarkRoute
import app.compose.lambda2.StoreListItem
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import kr.co.quavorix.brandi_app.app.base.database.table.ProductCountData

class ReorderableStoreItem(
    private val position: Int,
    private val state: BookmarkedState,
    private val viewModel: ZenvaTraScreen,
    private val storeItem: BookMarkRoute.Seller,
    private val callbacks: ReorderableLazyListState,
    private val editMode: Boolean
) : @Composable (BoxScope, Boolean) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope, isDragging: Boolean) {
        val store = storeItem
        val id = store.id
        // A null id, name or image URL becomes "" so StoreListItem gets non-null strings.
        // productCount stays nullable.
        val storeId = id ?: ""
        val name = store.name ?: ""
        val imageUrl = store.imageUrl ?: ""
        val itemCount = store.productCount
        val screen = viewModel
        // The DAO lookup runs in the composable body each time invoke runs. A null id is looked up
        // as "".
        val data: ProductCountData? = screen.viewModel.productCountDao.findBySellerId(id ?: "")
        // With no saved record this is 0. Otherwise the saved prevProductCount fills
        // StoreListItem's new-count argument.
        val newProductCount = data?.prevProductCount ?: 0
        val selectedIds: List<String> = state.selectedStoreIdList.getValue(screen)
        val onSave = NewProductCountSaveAction(screen)
        val onSelect = SelectStoreAction(screen)
        val reorderState = callbacks
        val listState = reorderState.listState
        val titleModel = store.toTitleModel()
        val isPayback = store.isPayback
        val payback = store.payback
        // A store with no payback gets a null coupon. A rate of 5 gives MaxCouponBean("rate",
        // "5").
        val count: Int? = itemCount
        // A payback store's chip shows its payback rate.
        val coupon = payback?.let { MaxCouponBean("rate", it.rate.toString()) }
        // Called as a member (as StoreHeaderItem calls this item): the class has no invoke that a call through its function type reaches.
        val content: @Composable () -> Unit = { StoreItemTrailingContent(store, screen)() }
        // The arguments are positional, so their order must match StoreListItem's parameters. For
        // example, count and newProductCount are both numbers and would not be caught if swapped.
        StoreListItem(
            storeId, name, imageUrl, position, listState, editMode, isDragging, count, newProductCount,
            selectedIds, titleModel, onSave, reorderState, onSelect,
            "찜한 스토어", isPayback, coupon, content
            )
    }
}
