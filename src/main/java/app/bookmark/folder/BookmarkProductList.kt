/*
 * Lays out the selected folder's products as a three-column grid inside a lazy list, with each
 * cell handling ticking and drag-and-drop. BookmarkProductList chunks the view model's
 * folderProducts into rows and asks for more at the last row, while SheetProductCell draws each
 * product. Cells read the ticked set from selectedProducts and report drag positions to
 * LocalDragState in root coordinates, offset by the cell's own position. A drop that DragState
 * resolves to a folder becomes a MoveProducts event, and a tap in edit mode updates the ticked
 * list and sends its new size.
 */
package app.bookmark.folder

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.base.list.FilterRepositoryHolder
import app.bookmark.drag.LocalDragState
import app.ui.extension.clickable
import brandi.response.ProductListData
import coil.compose.AsyncImage
import productcard.ProductNameAndPrice
import com.brandicorp.brandi3.R

/**
 * Used both to chunk the rows and to pad a short last row; for example, seven products give rows
 * of 3, 3 and 1, and the last row gets two spacers.
 */
private const val COLUMNS = 3

/**
 * The selected folder's products, three to a row, in the sheet's list (listState); the last row
 * asks for more. In edit mode a tap ticks or unticks a product. A long press drags the product, or all ticked products when it
 * is one of them, and dropping them on a folder of the row moves them there.
 */
fun LazyListScope.BookmarkProductList(
    screen: ProductListSheet,
    listState: FilterRepositoryHolder,
    isEditMode: Boolean,
) {
    // Rows are rebuilt from the whole product list on each composition, so an empty folder yields
    // no rows and never asks for more.
    val rows = screen.viewModel.uiState.folderProducts.valueFor(screen).chunked(COLUMNS)
    // Keys follow the row index rather than the products, so a row keeps its key when products
    // shift between rows.
    itemsIndexed(
        items = rows,
        key = { index, _ -> "SheetProductRow$index" },
    ) { index, row ->
        // Reaching the last row asks for the folder's next products.
        if (index == rows.lastIndex) {
            // The effect is keyed on the row count, so it runs again only when a new row appears;
            // a page that just fills the existing last row asks no further. loadMoreProducts
            // itself still skips the request when the last page was short or a load is running.
            LaunchedEffect(rows.size) { screen.viewModel.loadMoreProducts() }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            row.forEach { product ->
                SheetProductCell(screen, product, isEditMode, Modifier.weight(1f))
            }
            // A short last row keeps its cells at a third of the width.
            repeat(COLUMNS - row.size) { Spacer(Modifier.weight(1f)) }
        }
    }
}

@Composable
private fun SheetProductCell(
    screen: ProductListSheet,
    product: ProductListData.ProductDataBean,
    isEditMode: Boolean,
    modifier: Modifier,
) {
    val viewModel = screen.viewModel
    val state = viewModel.uiState
    val dragState = LocalDragState.current
    // Ticked products are matched by id, not by object equality.
    val isSelected = state.selectedProducts.valueFor(screen).any { it.id == product.id }
    // Where the cell sits in the root, so pointer positions inside it become root positions.
    val origin = remember { mutableStateOf(Offset.Zero) }

    Column(
        modifier = modifier
            .onGloballyPositioned { origin.value = it.positionInRoot() }
            .pointerInput(product.id) {
                // The gesture block restarts only when the cell shows another product. On drag
                // start, the ticked list is read fresh: if it holds the pressed product, every
                // ticked product is dragged, otherwise only this one. The dragged items are taken
                // before onDragEnd ends the drag, so they can be sent with the chosen folder.
                detectDragGesturesAfterLongPress(
                    onDragStart = { position ->
                        val ticked = state.selectedProducts.valueFor(screen)
                        val items = if (ticked.any { it.id == product.id }) ticked else listOf(product)
                        dragState.onDragStart(origin.value + position, items)
                    },
                    onDrag = { change, _ ->
                        change.consume()
                        dragState.onDrag(origin.value + change.position)
                    },
                    onDragEnd = {
                        val items = dragState.draggedItems
                        dragState.onDragEnd()?.let { folder ->
                            viewModel.sendEvent(
                                FolderSheetEvent.ProductAction.MoveProducts(FolderScreenMode.SHEET, folder, items)
                            )
                        }
                    },
                    onDragCancel = { dragState.onDragEnd() },
                )
            }
            .clickable(enabled = isEditMode) {
                with(viewModel) {
                    // isSelected comes from the last composition, so the tap toggles against the
                    // state the cell last drew.
                    if (isSelected) {
                        state.selectedProducts.removeItem(product)
                    } else {
                        state.selectedProducts.addItem(product)
                    }
                }
                // The count is read after the change, so ticking a third product sends 3.
                viewModel.sendEvent(
                    FolderSheetEvent.ProductAction.SelectProduct(state.selectedProducts.valueFor(screen).size)
                )
            }
    ) {
        Box {
            // Shows the thumbnail when there is one, and the full image otherwise.
            AsyncImage(
                model = product.image_thumbnail_url ?: product.image_url,
                contentDescription = product.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(8.dp)),
            )
            // The checkbox shows only in edit mode, the only mode in which a tap toggles the
            // product.
            if (isEditMode) {
                Image(
                    painter = painterResource(
                        if (isSelected) R.drawable.ic_bds_cb_round_checked else R.drawable.ic_bds_cb_round_un_checked
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp),
                )
            }
        }
        ProductNameAndPrice(product)
    }
}
