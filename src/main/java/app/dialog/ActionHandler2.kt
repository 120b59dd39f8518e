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
 * For sellerId 12 and customizeData 3 this yields "STORE_PRODUCT-12-3"; the list is ignored.
 */
fun StoreHomeActivity.PagerAdapter.handleBookMarkClick1(
    id: BookMarkRoute.Seller,
) = { customizeData: Int, _: List<String> ->
    "STORE_PRODUCT" + "-" + id.sellerId + "-" + customizeData
}
