package app.zenvatra

import app.mapper.toTitleModel
import org.burnoutcrew.reorderable.ReorderableLazyListState
import app.response.PaybackInfo
import brandi.response.BookMarkRoute
import app.runtime.ComposableLambdaFactory
import app.compose.lambda2.StoreListItem
import app.ui.layout.ReorderableItemScope
import androidx.compose.runtime.Composer
import kr.co.quavorix.brandi_app.app.base.database.table.ProductCountData

class ReorderableStoreItem(
    private val position: Int,
    private val state: BookmarkedState,
    private val viewModel: ZenvaTraScreen,
    private val storeItem: BookMarkRoute.Seller,
    private val callbacks: ReorderableLazyListState,
    private val editMode: Boolean
) : Function4<ReorderableItemScope, Boolean, Composer, Int, Unit> {

    override fun invoke(scope: ReorderableItemScope, isDragging: Boolean, composer: Composer, changed: Int) {
        var flags = changed
        if ((flags and 0x70) == 0) {
            // The isDragging change is checked only when the caller left those flag bits unset.
            flags = flags or if (composer.changed(isDragging)) 32 else 16
        }
        if ((flags and 0x2D1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val store = storeItem
            val id = store.id
            // A null id, name or image URL is passed on as an empty string.
            val storeId = id ?: ""
            val name = store.name ?: ""
            val imageUrl = store.imageUrl ?: ""
            val itemCount = store.productCount
            val screen = viewModel
            // This runs a local database lookup on every composition of the item.
            val data: ProductCountData? = screen.viewModel.dataSource().local.productCountDao.find(id ?: "")
            // A store with no saved count record shows 0 new products.
            val newProductCount = data?.count ?: 0
            val selectedIds: List<String> = state.selectedStoreIdList.getValue(screen)
            val onSave = NewProductCountSaveAction(screen)
            val onSelect = SelectStoreAction(screen)
            val reorderState = callbacks
            val listState = reorderState.listState
            val titleModel = store.toTitleModel()
            val isPayback = store.isPayback
            val payback = store.payback
            val count: Int? = itemCount
            // The numeric key identifies this lambda to the composer. Changing it makes it a
            // different group.
            val content = ComposableLambdaFactory.create(composer, -88697327, StoreItemTrailingContent(store, screen))
            val changed1 = 0xC06008 or (PaybackInfo.STABILITY shl 18)
            StoreListItem(
                storeId, name, imageUrl, position, listState, editMode, isDragging, count, newProductCount,
                selectedIds, titleModel, onSave, reorderState, onSelect,
                "찜한 스토어", isPayback, payback, content, composer,
                ((flags shl 15) and 0x380000) or 0x40000000, changed1, 0
            )
        }
    }
}
