/*
 * Lays out products as drag targets, each with its own selection animation, position-based sizing
 * and a count offset by baseWeight.
 */
package app.bookmark.folder

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.product.ProductItemListener
import brandi.response.ProductListData

@Composable
fun FolderBookmarkContent.FolderItemsContent(
  products: List<ProductListData.Product>,
  baseWeight: Int,
  listener: ProductItemListener,
  isEnable: Boolean
) {
  // The count is the index plus three times baseWeight, so the second product with baseWeight 2
  // gets 1 + 6 = 7.
  products.forEachIndexed { index, product ->
    val count = index + baseWeight * 3
    // An item counts as selected when a product with the same id is in the current selection.
    val isSelected = viewModel.state.selectedProducts.getValue(this)
      .any { it.productId == product.productId }
    val animatable = remember { Animatable(0f) }
    val folderName = (viewModel.state.targetFolder.getValue(this) as? BookmarkFolder.FolderBookmark)?.folderName
    // Animates the remembered value toward 1 when the product becomes selected and back toward 0
    // when it is not.
    LaunchedEffect(isSelected) {
      animatable.animateTo(if (isSelected) 1f else 0f)
    }
    // Index 0 gets (0, 5.35) dp, index 1 gets (2.65, 2.65) dp, and any later index gets (5.35, 0)
    // dp.
    val styles = when (index) {
      0 -> 0.dp to 5.35.dp
      1 -> 2.65.dp to 2.65.dp
      else -> 5.35.dp to 0.dp
    }
    DragTarget(
      enabled = isSelected,
      onDragStart = { startDrag() }
    ) {
      FolderProductItemContent(
        width = styles.first,
        height = styles.second,
        count = count,
        listener = listener,
        product = product,
        folderName = folderName,
        enabled = isEnable,
        selectable = isSelected,
        animatable = animatable
      )
    }
  }
}
