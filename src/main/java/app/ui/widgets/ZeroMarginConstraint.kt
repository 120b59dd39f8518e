/*
 * Calls b with two of c's values, four zeros and 0.5f, then calls a with the other two values and
 * four zeros. HomeTabContent stores this block once for the title.
 */
package app.ui.widgets

import e3.e_2

// 부모 참조 기준으로 여백 없이 가운데 정렬
object ZeroMarginConstraint : (e_2) -> Unit {
    override fun invoke(receiver: e_2) {
        receiver.run {
            val brandProductPager = c
            val pagerLeft = brandProductPager.b
            val pagerContent = brandProductPager.c
            val brandProductBottom = brandProductPager.d
            val pagerTop = brandProductPager.e
            val zero = 0f
            b(pagerLeft, brandProductBottom, zero, zero, zero, zero, 0.5f)
            a(pagerContent, pagerTop, zero, zero, zero, zero)
        }
    }
}
