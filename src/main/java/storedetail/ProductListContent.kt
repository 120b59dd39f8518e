package storedetail

import androidx.compose.runtime.Composable
import app.base.ui.showContentBox
import brandi.response.ProductListData
import productcard.OnProductCardListItemListener

/**
 * Builds one row per call. index picks a row from products and must be within its bounds, or
 * products[index] throws.
 */
fun ProductListContent(
    products: ArrayList<List<ProductListData.ProductDataBean>>,
    title: String?,
    handler: Handler,
    listener: OnProductCardListItemListener,
): @Composable g0.d_2.(Int) -> Unit = { index ->
    val rowProducts = products[index]
    showContentBox(
        body = ProductCardListLambda(
            products = rowProducts,
            position = index,
            title = title,
            handler = handler,
            onClickListener = listener,
        ),
    )
}
