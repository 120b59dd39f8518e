package event

import app.epoxy.ProductOptionModel2
import brandi.response.TodayDeliveryData

/**
 * Today-delivery callback of an option row (kind 1, target a ProductOptionHolder): the row shows
 * the arrival text of the current today delivery, as SettingsAction does for fast delivery. A null
 * argument or no current today delivery sets an empty message. A target of another type throws
 * ClassCastException.
 */
class VisibleTodayAction(
    val kind: Int,
    val target: Any,
) : (TodayDeliveryData?) -> Unit {
    override fun invoke(data: TodayDeliveryData?) {
        val holder = target as ProductOptionModel2.ProductOptionHolder
        val todayDelivery = data?.currentTodayDelivery()
        if (todayDelivery != null) {
            holder.updateRestockMessage("${todayDelivery.arrivalExpectedText} 예정")
        } else {
            holder.updateRestockMessage("")
        }
    }
}
