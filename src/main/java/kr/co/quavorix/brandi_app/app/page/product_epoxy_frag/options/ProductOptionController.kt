/*
 * Builds the product option sheet as Epoxy models in one of two modes picked by currentView. One
 * mode is a cascading option menu where a title row can expand into its option values; the other
 * lists the options already selected, each with its count and price. Setting currentView,
 * selectedProductOptionList or visibleOptionMenuInfo requests a model rebuild. Row data comes from
 * ProductOptionViewModel, and every interactive row gets the same ProductListListener for user
 * events.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import com.brandicorp.brandi3.R
import app.epoxy.ErrorRetryCenterEpoxyItem
import app.epoxy.LineColorEpoxyItem
import app.epoxy.ProductOptionValueEpoxyItem
import app.epoxy.ProductsOptionSelectEpoxyItem
import app.epoxy.ProductsOptionTitleEpoxyItem
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import cart.listeners.ProductListListener
import app.model.NoItemHolderData
import app.model.Result
import brandi.response.BookMarkRoute

class ProductOptionController(val viewModel: ProductOptionViewModel, val productOptionEvent: ProductListListener) :
	BasePagedEpoxyController(viewModel) {
	override var noItemHolderData: NoItemHolderData = NoItemHolderData("")

	override val spanSize: Int = 1

	/**
	 * The rebuild is skipped when the same view is assigned again.
	 */
	var currentView: ProductOptionViewModel.CurrentView? = null
		set(value) {
			if (field != value) {
				field = value
				requestModelBuild()
			}
		}

	/**
	 * Unlike currentView, this rebuilds on every assignment, even when the same list is set again.
	 */
	var selectedProductOptionList: ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>? = null
		set(value) {
			field = value
			requestModelBuild()
		}

	/**
	 * first is the title index that may expand, second says whether it is expanded, and third is
	 * the option groups chosen so far, passed to buildOptionList and to every row.
	 */
	var visibleOptionMenuInfo: Triple<Int, Boolean, List<Triple<String, String, ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>>>? = null
		set(value) {
			field = value
			requestModelBuild()
		}

	private fun addOptionMenu() {
		visibleOptionMenuInfo?.let {
			val expanded = it.second
			val position = it.first
			val optionList = it.third

			add(LineColorEpoxyItem().apply {
				id("visibleOptionIMenu line 1")
				color(R.color.g100)
				heightDp(1)
			})
			viewModel.titles().withIndex().forEach {
				val (_position, title) = it
				val titleOptions = viewModel.optionMap[title]
				val showStock: Boolean
				// Under the SOLDOUT filter every title shows stock and gets the whole chosen list.
				// Otherwise only the last title shows stock; with three titles that is index 2.
				val selectedOptions = if (viewModel.filterType == ProductOptionViewModel.FilterType.SOLDOUT) {
					showStock = true
					viewModel.buildOptionList(title, optionList)
				} else {
					showStock = _position == viewModel.titles().lastIndex
					// Only the options chosen for the titles above this one are passed on
					if (optionList.size >= _position) {
						viewModel.buildOptionList(title, optionList.take(_position))
					} else {
						null
					}
				}

				add(ProductsOptionTitleEpoxyItem().apply {
					id("productsOptionTitleEpoxyItem $_position $title")
					title(title)
					highlightText(titleOptions?.second)
					expanded(position == _position && expanded)
					depth(_position)
					optionList(optionList)
					productOptionEvent(this@ProductOptionController.productOptionEvent)
					selectedOptions(selectedOptions)
				})

				// Values appear only under the title at the expanded position, and only when that
				// title got a non-null option list.
				if (position == _position && expanded && selectedOptions != null) {
					selectedOptions.withIndex().forEach {
						val (optionPosition, option) = it
						// A group counts as selected when its first item already has a restock
						// notice requested; a missing item counts as false.
						val isSelected = option.third.firstOrNull()?.restockNotice?.detail?.isRestock ?: false
						add(ProductOptionValueEpoxyItem().apply {
							// Joining the option index with the title keeps ids distinct across
							// titles.
							id("productOptionValueEpoxyItem $optionPosition $title")
							isAvailable(viewModel.timerState?.isAvailable ?: false)
							showRestock(viewModel.timerState?.showRestock ?: false)
							optionGroup(option)
							position(_position)
							isSelected(isSelected)
							showStock(showStock)
							productOptionEvent(this@ProductOptionController.productOptionEvent)
							optionGroups(optionList)
						})
					}
				}
			}
		}
	}

	/**
	 * The selected items sit between divider rows. Their ids can match the menu's line ids because
	 * addModel builds only one mode per pass.
	 */
	private fun addSelectedOptions() {
		add(LineColorEpoxyItem().apply {
			id("visibleOptionIMenu line 1")
			color(R.color.g100)
			heightDp(1)
		})

		add(LineColorEpoxyItem().apply {
			id("visibleOptionIMenu line 2")
			color(R.color.g50)
			heightDp(8)
		})

		selectedProductOptionList?.let {
			it.withIndex().forEach {
				val position = it.index
				val option = it.value

				add(ProductsOptionSelectEpoxyItem().apply {
					id("productsOptionSelectEpoxyItem $position")
					option(option)
					countAndPrice(viewModel.countAndPrice(option))
					productOptionEvent(this@ProductOptionController.productOptionEvent)
					showRestock(viewModel.timerState?.showRestock ?: false)
				})
			}
		}

		add(LineColorEpoxyItem().apply {
			id("visibleOptionIMenu line 3")
			color(R.color.g50)
			heightDp(8)
		})
	}

	/**
	 * A null currentView adds no models.
	 */
	override fun addModel() {
		currentView?.let {
			when (it) {
				ProductOptionViewModel.CurrentView.SELECTED_OPTION_MENU -> addSelectedOptions()
				ProductOptionViewModel.CurrentView.SELECTING_OPTION_MENU -> addOptionMenu()
			}
		}
	}

	/**
	 * The retry button hands control back to the base controller's onClickRetryButton.
	 */
	override fun addRetryErrorModel(errorData: Result.Error) {
		add(ErrorRetryCenterEpoxyItem().apply {
			id("errorRetryCenterEpoxyItem")
			errorData(errorData)
			retryCallback { this@ProductOptionController.onClickRetryButton() }
		})
	}
}
