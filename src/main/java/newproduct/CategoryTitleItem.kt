/*
 * Renders the new-tab banner as a full-width lazy-list item, loading its image from the state's
 * banner URL resolved against the screen.
 */
package newproduct

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

class CategoryTitleItem(
    private val model: NewProductScreen,
    private val state: PagerNewProductState,
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        // Padding comes before aspectRatio, so the 5.2 ratio applies to the inner width. On a
        // 360dp-wide list that leaves 328dp, which gives a banner about 63dp tall. Crop fills that
        // box and trims image edges that do not match the ratio.
        AsyncImage(
            model = state.newTabBannerUrl.resolveValue(model),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 6.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
                .aspectRatio(5.2f),
            contentScale = ContentScale.Crop,
        )
    }
}
