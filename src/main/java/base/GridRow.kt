package base

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import app.base.ui.FixedColumnsMeasurePolicy

/** One row of a product grid: the cells side by side, each columnCount-th of the width. */
@Composable
fun GridRow(columnCount: Int = 2, content: @Composable () -> Unit) {
    Layout(content = content, modifier = Modifier.fillMaxWidth(), measurePolicy = FixedColumnsMeasurePolicy(columnCount))
}
