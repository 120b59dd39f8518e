/*
 * Dispatches by kind: kind 0 asks a payment-complete fragment's controller to rebuild its models,
 * and any other kind returns the target cast to a string hash set.
 */
package app.paymentcomplete

import app.main.tracking.BookMarkState
import kr.co.quavorix.brandi_app.app.page.payment_complete.PaymentCompleteFragment

class SendStateHandler(
	private val kind: Int,
	private val target: Any,
) : Function1<Any?, Any?> {
	override fun invoke(input: Any?): Any? {
		when (kind) {
			0 -> return run {
				val value = input as BookMarkState?
				(target as PaymentCompleteFragment).controller.requestModelBuild()
			}

			else -> return run {
				val value = input as HashSet<String?>
				target as HashSet<String?>
			}
		}
	}
}
