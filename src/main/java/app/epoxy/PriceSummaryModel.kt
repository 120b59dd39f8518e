/*
 * Binds a purchase reward summary row: the title switches with fastPayMode, the rate group is
 * hidden when mileageRate is exactly 0.0, and the total is the larger of price and discountPrice
 * plus mileageRate.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.ui.PriceFormatter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class PriceSummaryModel :
    BindingEpoxyModel<PointBenefitsModel>(){
    @EpoxyAttribute
    var price: Int = 0
    @EpoxyAttribute
    var discountPrice: Int = 0
    @EpoxyAttribute
    var mileageRate: Double = 0.0
    @EpoxyAttribute
    var fastPayMode: Boolean = false
    override fun bind(holder: PointBenefitsModel) {
        val binding = holder.binding
        binding.titleText.text = if(fastPayMode) "빠른페이 적립" else "구매 적립"
        binding.mileageRateGroup.visibility = if(mileageRate == 0.0) View.GONE else View.VISIBLE
        binding.mileageRateText.text = PriceFormatter.formatDecimal(mileageRate)
        binding.priceText.text = PriceFormatter.formatNumber(price)
        binding.discountPriceText.text = PriceFormatter.formatNumber(discountPrice)
        // Example: price 10000, discountPrice 12000 and mileageRate 1.5 give 12001.5, formatted as
        // a decimal.
        binding.totalText.text = PriceFormatter.formatDecimal((if(price < discountPrice) discountPrice else price) + mileageRate)
    }

    override fun unbind(holder: PointBenefitsModel) {
    }

    override fun createNewHolder(parent: ViewParent): PointBenefitsModel {
        return PointBenefitsModel()
    }
}
