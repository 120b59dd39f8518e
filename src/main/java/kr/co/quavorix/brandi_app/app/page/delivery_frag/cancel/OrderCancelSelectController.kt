/*
 * Builds the list for choosing a cancel reason. It starts with a store header and the product when
 * the view model has them, then a gap line. When isInternationalShipping is true it shows one row
 * per reason; otherwise it shows a block saying the order cannot be cancelled. Two bottom spacers
 * follow. Setting selectedReason or orderRequestCancelData rebuilds the models, and the data
 * setter also starts a new detail cache. The attached RecyclerView is kept only between attach and
 * detach, so setPageIndex can scroll it.
 */
package kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel

import app.epoxy.DeliveryProductEpoxyItem
import app.epoxy.LineColorEpoxyItem
import app.epoxy.OrderCancelDetailInfoModel
import app.epoxy.OrderCancelDetailInfoItem
import app.epoxy.OrderCancelInfoEpoxyItem
import app.epoxy.ReasonsEpoxyItem2
import app.epoxy.StoreTextEpoxyItem
import app.epoxy.TitleEpoxyItem
import brandi.response.OrderRequestCancelData
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.model.NoItemHolderData
import app.order.actions.OrderCancelSelectViewModel
import androidx.recyclerview.widget.RecyclerView
import app.model.Result

class OrderCancelSelectController(
	val viewModel: OrderCancelSelectViewModel,
) : BasePagedEpoxyController(viewModel) {
	private var orderCancelDetailCacheItem: OrderCancelDetailInfoModel.ItemCache? = null

	var selectedReason: OrderRequestCancelData.DataBean.ReasonsBean? = null
		set(value) {
			field = value
			requestModelBuild()
		}

	var orderRequestCancelData: OrderRequestCancelData.DataBean? = null
		set(value) {
			field = value
			// Each new data set gets a new cache, so the detail row never reuses a cache built for
			// earlier data.
			orderCancelDetailCacheItem = OrderCancelDetailInfoModel.ItemCache()
			requestModelBuild()
		}

	override var noItemHolderData: NoItemHolderData = NoItemHolderData(
		title = "주문취소할 상품이 없습니다.",
	)

	override val spanSize: Int = 1

	override fun addModel() {
		viewModel.sellerEntity?.let { s ->
			StoreTextEpoxyItem()
				.id("storeTextEpoxyItem")
				.storeId(s.id)
				.storeName(s.name)
				.wide(true)
				.addTo(this)
		}

		viewModel.orderDetailsEntity?.let { details ->
			DeliveryProductEpoxyItem()
				.id("deliveryProductEpoxyItem")
				.item(details)
				.wideMargin(true)
				.addTo(this)
		}

		LineColorEpoxyItem()
			.id("lineColorEpoxyItem product gap")
			.heightDp(8)
			.setColor("#FAFAFB")
			.addTo(this)

		// Without data or its cancel part, the list stops after the gap line and leaves out the
		// bottom spacers too.
		val orderRequestCancelData = orderRequestCancelData ?: return
		val cancel = orderRequestCancelData.cancel ?: return

		if (viewModel.isInternationalShipping) {
			TitleEpoxyItem()
				.id("titleEpoxyItem cancel reasons")
				.title("취소 사유 <font color=\"#FF4C42\">*</font>")
				.titleSize(18f)
				.bold()
				.backgroundHeight(60)
				.defaultSidePadding()
				.addTo(this)

			// Row ids follow the index. Rows whose reason id matches the selected one are expanded
			// and the rest stay folded.
			cancel.reasons.forEachIndexed { index, reason ->
				ReasonsEpoxyItem2()
					.id("reasonsEpoxyItem${index}")
					.reason(reason)
					.expanded(selectedReason?.id == reason.id)
					.listener(viewModel::selectReason)
					.addTo(this)
			}
			// At this point modelCountBuiltSoFar is the position just after the last reason. With
			// store, product, gap line, title and three reasons it is 7, and that is the value
			// posted to selectedIndex.
			if (selectedReason != null) viewModel.selectedIndex.postValue(modelCountBuiltSoFar)
		} else {
			TitleEpoxyItem()
				.id("titleEpoxyItem cancel fail")
				.title("취소 할 수 없는 상품이에요.")
				.titleSize(18f)
				.bold()
				.backgroundHeight(60)
				.defaultSidePadding()
				.addTo(this)

			OrderCancelInfoEpoxyItem()
				.id("orderCancelInfoEpoxyItem")
				.text("이 상품을 취소하려면, 함께 구매한 상품을 먼저 취소해 주세요.")
				.addTo(this)

			OrderCancelDetailInfoItem()
				.id("orderCancelDetailInfoEpoxyItem")
				.detail(cancel)
				.itemCache(orderCancelDetailCacheItem)
				.addTo(this)
		}

		LineColorEpoxyItem()
			.id("lineColorEpoxyItem bottom1")
			.heightDp(10)
			.setColor("#FFFFFF")
			.addTo(this)

		LineColorEpoxyItem()
			.id("lineColorEpoxyItem bottom2")
			.heightDp(240)
			.setColor("#FFFFFF")
			.addTo(this)
	}

	/** What the fragment's live data hand over: the cancel data, the row to show and an API error. */
	fun setData(data: OrderRequestCancelData.DataBean?) {
		orderRequestCancelData = data
	}

	/** Scrolls the list to the row at index (the row after the reasons once one is chosen). */
	fun setPageIndex(index: Int) {
		// Does nothing while the controller is not attached, because the reference is null then.
		recyclerView?.smoothScrollToPosition(index)
	}

	fun setApiErrorModel(error: Pair<Result.Error, String?>) {
		// Passes the error part of the pair to the base controller's errorData.
		errorData = error.first
	}

	private var recyclerView: RecyclerView? = null

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		// Cleared on detach, so the controller holds no view once the list is gone.
		this.recyclerView = null
	}
}
