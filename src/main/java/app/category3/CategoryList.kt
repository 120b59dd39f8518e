/*
 * Lays out the root categories as a horizontally scrolling tab row, 47 dp tall, with a 1 dp
 * divider along its bottom edge. Each named category becomes one CategoryItemContent, and the tab
 * whose categoryId equals selectedId is drawn as selected. Clicks go straight to onItemClick, so
 * the caller owns the selection and must recompose with a new selectedId for the highlight to
 * move.
 */
package app.category3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList
import app.theme.AppColors
import brandi.response.CategoryData

@Composable
fun CategoryList(
    rootCategoryList: ReadOnlyList<CategoryData>,
    selectedId: Int,
    onItemClick: (CategoryData) -> Unit
) {
    val listState = rememberLazyListState()
    Box(
        modifier = Modifier
            .height(47.dp)
            .fillMaxWidth()
            .background(AppColors.surface)
    ) {
        LazyRow(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            rootCategoryList.forEach { category ->
                // A category without a name gets no tab.
                val name = category.name ?: return@forEach
                item {
                    CategoryItemContent(
                        isSelected = category.categoryId == selectedId,
                        name = name,
                        isNew = category.isOverseas,
                        onClick = onItemClick,
                        item = category,
                    ).Content()
                }
            }
        }
        // The divider is drawn after the row, so it overlays the bottom 1 dp of the tabs.
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = AppColors.divider,
            thickness = 1.dp,
        )
    }
}
