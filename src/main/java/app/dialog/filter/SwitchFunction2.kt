/*
 * Selects a behaviour by case index. Case 0 returns the captured price and case 2 returns the
 * notice contents, both ignoring the passed string. Case 1 updates a product option holder's
 * restock area from today-delivery data.
 */
package app.dialog.filter

import app.epoxy.ProductOptionModel2
import brandi.response.TodayDeliveryData
import brandi.response.UserNoticeDetail

internal class SwitchFunction2(private val caseIndex: Int, private val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val price = captured as String
                val currentValue = value as String
                price
            }
            1 -> {
                val holder = captured as ProductOptionModel2.ProductOptionHolder
                val data = value as TodayDeliveryData?
                when {
                    // The restock message is rewritten only when the restock area is visible and
                    // the selected option offers today delivery; in every other case the alert is
                    // shown instead.
                    holder.restockVisible -> {
                        val selected = holder.selectedOption
                        if (selected == null || !selected.todayDelivery) {
                            holder.showRestockAlert()
                        } else {
                            // With a current delivery whose arrivalExpectedText is "A", the
                            // message becomes "A 예정". Without one, the message is cleared to an
                            // empty string.
                            val delivery = data?.currentTodayDelivery()
                            if (delivery != null) {
                                holder.updateRestockMessage(delivery.arrivalExpectedText + " 예정")
                            } else {
                                holder.updateRestockMessage("")
                            }
                        }
                    }
                    else -> holder.showRestockAlert()
                }
                Unit
            }
            else -> {
                val obj = captured as UserNoticeDetail
                val currentValue = value as String
                obj.contents
            }
        }
    }
}
