/*
 * Renders a lazy list row showing the shipping guide, using only the request guide from the
 * section data captured at construction.
 */
package cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.ShippingGuide
import brandi.response.ProductPage

internal class ShippingItem(
    private val section: ProductPage.CartData.SectionData,
) {
    @Composable
    fun render(scope: LazyItemScope) {
        ShippingGuide(
            requestGuide = section.requestGuide
        )
    }
}
