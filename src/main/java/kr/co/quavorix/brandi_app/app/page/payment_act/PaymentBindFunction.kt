/*
 * Supplies the function that binds an inflated payment-page view to its generated view binding.
 */
package kr.co.quavorix.brandi_app.app.page.payment_act

import android.view.View

import kr.co.quavorix.brandi_app.databinding.FragmentPaymentActivityBinding

class PaymentBindFunction : (View) -> FragmentPaymentActivityBinding {
    override fun invoke(p0: View): FragmentPaymentActivityBinding =
        FragmentPaymentActivityBinding.bind(p0)
}
