/*
 * Renders one point history row with its date, title and signed amount. Negative amounts are red
 * and all others black, and both cases read as a sign, a space, then the formatted number.
 */
package app.epoxy

import android.graphics.Color
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import brandi.response.PointListItem
import app.ui.PriceFormatter
import app.ui.TimeFormatter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.EpoxyItemPointBinding

@EpoxyModelClass(layout = R.layout.epoxy_item_point)
abstract class PointHistoryModel :
    BindingEpoxyModel<PointHistoryModel.PointHistoryHolder>() {

    @EpoxyAttribute
    @JvmField
    var pointItem: PointListItem? = null

    override fun createNewHolder(parent: ViewParent): PointHistoryHolder = PointHistoryHolder()

    override fun bind(holder: PointHistoryHolder) {
        val binding = holder.binding
        // With no item set, bind writes nothing to the views.
        pointItem?.let {
            val point = it.point
            binding.tvDate.text = TimeFormatter.formatDateTime(it.createdTime)
            binding.tvTitle.text = it.text
            when {
                // The formatter's own minus sign gets a trailing space so it matches the "+ " form
                // of the other branch.
                point < 0 -> {
                    binding.tvSavePoint.setTextColor(Color.parseColor("#ff204b"))
                    binding.tvSavePoint.text = PriceFormatter.getPointString(point).replace("-", "- ")
                }

                else -> {
                    binding.tvSavePoint.setTextColor(Color.parseColor("#000000"))
                    binding.tvSavePoint.text = "+ ${PriceFormatter.getPointString(point)}"
                }
            }
        }
    }

    override fun unbind(holder: PointHistoryHolder) {}


    class PointHistoryHolder : ViewBindingHolder<EpoxyItemPointBinding>(
        EpoxyItemPointBinding::bind
    )
}
