/*
 * Lays out the recently viewed products in a horizontal LazyRow with one card per index, all
 * sharing one remembered list state. Whenever the product count changes, the row scrolls back to
 * its start.
 */
package app.compose.mypage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.model.MyPageData

@Composable
fun RecentlyViewedProducts(productList: List<MyPageData.Product>) {
    // 32dp of side padding is removed, then the width is divided by 3.75 so that three and a bit
    // cards fit. For example, 360dp gives 328 / 3.75 ≈ 87.5dp.
    val itemWidth = (LocalConfiguration.current.screenWidthDp - 32) / 3.75f
    val listState = rememberLazyListState()

    // The effect is keyed on the size only, so a list that changes its contents but keeps its
    // length keeps its scroll position.
    LaunchedEffect(key1 = productList.size) {
        RecentlyViewedLoadEffect(listState)(this)
    }

    LazyRow(
        modifier = Modifier.padding(bottom = 20.dp),
        state = listState,
        content = {
            items(count = productList.size) { i ->
                RecentlyViewedItem(productList, itemWidth, listState)(this, i)
            }
        }
    )
}
