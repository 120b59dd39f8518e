package app.product.tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.SponsoredInfoRow

/**
 * The title above a today-delivery tab's products: the two texts of todayTitleTextPair (the second
 * one highlighted) and the Sponsored label when the list is sponsored. Nothing shows before the
 * texts are known.
 */
internal class TodayDeliveryTitleBuilder(
    private val screen: PagerTodayCategoryScreen,
    private val state: ProductListState,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val texts: Pair<String, String>? = state.todayTitleTextPair.resolveValue(screen) ?: return
        SponsoredInfoRow.render(
            firstText = texts?.first.orEmpty(),
            secondText = texts?.second.orEmpty(),
            isSponsored = state.isSponsored.resolveValue(screen),
            infoText = "",
        )
    }
}
