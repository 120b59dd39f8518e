/*
 * Renders one lazy list item chosen by kind: kind 0 draws a product's thumbnail and name, and any
 * other kind draws a collapsible section of refund request details.
 */
package app.consent

import app.refund.RefundDetailContent
import app.refund.ui.CollapsibleSection
import brandi.response.RefundDetailData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemContentRenderer(
    private val kind: Int,
    private val captured: Any?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> {
                val product = captured as QAWriteProductData
                drawLabel(product.imageThumbnailUrl, product.name)
            }
            else -> {
                // expanded is fixed to true, so the details start open; captured must be
                // RefundDetailData, or the content lambda throws when composed.
                CollapsibleSection(
                    expanded = true,
                    title = "요청 정보",
                    content = { RefundDetailContent(captured as RefundDetailData) },
                )
            }
        }
    }
}
