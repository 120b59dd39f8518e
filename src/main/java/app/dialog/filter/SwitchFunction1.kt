/*
 * Selects a behaviour by case index. Case 0 passes the list to the captured filter state holder.
 * Case 1 always shows the restock alert and ignores the delivery data. Case 2 calls a captured
 * function that takes no arguments. Any other case returns the captured notice's title.
 */
package app.dialog.filter

import app.epoxy.ProductOptionModel2
import brandi.response.TodayDeliveryData
import brandi.response.UserNoticeDetail

internal class SwitchFunction1(private val caseIndex: Int, private val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val holder = captured as FilterStateHolder
                val list = value as List<*>
                // Returns whatever the holder's invoke gives for this list.
                holder(list)
            }
            1 -> {
                val holder = captured as ProductOptionModel2.ProductOptionHolder
                val data = value as TodayDeliveryData?
                holder.showRestockAlert()
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val obj = captured as () -> Any?
                obj.invoke()
            }
            else -> {
                val obj = captured as UserNoticeDetail
                val title = value as String
                // The returned title comes from the notice, not from the string that was passed
                // in.
                obj.title
            }
        }
    }
}
