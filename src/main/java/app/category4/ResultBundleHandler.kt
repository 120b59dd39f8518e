/*
 * Runs one callback chosen by an integer kind. Kind 0 turns a search result bundle into a filter
 * event on the search view model. Kind 1 reports whether the cart has no selected products. Any
 * other kind asks an order fragment's controller to reparse orderer info.
 */
package app.category4

import android.os.Bundle
import app.filter.ProductFilter
import cart.CartViewModel
import kr.co.quavorix.brandi_app.app.page.main_today_frag.SearchViewModel
import kr.co.quavorix.brandi_app.app.page.main_today_frag.SortType
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

/** Callbacks selected by [kind]; [target] is the object the callback acts on. */
class ResultBundleHandler(
	private val kind: Int,
	private val target: Any,
) : Function1<Any?, Any?> {
	override fun invoke(input: Any?): Any? {
		when (kind) {
			0 -> return run {
				val bundle = input as Bundle
				(target as SearchViewModel).let {
					// Both bundle branches act only when isResult is true, and a missing key
					// counts as false; kind 0 also needs a productFilter parcelable before sending
					// anything.
					if (bundle.getBoolean("isResult", false)) {
						bundle.getParcelable<ProductFilter>("productFilter")
							?.let { productFilter ->
								it.events
									.sendEvent(
										SortType.FilterEvent.Filtered(
											productFilter.filter
										)
									)
							}
					}
				}
			}

			// Returns true when no product is selected; duplicate product ids collapse in the set
			// without changing emptiness.
			1 -> return run {
				(input as Boolean)
				(target as CartViewModel).let { viewModel ->
					viewModel.cartState.selectedProducts.get(viewModel)
						.map { it.productId }
						.toSet().isEmpty()
				}
			}

			else -> return run {
				val bundle = input as Bundle
				(target as OrderFragment).let {
					if (bundle.getBoolean("isResult", false)) {
						it.orderController.parseOrdererCallback(OrderViewModel.OrdererCallback.Default)
					}
				}
			}
		}
	}
}
