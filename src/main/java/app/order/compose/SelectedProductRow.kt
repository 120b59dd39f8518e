package app.order.compose

import androidx.compose.runtime.Composable
import brandi.response.ProductListData
import java.util.HashSet

/**
 * One row of the sold-out edit list: the product at idx with its check, ticked when its id is in
 * selectedIds. A tap sends the product's new checked state to the screen's view model.
 */
@Composable
fun SelectedProductRow(
    products: List<ProductListData.ProductDataBean>,
    idx: Int,
    selectedIds: HashSet<String>,
    screen: SoldOutEditComposeScreen,
) {
    val product = products[idx]
    ProductCheckRow(
        product,
        selectedIds.contains(product.id),
        SelectedProductSetFunction(screen),
    )
}
