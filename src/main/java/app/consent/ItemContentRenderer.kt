package app.consent

import app.refund.RefundDetailContent
import app.refund.ui.CollapsibleSection
import brandi.response.RefundDetailData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

class ItemContentRenderer(
    private val kind: Int,
    private val captured: Any?,
) : Function3 {
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                // When the masked flags equal 16 and composer.skipping is true, v() runs instead of
                // drawing.
                if (((p3 as Number).toInt() and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val b = captured as QAWriteProductData
                    // Kind 0 draws the product thumbnail and name; any other kind draws the refund
                    // request section.
                    drawLabel(b.imageThumbnailUrl, b.name, composer, 0)
                }
                Unit
            }
            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The section starts expanded, and its content renders captured as
                    // RefundDetailData.
                    CollapsibleSection(
                        initiallyExpanded = true,
                        title = "요청 정보",
                        centered = false,
                        content = composableLambda(composer, 1200836716, true, RefundDetailContent(captured as RefundDetailData)),
                        composer,
                        24630,
                        12
                    )
                }
                Unit
            }
        }
}
