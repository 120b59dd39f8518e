/*
 * Renders the cart screen inside an animated visibility scope, wiring the cart count message and
 * the select-all, sold-out removal and selected-product removal callbacks to the given fragment.
 */
package cart

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import cartui.CartScreen

class AnimatedCartContent(
    private val fragment: CartFragment,
    private val cartUiState: CartState
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        val cartCountData = cartUiState.cartCountData
        CartScreen(
            message = cartCountData.resolveValue(fragment),
            onSelectedAllClick = fragment::updateCartAllSelected,
            onRemoveToCartClick = fragment::deleteSoldOutProductListener,
            onRemoveSelectedProductClick = DeleteSelectedProductListener(fragment)
        )
    }
}
