/*
 * Bundles six small callbacks behind one function object, dispatching on kind and casting target
 * and arg to the types each case expects. Kinds 0, 1 and 5 write state or forward an event and
 * return Unit. Kinds 2 to 4 ignore arg and return data read from target.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import app.consent.DeletePhotoReference
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction.InputAction.SelectPhotoList
import app.model.Result
import brandi.response.BookmarkMainData
import brandi.response.BookMarkRoute
import brandi.response.ProductListData

class FilterEventLambda(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
        val textSize = target as MutableState<IntSize>
        val layoutResult = arg as TextLayoutResult
        // Overwrites the stored size on every layout pass, so it always holds the latest measured
        // pixel size.
        textSize.value = layoutResult.size
        Unit
    }
            1 -> {
        val onEvent = target as DeletePhotoReference
        onEvent.invoke(arg as TextFieldValue)
        Unit
    }
            2 -> (target as SelectPhotoList).photoList
            3 -> {
        val folders = (target as BookmarkMainData.Data).folders
        folders
    }
            4 -> {
        // Requires a Success result. When data or its inner list is null, an empty product list is
        // returned instead.
        val response = target as Result<ProductListData?>
        (response as Result.Success<ProductListData?>).data?.let { result -> result.data }
            ?: emptyList<ProductListData.ProductDataBean>()
    }
            else -> {
        val fragment = target as ProductOptionDialogFragment
        // Requires arg to be the controller's option menu info triple.
        @Suppress("UNCHECKED_CAST")
        fragment.controller.visibleOptionMenuInfo = arg as Triple<Int, Boolean, List<Triple<String, String, ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>>>?
        Unit
    }
        }
    }
}
