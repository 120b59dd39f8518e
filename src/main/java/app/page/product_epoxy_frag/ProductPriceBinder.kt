/*
 * Renders the today-delivery block of the product screen from a `TodayDeliveryData` value. It
 * first clears the loading flag and resets icons and several sections to a baseline. It then
 * branches three ways: with no data, the whole block is hidden; with a region name, it shows
 * region-based today arrival text; without one, it prefers an open fast-delivery slot and falls
 * back to the today slot. Along the way it records `hasTodayDelivery` on the view model.
 */
package app.page.product_epoxy_frag

import android.view.View
import app.databinding.MainScreenBinding
import app.ui.toHtml
import brandi.response.TodayDeliveryData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2

class ProductPriceBinder(
    private val binding: MainScreenBinding,
    private val fragment: ProductFragment2,
) : (TodayDeliveryData?) -> Unit {

    override fun invoke(priceInfo: TodayDeliveryData?) {
        fragment.viewModel.isPriceLoading = false
        binding.iconTwo.setImageResource(R.drawable.ic_gnb_haru_s)
        binding.iconFour.setImageResource(R.drawable.ic_haru_logo)
        binding.iconFour.visibility = View.VISIBLE
        binding.linearThree.visibility = View.GONE
        binding.linearFour.visibility = View.GONE
        binding.dividerThree.visibility = View.GONE
        binding.ratingLabel.visibility = View.GONE
        binding.sectionSix.visibility = View.GONE
        binding.sectionEight.visibility = View.GONE

        fragment.viewModel.isTodayDeliveryReady = true
        // The ready flag was set to true just above, so at this point `roundSection` depends only
        // on `isTodayAvailable`.
        binding.roundSection.visibility = if (fragment.viewModel.isTodayAvailable && fragment.viewModel.isTodayDeliveryReady) View.VISIBLE else View.GONE

        if (priceInfo != null) {
            val gungu = priceInfo.gunguName
            val sido = priceInfo.sidoName
            binding.sectionEleven.visibility = View.VISIBLE
            // A region counts as present when either the sido or the gungu name is non-empty.
            if ((sido.isNullOrEmpty()).not() || (gungu.isNullOrEmpty()).not()) {
                fragment.viewModel.hasTodayDelivery = true
                binding.sectionTwelve.visibility = View.GONE
                binding.sectionThirteen.visibility = View.VISIBLE
                binding.brandLabel.visibility = View.GONE
                binding.dividerThree.visibility = View.GONE
                binding.ratingLabel.visibility = View.GONE
                // When there is no current today slot, `stockLabel` keeps whatever text it already
                // had.
                priceInfo.currentTodayDelivery()?.apply {
                    binding.stockLabel.text = (("<font color=\"#000000\">지금 주문하면 </font>" + arrivalExpectedText + " 예정").toHtml())
                }
                // Example: sido "A" with a null gungu gives "A " after `orEmpty`, and trim turns
                // that into "A", so the label reads "A 기준".
                binding.originalPriceLabel.text = "${"${sido.orEmpty()} ${gungu.orEmpty()}".trim()} 기준"
                binding.originalPriceLabel.visibility = View.VISIBLE
                binding.dividerOne.visibility = View.VISIBLE
                binding.discountLabel.visibility = View.VISIBLE
            } else {
                fragment.viewModel.hasTodayDelivery = false
                binding.sectionThirteen.visibility = View.VISIBLE
                binding.originalPriceLabel.visibility = View.GONE
                binding.dividerOne.visibility = View.GONE
                binding.discountLabel.visibility = View.GONE
                binding.dividerThree.visibility = View.GONE
                binding.ratingLabel.visibility = View.GONE
                // A fast slot is used only if one exists and is not closed. In that case the
                // shipping label also shows the today slot's time when there is one.
                priceInfo.currentFastDelivery()?.takeIf { it.isClosed.not() }?.let {
                    binding.sectionTwelve.visibility = View.VISIBLE
                    binding.brandLabel.visibility = View.VISIBLE
                    binding.stockLabel.text = ((it.arrivalExpectedText + " 예정").toHtml())
                    priceInfo.currentTodayDelivery()?.apply {
                        binding.shippingLabel.text = arrivalExpectedText + " 예정"
                    }
                } ?: run {
                    // With neither an open fast slot nor a today slot, `sectionTwelve`,
                    // `brandLabel` and `stockLabel` keep their previous state.
                    priceInfo.currentTodayDelivery()?.apply {
                        binding.sectionTwelve.visibility = View.GONE
                        binding.brandLabel.visibility = View.GONE
                        binding.dividerThree.visibility = View.VISIBLE
                        binding.ratingLabel.visibility = View.VISIBLE
                        binding.stockLabel.text = (("<font color=\"#000000\">지금 주문하면 </font>" + arrivalExpectedText + " 예정").toHtml())
                    }
                }
            }
        } else {
            // No delivery data hides the whole block; `hasTodayDelivery` is left as it was.
            binding.sectionEleven.visibility = View.GONE
        }
    }

}
