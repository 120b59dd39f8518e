package productpage

import android.view.View
import app.databinding.MainScreenBinding
import app.ui.PriceFormatter
import brandi.response.TodayDeliveryData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2

/**
 * The delivery row of the product page for a member on a today-delivery product when fast
 * delivery is not open (TodayDeliveryLayout.visibleToday): the today-delivery icon and section,
 * and, with delivery data, the region and the expected arrival of the current today shift.
 */
class ProductTodayClick(
    private val binding: MainScreenBinding,
    private val fragment: ProductFragment2,
) : (TodayDeliveryData?) -> Unit {

    override fun invoke(data: TodayDeliveryData?) {
        val viewModel = fragment.viewModel
        // Without a product, no view or flag is touched.
        viewModel.product.value ?: return
        viewModel.todayDeliveryVisible = true
        viewModel.fastDeliveryVisible = false
        val b = binding
        b.iconTwo.setImageResource(R.drawable.ic_gnb_haru_s)
        b.iconFour.visibility = View.VISIBLE
        b.iconFive.visibility = View.GONE
        b.linearFour.visibility = View.GONE
        b.sectionEleven.visibility = View.VISIBLE
        b.sectionTwelve.visibility = View.GONE
        b.brandLabel.visibility = View.GONE
        b.iconNine.visibility = View.GONE
        b.sectionEight.visibility = View.GONE
        viewModel.deliveryInfoLoaded = true
        b.roundSection.visibility =
            if (viewModel.hasDeliveryArea && viewModel.deliveryInfoLoaded) View.VISIBLE else View.GONE
        val shift = data?.currentTodayDelivery()
        if (data != null && shift != null) {
            b.sectionThirteen.visibility = View.VISIBLE
            b.dividerThree.visibility = View.GONE
            b.ratingLabel.visibility = View.GONE
            b.stockLabel.text = PriceFormatter.fromHtml(
                "<font color=\"#000000\">지금 주문하면 </font>" + shift.arrivalExpectedText + " 예정"
            )
            b.originalPriceLabel.visibility = View.VISIBLE
            b.originalPriceLabel.text = data.sido_name + ' ' + data.gungu_name + " 기준"
            b.dividerOne.visibility = View.VISIBLE
            b.discountLabel.visibility = View.VISIBLE
        } else {
            b.sectionThirteen.visibility = View.GONE
        }
    }
}
