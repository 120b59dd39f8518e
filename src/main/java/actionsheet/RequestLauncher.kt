/*
 * When invoked, sends a go-to-product-position event carrying the product's id as NonBlankText
 * with the builder's placeholder, and null as the second argument.
 */
package actionsheet

import app.navigation.ProductEvent2
import app.proto.NonBlankText
import app.ui.action.ActionItemBuilder
import brandi.response.InquiriesListData

class RequestLauncher(
    val state: InquiriesListData.DataBean.ProductBean,
    val config: ActionItemBuilder,
) : () -> Unit {
    override fun invoke() {
        ProductEvent2.GoToProductPositionEvent(
            NonBlankText(state.id).also { it.placeholder = config.placeholder },
            null
        ).sendEvent()
    }
}
