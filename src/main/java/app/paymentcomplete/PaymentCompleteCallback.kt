/*
 * Runs a fragment callback chosen by kind. Kind 0 hands a list to a payment-complete fragment's
 * controller as its ad product data. Any other kind opens an order fragment's store link in a web
 * activity.
 */
package app.paymentcomplete

import android.os.Bundle
import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.payment_complete.PaymentCompleteFragment
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity

class PaymentCompleteCallback(
	private val target: BaseFragment<*, *>,
	private val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(input: Any?): Any? {
		when (kind) {
			0 -> return run {
				@Suppress("UNCHECKED_CAST")
				val list = input as List<Nothing>
				(target as PaymentCompleteFragment).controller.adProductDataList = list
			}

			else -> return run {
				val fragment = target as OrderFragment
				val bundle = input as Bundle
				// Acts only when the bundle's isGoToWeb flag is true; a null store or link opens
				// nothing, and an empty string is passed as the third argument.
				if (bundle.getBoolean("isGoToWeb", false)) {
					val store = fragment.viewModel.storeLiveData.value
					store?.linkUrl?.also { fragment.startActivity(WebActivity.newIntent(fragment.requireContext(), it, "")) }
				}
			}
		}
	}
}
