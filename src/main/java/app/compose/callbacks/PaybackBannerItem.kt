/*
 * Wraps the payback banner content in a rounded card for use as one lazy list item, passing the
 * handler, banner and visibility state through unchanged.
 */
package app.compose.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.list.FilterRepositoryHolder
import brandi.response.BannerData

@Composable
internal fun LazyItemScope.PaybackBannerItem(
    actionHandler: FilterRepositoryHolder,
    bannerItem: BannerData,
    visibleState: MutableState<Boolean>,
) {
    // Padding comes first in the chain, so it acts as an outer margin: 16dp at the sides, 14dp
    // above and none below.
    Card(
        modifier =
            Modifier
                .padding(
                    start = 16.dp,
                    top = 14.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                ).fillMaxWidth()
                .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp),
    ) {
        // The Material3 Card gives its content a ColumnScope, which is what allows calling this
        // ColumnScope extension here.
        PaybackBannerContent(
            actionHandler = actionHandler,
            bannerItem = bannerItem,
            visibleState = visibleState,
        )
    }
}
