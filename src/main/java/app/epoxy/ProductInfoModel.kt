/*
 * Fills a DeliveryInfoModel holder with a product's title, brand, color, size and one or two
 * prices, or else shows an empty state. bindHolder first copies imageUrl, onClick and showBadge
 * into the holder. It then picks either the empty state or the info and price rows, and last sets
 * the badge in both cases. Text size, weight and visibility are reset before the conditional
 * changes, so a recycled holder does not keep the previous item's values.
 */
package app.epoxy

import android.graphics.Typeface
import android.view.ViewParent
import androidx.core.view.isVisible
import app.base.ui.BindingEpoxyModel
import app.ui.PriceFormatter
import app.ui.spToPx
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class ProductInfoModel : BindingEpoxyModel<OrderDeliveryEpoxyItem.DeliveryInfoModel>() {

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var brand: String? = null

    @EpoxyAttribute
    var color: String? = null

    @EpoxyAttribute
    var size: String? = null

    @EpoxyAttribute
    var primaryPrice: Pair<String, Boolean>? = null

    @EpoxyAttribute
    var secondaryPrice: Pair<String, Boolean>? = null

    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    var onClick: Function0<Unit>? = null

    @EpoxyAttribute
    var showBadge = false

    @EpoxyAttribute
    var showPrimary = false

    @EpoxyAttribute
    var showExtra = false

    override fun createNewHolder(parent: ViewParent): OrderDeliveryEpoxyItem.DeliveryInfoModel = OrderDeliveryEpoxyItem.DeliveryInfoModel()

    override fun bindHolder(holder: OrderDeliveryEpoxyItem.DeliveryInfoModel) {
        holder.requestText = imageUrl
        holder.onRequestClick = onClick
        holder.requestVisible = showBadge

        val binding = holder.binding
        // Only an exact empty title shows the empty state. A null title fails the comparison and
        // takes the filled branch.
        if (title.equals("", ignoreCase = true)) {
            binding.infoRow.isVisible = false
            binding.priceRow.isVisible = false
            binding.emptyState.isVisible = true
        } else {
            binding.infoRow.isVisible = true
            binding.priceRow.isVisible = true
            binding.emptyState.isVisible = false

            binding.titleView.text = title
            binding.infoView.text = PriceFormatter.formatText(brand) + "\n" + color + ", " + size

            // Reset to 14sp on each bind because the showPrimary-and-showExtra case below shrinks
            // both views to 13sp on a view that may be reused.
            binding.primaryPriceView.setTextSize(14f)
            binding.secondaryPriceView.setTextSize(14f)

            binding.primaryPriceView.text = PriceFormatter.formatPrice(primaryPrice?.first)
            binding.secondaryPriceView.text = PriceFormatter.formatPrice(secondaryPrice?.first)

            // A null pair or a true flag makes both prices bold. Only an explicit false in
            // primaryPrice sets both to normal weight, and secondaryPrice's flag is never read.
            if (primaryPrice?.second == false) {
                binding.primaryPriceView.typeface = Typeface.create(binding.primaryPriceView.typeface, Typeface.NORMAL)
                binding.secondaryPriceView.typeface = Typeface.create(binding.secondaryPriceView.typeface, Typeface.NORMAL)
            } else {
                binding.primaryPriceView.setTypeface(binding.primaryPriceView.typeface, Typeface.BOLD)
                binding.secondaryPriceView.setTypeface(binding.secondaryPriceView.typeface, Typeface.BOLD)
            }

            // By default only one price shows: showPrimary true shows the primary price alone,
            // false shows the secondary alone. The badge and icon start hidden.
            binding.primaryPriceView.isVisible = showPrimary
            binding.secondaryPriceView.isVisible = !showPrimary
            binding.secondaryBadge.isVisible = false
            binding.secondaryIcon.isVisible = false

            // With both flags set, the secondary price, badge and icon all appear next to the
            // primary price, and both price texts drop to 13sp.
            if (showPrimary && showExtra) {
                binding.secondaryPriceView.isVisible = true
                binding.secondaryBadge.isVisible = true
                binding.secondaryIcon.isVisible = true
                binding.primaryPriceView.setTextSize(13f)
                binding.secondaryPriceView.setTextSize(13f)
            }
        }

        // Set outside the branch so the badge follows showBadge for empty rows too.
        binding.badgeView.isVisible = showBadge
    }

    override fun unbindHolder(holder: OrderDeliveryEpoxyItem.DeliveryInfoModel) {}
}
