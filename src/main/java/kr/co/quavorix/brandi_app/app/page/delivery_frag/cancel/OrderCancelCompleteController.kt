/*
 * Builds the list for the finished-cancellation screen from the cancel data in a CancelPriceState:
 * a headline with the formatted refund total, a detail block and a white 90dp spacer at the end.
 * When orderDetail or its cancel part is null, addModel adds no models.
 */
package kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel

import app.epoxy.LineColorEpoxyItem
import app.epoxy.OrderCancelCompleteAdapter
import app.epoxy.OrderCancelCompleteDetailInfoEpoxyItem
import app.epoxy.OrderCancelCompleteEpoxyModel
import app.model.NoItemHolderData
import app.order.actions.CancelPriceState
import app.ui.PriceFormatter
import kr.co.fenlerex.core.base.BasePagedEpoxyController

class OrderCancelCompleteController(private val viewModel : CancelPriceState) : BasePagedEpoxyController(viewModel){
    override var noItemHolderData : NoItemHolderData = NoItemHolderData(title = "주문취소할 상품이 없습니다.")
    override val spanSize: Int
        get() = 1

    /**
     * Created once per controller and handed to the detail item on every build, so whatever that
     * item keeps in it outlives rebuilds; it starts with isOpen set to false.
     */
    private val orderCancelItemCache = OrderCancelCompleteAdapter.ItemCache().apply {
        isOpen = false
    }

    override fun addModel() {
        viewModel.orderDetail?.cancel?.let {cancel ->
            OrderCancelCompleteEpoxyModel()
                .id("orderCancelCompleteEpoxyItem")
                .title("<font color=\"#FF203B\">${PriceFormatter.formatPrice(cancel.total_count)}</font>이<br>환불될 예정이에요.")
                .addTo(this)

            OrderCancelCompleteDetailInfoEpoxyItem()
                .id("orderCancelCompleteDetailInfoEpoxyItem")
                .detail(cancel)
                .itemCache(orderCancelItemCache)
                .addTo(this)

            // Every model has a fixed id, so Epoxy can match them across rebuilds instead of
            // recreating them.
            LineColorEpoxyItem()
                .id("lineColorEpoxyItem info bottom")
                .heightDp(90)
                .setColor("#FFFFFF")
                .addTo(this)
        }
    }
}
