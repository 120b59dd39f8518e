@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import mapper.toNonBlankText
import brandi.response.ProductListData
import analytics.payback.NavItem
import app.product3.ContentStyle
import app.product3.DeliveryTagType
import app.product3.ProductItem
import app.product3.ProductTag
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import ui.motion.z0_2
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp

/**
 * One cell of a horizontal best-product row. The index selects both the product and the cell's
 * first or last insets.
 */
class BestProductItem(
    val products: List<ProductListData.ProductDataBean>,
    val tags: List<Any?>,
    val bottomPadding: Float,
    val onItemClick: LazyListState,
    val showDivider: Boolean
) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        val index = p2
        var p4 = p4
        // When p4 carries no state for p1, record 4 or 2 from p3.changed(p1) so the skip test below can
        // read it.
        if ((p4 and 14) == 0) {
            p4 = p4 or if (p3.changed(p1)) 4 else 2
        }
        // Same for index, using bits 16 and 32 instead.
        if ((p4 and 112) == 0) {
            p4 = p4 or if (p3.changed(index)) 32 else 16
        }
        // The body is skipped through p3.skipToGroupEnd() only when the masked bits equal 146 and p3.skipping is
        // true. Any other state rebuilds the cell.
        if ((p4 and 731) != 146 || !p3.skipping) {
            val product = products[index]
            p3.startReplaceableGroup(-1177781190)
            val isFirst = index == 0
            // Last is judged against tags.size, not products.size. With 5 tags, index 4 gets the
            // 16 end inset.
            val isLast = index == tags.size - 1
            p3.startReplaceableGroup(-483455358)
            val measurePolicy = f0.s_2.a(
                Arrangement.Top,
                Alignment.Start,
                p3
            )
            p3.startReplaceableGroup(-1323940314)
            val density = p3.compoundKeyHash
            val layoutDirection = p3.currentCompositionLocalMap
            val e = ComposeUiNode.Constructor
            val e2 = Modifier
            val skippableUpdate = materializerOf(e2)
            // A null p3.applier aborts the cell with a NullPointerException before anything is laid
            // out.
            if (p3.applier == null) {
                invalidApplier()
                throw NullPointerException()
            } else {
                p3.startReusableNode()
                if (p3.inserting) {
                    p3.createNode(e)
                } else {
                    p3.useNode()
                }
                if (p3.inserting || p3.rememberedValue() != measurePolicy) {
                    p3.updateRememberedValue(measurePolicy)
                    p3.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                }
                if (p3.inserting || p3.rememberedValue() != layoutDirection) {
                    p3.updateRememberedValue(layoutDirection)
                    p3.apply(layoutDirection, ComposeUiNode.SetResolvedCompositionLocals)
                }
                val f = ComposeUiNode.SetCompositeKeyHash
                if (p3.inserting || p3.rememberedValue() != density) {
                    z0_2.a(density, p3, density, f)
                }
                skippableUpdate.d(SkippableUpdater(p3), p3, 0)
                p3.startReplaceableGroup(2058660585)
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
                val modifier = e2.padding(start = (if (isFirst) 16f else 0f).dp, end = (if (isLast) 16f else 8f).dp).width(bottomPadding.dp)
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
                p3.startReplaceableGroup(271846235)
                // Products with today or overseas delivery never get the trailing 28 element, even
                // when showDivider is true.
                if (!product.isTodayDelivery && !product.isOverseasDelivery && showDivider) {
                    f0.y1_2.a(e2.height(28f.dp), p3)
                }
                endProductColumn(p3)
            }
        } else {
            p3.skipToGroupEnd()
        }
    }
}
