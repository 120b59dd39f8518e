package app.dialog

import android.os.Bundle
import brandi.response.BookMarkRoute

/**
 * Sends the chosen month under "month"; the Boolean argument is ignored.
 */
fun FastPayInstallmentDialog.monthSelectedAction() = { month: Int, _: Boolean ->
    val bundle = Bundle()
    bundle.putInt("month", month)
    sendResult(bundle)
    dismissNow()
}

/**
 * For sellerId 12 and row 3 this yields "STORE_PRODUCT-12-3"; the list is ignored.
 */
fun storeProductItemKey(
    seller: BookMarkRoute.Seller,
) = { row: Int, _: List<*> ->
    "STORE_PRODUCT" + "-" + seller.sellerId + "-" + row
}

/**
 * The item key of one row of a store's products, made from storeProductItemKey. kind 1 (a store's
 * product row) is the only kind callers make.
 */
class ActionHandler2(
    private val kind: Int,
    private val seller: BookMarkRoute.Seller,
) : (Int, List<*>) -> Any {
    override fun invoke(row: Int, products: List<*>): Any = storeProductItemKey(seller)(row, products)
}
