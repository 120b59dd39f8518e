package app.compose.filter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category3.shimmer

/**
 * Lazy list item showing a shimmering rounded placeholder of [start] dp.
 */
fun paddedItemContent(start: Int): @Composable LazyItemScope.(index: Int) -> Unit = {
    Box(
        modifier = Modifier
            .padding(top = 10f.dp, end = 10f.dp)
            .size(start.dp)
            .shimmer(RoundedCornerShape(8.dp)),
    )
}
