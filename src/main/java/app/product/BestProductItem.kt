package app.product

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h_2
import g0.d_2
import g0.l0_2
import mapper.toNonBlankText
import brandi.response.ProductListData
import analytics.payback.NavItem
import app.product3.ContentStyle
import app.product3.DeliveryTagType
import app.product3.ProductItem
import app.product3.ProductTag
import u0.k_2
import u0.u2_2
import u0.u3_2
import ui.motion.z0_2

/**
 * One cell of a horizontal best-product row. The index selects both the product and the cell's
 * first or last insets.
 */
class BestProductItem(
    val products: List<ProductListData.ProductDataBean>,
    val tags: List<Any?>,
    val bottomPadding: Float,
    val onItemClick: l0_2,
    val showDivider: Boolean
) : kotlin.jvm.internal.Lambda<Unit>(4), zm.o_2<d_2, Int, k_2, Int, Unit> {

    override fun invoke(
        p1: d_2,
        p2: Int,
        p3: k_2,
        p4: Int
    ) {
        val index = p2
        var p4 = p4
        // When p4 carries no state for p1, record 4 or 2 from p3.G(p1) so the skip test below can
        // read it.
        if ((p4 and 14) == 0) {
            p4 = p4 or if (p3.G(p1)) 4 else 2
        }
        // Same for index, using bits 16 and 32 instead.
        if ((p4 and 112) == 0) {
            p4 = p4 or if (p3.h(index)) 32 else 16
        }
        // The body is skipped through p3.v() only when the masked bits equal 146 and p3.r() is
        // true. Any other state rebuilds the cell.
        if ((p4 and 731) != 146 || !p3.r()) {
            val product = products[index]
            p3.e(-1177781190)
            val isFirst = index == 0
            // Last is judged against tags.size, not products.size. With 5 tags, index 4 gets the
            // 16 end inset.
            val isLast = index == tags.size - 1
            p3.e(-483455358)
            val measurePolicy = f0.s_2.a(
                f0.e_2.c,
                h1.b_2.a_2.m,
                p3
            )
            p3.e(-1323940314)
            val density = p3.B()
            val layoutDirection = p3.x()
            val e = c2.e_2.a_2.b_5
            val e2 = androidx.compose.ui.e_2.a_2.a
            val skippableUpdate = a2.y_2.b(e2)
            // A null p3.s() aborts the cell with a NullPointerException before anything is laid
            // out.
            if (p3.s() == null) {
                u0.h_2.b()
                throw NullPointerException()
            } else {
                p3.q()
                if (p3.l()) {
                    p3.t(e)
                } else {
                    p3.z()
                }
                u3_2.a(measurePolicy, c2.e_2.a_2.f_4, p3)
                u3_2.a(layoutDirection, c2.e_2.a_2.e_4, p3)
                val f = c2.e_2.a_2.i
                if (p3.l() || p3.f() != density) {
                    z0_2.a(density, p3, density, f)
                }
                skippableUpdate.d(u2_2(p3), p3, 0)
                p3.e(2058660585)
                val layoutName = p.f_2.a(index, "BestProduct")
                val highestPriceTagType = ProductTag.TodayTag
                val deliveryTagType = DeliveryTagType.NONE
                val contentStyle = ContentStyle(0, 101)
                // Every cell gets its own index as position, but all cells share the same fixed
                // title.
                val bestTag = toNonBlankText(product)
                val tagName = "요즘 뜨는 스타일!"
                bestTag.position = index
                bestTag.title = tagName
                // Outer items get a 16 start/end inset, inner gaps are 8
                val modifier = h_2.l(
                    g_2.j(
                        e2,
                        if (isFirst) 16f else 0f,
                        0f,
                        if (isLast) 16f else 8f,
                        0f,
                        10
                    ),
                    bottomPadding
                )
                // Keeps only the index bits of p4, then adds the fixed flags and the bean's
                // stability shifted to bit 12.
                val changed = (p4 and 112) or 0x36000000 or (ProductListData.ProductDataBean.stability shl 12)
                ProductItem(
                    modifier,
                    index,
                    layoutName,
                    0,
                    product,
                    false,
                    false,
                    false,
                    false,
                    false,
                    highestPriceTagType,
                    deliveryTagType,
                    null,
                    NavItem.StoreDetail,
                    null,
                    null,
                    onItemClick,
                    bestTag,
                    null,
                    0,
                    contentStyle,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    false,
                    null,
                    false,
                    false,
                    null,
                    null,
                    p3,
                    changed,
                    134250928,
                    6,
                    0,
                    2143921384,
                    511
                )
                p3.e(271846235)
                // Products with today or overseas delivery never get the trailing 28 element, even
                // when showDivider is true.
                if (!product.isTodayDelivery && !product.isOverseasDelivery && showDivider) {
                    f0.y1_2.a(h_2.d(e2, 28f), p3)
                }
                endProductColumn(p3)
            }
        } else {
            p3.v()
        }
    }
}
