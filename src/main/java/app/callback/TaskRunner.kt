/*
 * Runs one of two no-argument actions chosen by kind: kind 0 sends isResult false through a
 * PushAgreeBottomSheet and then calls its g(), and any other kind posts a product event for the
 * product of a review holder's item.
 */
package app.callback

import app.dialog.PushAgreeBottomSheet
import app.epoxy.ReviewItemModel
import app.navigation.ProductEvent2
import app.proto.NonBlankText
import app.util.ArgsUtil

class TaskRunner(
    val kind: Int,
    val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = target as PushAgreeBottomSheet
            fragment.sendResult(y3.c_2.a(
                kotlin.Pair("isResult", false)
            ))
            fragment.g()
            Unit
        }
        else -> {
            val holder = target as ReviewItemModel.ReviewViewHolder
            val item = holder.item
            // The product's parentId becomes the id; a null item or product leaves productId null,
            // so no event is posted.
            val productId = item?.product?.let { NonBlankText(it.parentId) }
            if (!ArgsUtil.anyNull(null, arrayOf<Any?>(productId))) {
                val requiredProductId = productId!!
                ProductEvent2.GoToProductEventNameEvent(requiredProductId, 0).post()
            }
            Unit
        }
    }
}
