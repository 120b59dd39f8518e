/*
 * Lays out the recent category chips in a wrapping flow row with 16dp side padding and 8dp gaps,
 * both between chips and between wrapped lines. The chips come from RecentCategoryChips.
 */
package app.category.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun LazyItemScope.RecentCategoryList(
        viewModel: MainCategoryScreen,
        state: CategoryState
) {
    FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp
    ) {
        RecentCategoryChips(viewModel, state)
    }
}
