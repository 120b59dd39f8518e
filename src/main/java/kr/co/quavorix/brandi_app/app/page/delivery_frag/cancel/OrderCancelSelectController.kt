package kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel

import epoxy.DeliveryProductModel_
import epoxy.LineColorModel_
import app.epoxy.OrderCancelDetailInfoModel
import epoxy.OrderCancelDetailInfoModel_
import epoxy.OrderCancelInfoModel_
import epoxy.ReasonsModel2_
import epoxy.StoreTextModel_
import epoxy.TitleModel_
import brandi.response.OrderRequestCancelData
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.model.NoItemHolderData
import app.order.actions.OrderCancelSelectViewModel

class OrderCancelSelectController(
	val viewModel: OrderCancelSelectViewModel,
) : BasePagedEpoxyController(viewModel) {
	/**
	 * Replaced with a new cache whenever orderRequestCancelData changes, so detail row state never
	 * carries over to new data.
	 */
	private var orderCancelDetailCacheItem: OrderCancelDetailInfoModel.ItemCache? = null

	/**
	 * Every assignment triggers a model rebuild.
	 */
	var selectedReason: OrderRequestCancelData.DataBean.ReasonsBean? = null
		set(value) {
			field = value
			requestModelBuild()
		}

	var orderRequestCancelData: OrderRequestCancelData.DataBean? = null
		set(value) {
			field = value
			orderCancelDetailCacheItem = OrderCancelDetailInfoModel.ItemCache()
			requestModelBuild()
		}

	override var noItemHolderData: NoItemHolderData = NoItemHolderData(
		message = "주문취소할 상품이 없습니다.",
	)

	override val spanSize: Int = 1

	override fun addModel() {
		viewModel.seller?.let { s ->
			StoreTextModel_()
				.id("storeTextEpoxyItem")
				.storeId(s.storeId)
				.storeName(s.storeName)
				.wide(true)
				.addTo(this)
		}

		viewModel.orderDetails?.let { details ->
			DeliveryProductModel_()
				.id("deliveryProductEpoxyItem")
				.item(details)
				.wideMargin(true)
				.addTo(this)
		}

		LineColorModel_()
			.id("lineColorEpoxyItem product gap")
			.height(8)
			.backgroundColor("#FAFAFB")
			.addTo(this)

		// Seller, product and gap rows are built before the cancel data arrives; everything after
		// this waits for it.
		val orderRequestCancelData = orderRequestCancelData ?: return
		val cancel = orderRequestCancelData.cancel ?: return

		if (viewModel.isInternationalShipping) {
			TitleModel_()
				.id("titleEpoxyItem cancel reasons")
				.title("취소 사유 <font color=\"#FF4C42\">*</font>")
				.textSize(18f)
				.bold()
				.height(60)
				.sidePadding()
				.addTo(this)

			// Ids come from the list position, while selection is matched by reason id.
			cancel.reasons.forEachIndexed { index, reason ->
				ReasonsModel2_()
					.id("reasonsEpoxyItem${index}")
					.reason(reason)
					.selected(selectedReason?.id == reason.id)
					.listener(viewModel::selectReason)
					.addTo(this)
			}
			// Counted right after the reason rows. For example, seller, product, gap, title and 3
			// reasons give 7. It is posted only once a reason is selected.
			if (selectedReason != null) viewModel.pageIndex.postValue(modelCountBuiltSoFar)
		} else {
			TitleModel_()
				.id("titleEpoxyItem cancel fail")
				.title("취소 할 수 없는 상품이에요.")
				.textSize(18f)
				.bold()
				.height(60)
				.sidePadding()
				.addTo(this)

			OrderCancelInfoModel_()
				.id("orderCancelInfoEpoxyItem")
				.text("이 상품을 취소하려면, 함께 구매한 상품을 먼저 취소해 주세요.")
				.addTo(this)

			OrderCancelDetailInfoModel_()
				.id("orderCancelDetailInfoEpoxyItem")
				.detail(cancel)
				.itemCache(orderCancelDetailCacheItem)
				.addTo(this)
		}

		LineColorModel_()
			.id("lineColorEpoxyItem bottom1")
			.height(10)
			.backgroundColor("#FFFFFF")
			.addTo(this)

		LineColorModel_()
			.id("lineColorEpoxyItem bottom2")
			.height(240)
			.backgroundColor("#FFFFFF")
			.addTo(this)
	}
}
