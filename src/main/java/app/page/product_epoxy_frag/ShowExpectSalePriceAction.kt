/*
 * Shows the expected-sale-price panel and selects `linearTwo`, reversing the binding branch of
 * `ExpectSalePriceHideAction`.
 */
package app.page.product_epoxy_frag

import android.view.View
import app.databinding.MainScreenBinding

class ShowExpectSalePriceAction(private val binding: MainScreenBinding) : () -> Unit {

    override fun invoke() {
        binding.clExpectSalePrice.visibility = View.VISIBLE
        binding.linearTwo.isSelected = true
    }

}
