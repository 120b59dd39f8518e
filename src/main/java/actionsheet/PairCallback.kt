/*
 * Passes an inquiry's product id and inquiry id to the given ConfirmDeleteInquiry callback when
 * invoked.
 */
package actionsheet

import app.ui.action.ConfirmDeleteInquiry
import brandi.response.InquiriesListData

class PairCallback(
    val item: InquiriesListData.DataBean,
    val callback: ConfirmDeleteInquiry
) : () -> Unit {
    override fun invoke() {
        val data = item.product
        val productId = data?.id
        val inquiryId = item.id
        // Calls nothing unless both ids are non-null, so the !! casts cannot throw.
        if (!arrayOf(productId, inquiryId).contains(null))
            callback.invoke(
                productId!!,
                inquiryId!!
            )
    }
}
