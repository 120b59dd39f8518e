package kr.co.quavorix.brandi_app.app.page.order_frag

import brandi.response.DeliveryBeans

// Orders options by the position of their code in the list; codes not in the list come last.
class ListIndexComparator<T>(private val list: ArrayList<String>) : Comparator<T> {
    override fun compare(m1: T, m2: T): Int {
        val m1Code = (m1 as DeliveryBeans.OptionFlag).code
        val m2Code = (m2 as DeliveryBeans.OptionFlag).code
        var m1Index: Int? = list.indexOf(m1Code)
        // Codes not in the list become Int.MAX_VALUE, so they sort after every listed code. For
        // example, with list [A, B] the order is B, A, then X.
        if (m1Index != null && m1Index < 0) m1Index = null
        var m2Index: Int? = list.indexOf(m2Code)
        if (m2Index != null && m2Index < 0) m2Index = null
        return compareValues(m1Index ?: Int.MAX_VALUE, m2Index ?: Int.MAX_VALUE)
    }
}
