/*
 * Renders the cart banner as a lazy list row by passing the key "CartBannerKey", the holder's list
 * state and the banner data list to CartBanner.
 */
package cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.CartBanner
import app.compose.FilterRepositoryHolder
import app.list2.ReadOnlyList
import marketing.MarketingPosition
import brandi.response.BannerData

internal class BannerKeyItem(
    private val dataSource: FilterRepositoryHolder,
    private val bannerFlow: ReadOnlyList<BannerData>,
    resolver: CartScreenResolver,
) {
    @Composable
    fun render(scope: LazyItemScope) {
        val listState = dataSource.listState
        val marketingPosition = MarketingPosition.NORMAL
        // The banner list goes through nm.f0_2.E before it reaches CartBanner, and the list state
        // is read from the holder on every recomposition.
        CartBanner("CartBannerKey", listState, nm.f0_2.E(bannerFlow))
    }
}
